/*
 * Tests the marketing tabs of the main screen after a consultant logs in. They cover collecting
 * and opening a headline, filtering activity plans by type and resetting that filter, and opening
 * and sharing a dealer activity. They also cover switching car series by brand. Opening an item is
 * checked through the intent the tap starts and its "platDataUrl" extra. The H5 pages are fetched
 * from the test server to check their content. Sharing first marks WeChat as installed, picks a
 * target in the share dialog, and checks the text the started intent carries.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.view.View;

import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.CarTypeFragment;
import com.galnovex.dms.cyx.ss.fragment.AcitivityFragment;
import com.galnovex.dms.zxing.google.zxing.activity.ImageLoaderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Marketing material (传播 and 活动 tabs, posters, report): browse, collect, share, read. */
public class SpreadJobsTest extends ImTestBase {

    @Test
    public void consultantCollectsAndReadsAHeadline() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        waitUntil(() -> shows(main, "星河S5焕新上市"));

        // The collect icon is clicked inside the headline's own row, since each row has its own
        // icon.
        rowOf(main, "星河S5焕新上市").findViewById(com.galnovex.cyximextendlib.R.id.iv_headline_item_collect).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collection is checked on the server side, not only through the toast.
        assertTrue(collected("6001", "1001"));

        tap(main, "星河S5焕新上市");
        Intent read = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        // The URL is passed as the assertion message, so a failure shows what the link actually
        // was.
        assertTrue(read.getStringExtra("platDataUrl"), read.getStringExtra("platDataUrl").contains("newsId=6001"));
    }

    @Test
    public void consultantSharesAHeadlineToWeChat() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        waitUntil(() -> shows(main, "星河S5焕新上市"));

        // WeChat must be marked as installed before sharing; the share then starts an intent that
        // the test can read.
        weChatInstalled();
        rowOf(main, "星河S5焕新上市").findViewById(com.galnovex.cyximextendlib.R.id.iv_headline_item_share).performClick();
        tap(ShadowDialog.getLatestDialog(), "微信");
        String text = nextStarted(main).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("newsId=6001"));
        // The shared link carries the headline id but not the user's login token.
        assertFalse(text, text.contains("userToken"));
    }

    @Test
    public void consultantFiltersActivityPlansByTypeAndOpensOne() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "活动");
        waitUntil(() -> shows(main, "年终购车节") && shows(main, "E3冬季试驾会"));
        // The unfiltered list is checked to show the 店头活动 type before filtering.
        assertTrue(texts(main).contains("店头活动"));

        pageOf(main, AcitivityFragment.class).findViewById(R.id.img_filter).performClick();
        View filter = popup();
        tap(filter, "试驾会");
        tap(filter, "确定");
        // After choosing only 试驾会, the test drive remains and the year-end plan is gone.
        waitUntil(() -> shows(main, "E3冬季试驾会") && !texts(main).contains("年终购车节"));

        tap(main, "E3冬季试驾会");
        Intent plan = nextStarted(main);
        assertEquals(ImageLoaderActivity.class.getName(), plan.getComponent().getClassName());
        // The plan's number reaches the image screen through the "getVbillno" extra.
        assertEquals("HD202612002", plan.getStringExtra("getVbillno"));
    }

    @Test
    public void consultantUnticksTheOnlyActivityTypeAfterAReset() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "活动");
        waitUntil(() -> shows(main, "年终购车节") && shows(main, "E3冬季试驾会"));
        View open = pageOf(main, AcitivityFragment.class).findViewById(R.id.img_filter);
        open.performClick();
        tap(popup(), "试驾会");
        tap(popup(), "店头活动");
        // Reset clears the two ticks chosen above.
        tap(popup(), "重置");
        open.performClick();
        tap(popup(), "试驾会");
        // The second tap unticks the only type chosen after the reset; confirming then shows both
        // plans again, as with no type filter at all.
        tap(popup(), "试驾会");
        tap(popup(), "确定");
        waitUntil(() -> shows(main, "年终购车节") && shows(main, "E3冬季试驾会"));
    }

    @Test
    public void consultantOpensADealerActivityAndSharesItToWeChat() throws java.io.IOException {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        // The tap is limited to the inner tab strip, because the main screen's bottom bar also has
        // a 活动 label.
        tap(main.findViewById(com.galnovex.cyximextendlib.R.id.mTab), "活动");
        waitUntil(() -> shows(main, "周末E3试驾会"));

        // its page, on the activities' H5 server
        tap(main, "周末E3试驾会");
        Intent read = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        String page = read.getStringExtra("platDataUrl");
        // The page must be served from the test server's h5/activity path with the activity's id,
        // and fetching it must return the dealer's name.
        assertTrue(page, page.startsWith(server.url() + "h5/activity?") && page.contains("activeId=6101"));
        assertTrue(fetch(page).contains("星河汽车上海浦东店"));

        weChatInstalled();
        rowOf(main, "周末E3试驾会").findViewById(com.galnovex.cyximextendlib.R.id.iv_activity_item_share).performClick();
        tap(ShadowDialog.getLatestDialog(), "微信");
        Intent sent = nextStarted(main);
        // The share intent is addressed to WeChat's package.
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("赶快参加吧 ！"));
        assertTrue(text, text.contains(server.url() + "h5/activity?") && text.contains("activeId=6101"));
        assertFalse(text, text.contains("userToken"));
        // The success toast is raised once the share intent is started.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultantBrowsesCarSeriesOfABrand() throws java.io.IOException {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        tap(main.findViewById(com.galnovex.cyximextendlib.R.id.mTab), "车型");
        waitUntil(() -> shows(main, "星河S5") && shows(main, "星河S7"));

        // The brand selector opens a popup listing brands, and one of them is picked.
        main.findViewById(com.galnovex.cyximextendlib.R.id.ctf_db_brand_select).performClick();
        tap(popup(), "星河新能源");
        View cars = pageOf(main, CarTypeFragment.class);
        // The check is limited to the car-type page, so that only after the switch does it show E3
        // and no longer show S5.
        waitUntil(() -> shows(main, "星河E3") && textsIn(cars).contains("星河E3") && !textsIn(cars).contains("星河S5"));

        // its page, on the series' H5 server
        tap(cars, "星河E3");
        Intent read = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        String page = read.getStringExtra("platDataUrl");
        assertTrue(page, page.startsWith(server.url() + "h5/carserial?") && page.contains("carserialId=103"));
        assertTrue(fetch(page).contains("星河E3"));

        weChatInstalled();
        rowOf(main, "星河E3").findViewById(com.galnovex.cyximextendlib.R.id.iv_carType_share).performClick();
        // This share goes to 朋友圈 instead of a WeChat chat, and it must still carry the series
        // link.
        tap(ShadowDialog.getLatestDialog(), "朋友圈");
        String text = nextStarted(main).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(server.url() + "h5/carserial?") && text.contains("carserialId=103"));
    }

}
