package com.galnovex.dms.cyx;

import android.content.Intent;

import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marketing material (传播 and 活动 tabs, posters, report): browse, collect, share, read. */
public class SpreadJobsTest extends ImTestBase {

    @Test
    public void consultantCollectsAndReadsAHeadline() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        waitUntil(() -> shows(main, "星河S5焕新上市"));

        rowOf(main, "星河S5焕新上市").findViewById(com.galnovex.cyximextendlib.R.id.iv_headline_item_collect).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected("6001", "1001"));

        tap(main, "星河S5焕新上市");
        Intent read = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(read.getStringExtra("platDataUrl"), read.getStringExtra("platDataUrl").contains("newsId=6001"));
    }

    private static boolean collected(String materielId, String userId) {
        for (JsonObject c : server.store().rows("collections")) {
            if (materielId.equals(c.get("materielId").getAsString()) && userId.equals(c.get("userId").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
