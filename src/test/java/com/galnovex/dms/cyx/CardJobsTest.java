/*
 * A Robolectric test of the My tab's business card. It opens the card screen from the main screen,
 * checks the consultant's name and phone number, and shares the card through the WeChat option
 * once weChatInstalled has run. The test checks the share intent that comes from that option.
 */
package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Intent;

import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My business card, its mini-program QR card and my saved materials (我的 tab). */
public class CardJobsTest extends ImTestBase {

    @Test
    public void consultantViewsAndSharesHisBusinessCard() {
        // shown is used here because the tab taps act on a screen that is displayed.
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "我的");
        click(main, R.id.mine_idcard);
        Intent open = nextStarted(main);
        assertEquals(BussinessCardActivity.class.getName(), open.getComponent().getClassName());
        BussinessCardActivity card = launch(BussinessCardActivity.class, open);
        waitUntil(() -> shows(card, "张伟"));
        assertTrue(texts(card).contains("13800000001"));

        // This must run before the share, otherwise the WeChat option would have no target.
        weChatInstalled();
        tap(card, "分享名片");
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share, "微信");
        Intent sent = nextStarted(card);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent is addressed to the com.tencent.mm package.
        assertEquals("com.tencent.mm", sent.getPackage());
        // The extra text is passed as the assertion message, so a failure prints what was actually
        // sent.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("这是我的名片"));
    }
}
