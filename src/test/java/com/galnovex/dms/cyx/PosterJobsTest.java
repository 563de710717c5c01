/*
 * Drives the poster screens against the shared test server and checks both what the screens show
 * and what the server stored. One test goes from the 传播 tab through a festival template into
 * CreatePosterActivity and saves the poster. Another deletes the poster swiped to in
 * MyPosterActivity and shares the remaining one to WeChat. A third refuses storage permission and
 * checks that nothing is saved. Each test reads back its results through postersOf, using the user
 * id of the account it logged in as.
 */
package com.galnovex.dms.cyx;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnovex.cyximextendlib.ui.spread.adapter.MyPosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CreatePosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MyPosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.PosterFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posters (海报 tab of 传播): make one from a template, then browse, delete and share my posters. */
public class PosterJobsTest extends ImTestBase {

    @Test
    public void consultantMakesAPosterFromAFestivalTemplate() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        tap(main.findViewById(com.galnovex.cyximextendlib.R.id.mTab), "海报");
        layout(main);
        ViewGroup banner = main.findViewById(com.galnovex.cyximextendlib.R.id.pf_vp_viewPager);
        // The layout is redone on every check so the banner's first page gets children and real
        // sizes; the size assertions below depend on measured views.
        waitUntil(() -> {
            layout(main);
            return ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0;
        });

        View posters = pageOf(main, PosterFragment.class);
        // under the banner, both entries have a size on the page
        for (int entry : new int[]{com.galnovex.cyximextendlib.R.id.pf_ll_goto_myPoster, com.galnovex.cyximextendlib.R.id.pf_ll_created_myPoster}) {
            View shown = posters.findViewById(entry);
            // Each entry must have a height and end inside the fragment's page, so it is not
            // pushed below the visible area by the banner.
            assertTrue(shown.getHeight() > 0 && shown.getBottom() <= posters.getHeight());
        }
        // The festival category is chosen first, and the pause lets that selection settle before
        // 制作海报 reads the chosen template.
        tap(posters, "节日");
        pause();
        tap(posters, "制作海报");
        Intent make = nextStarted(main);
        assertEquals(CreatePosterActivity.class.getName(), make.getComponent().getClassName());
        // The intent carries the chosen template's image address, which the create screen then
        // draws.
        assertEquals("https://img.example.com/posters/festival-newyear.jpg", make.getStringExtra("imageUrl"));

        CreatePosterActivity create = shown(CreatePosterActivity.class, make);
        ImageView code = create.findViewById(com.galnovex.cyximextendlib.R.id.cpa_iv_smallCode);
        // The poster is treated as ready only once the name, the phone number and the small code
        // image are all present.
        waitUntil(() -> shows(create, "张伟") && shows(create, "13800000001") && code.getDrawable() != null);
        pause();
        tap(create, "保存海报");
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyPosterActivity.class.getName(), nextStarted(create).getComponent().getClassName());
        List<JsonObject> mine = postersOf("1001");
        assertEquals(1, mine.size());
        // The stored imgUrl must lie under the server's files/ path, so the saved poster was
        // uploaded rather than the template address reused; the message argument shows the actual
        // address when this fails.
        assertTrue(mine.get(0).get("imgUrl").getAsString(), mine.get(0).get("imgUrl").getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void consultantDeletesThePosterSwipedToAndSharesTheOther() {
        loginAs("wangfang");
        MyPosterActivity mine = shown(MyPosterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPosterActivity.class));
        ViewPager pager = mine.findViewById(com.galnovex.cyximextendlib.R.id.mpa_viewPager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // Page 1 is expected to hold poster 7101, because pages follow the order of the adapter's
        // data.
        pager.setCurrentItem(1);
        assertEquals(7101, shownPoster(pager).getPostersId());
        click(mine, com.galnovex.cyximextendlib.R.id.mpa_ll_delete);
        waitUntil(() -> pager.getAdapter().getCount() == 1);
        // After the delete, poster 7102 is the only page left, so it is now the current one.
        assertEquals(7102, shownPoster(pager).getPostersId());
        assertEquals(1, postersOf("1003").size());
        assertEquals("7102", postersOf("1003").get(0).get("postersId").getAsString());

        // WeChat is reported as installed so that the 微信 option in the share dialog starts an
        // intent.
        weChatInstalled();
        click(mine, com.galnovex.cyximextendlib.R.id.mpa_ll_share);
        tap(ShadowDialog.getLatestDialog(), "微信");
        Intent sent = nextStarted(mine);
        assertEquals("com.tencent.mm", sent.getPackage());
        // What is shared is the poster's image address as plain text, not a file.
        assertEquals("https://img.example.com/posters/my-7102.jpg", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void posterIsNotSavedWhenStorageIsRefused() {
        loginAs("chenjing");
        // Both storage permissions are denied before the screen starts, so pressing save has to
        // request them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent make = new Intent(RuntimeEnvironment.getApplication(), CreatePosterActivity.class)
                .putExtra("imageUrl", "https://img.example.com/posters/brand-s5.jpg");
        CreatePosterActivity create = shown(CreatePosterActivity.class, make);
        waitUntil(() -> shows(create, "陈静"));

        pause();
        tap(create, "保存海报");
        ShadowActivity.PermissionsRequest asked = shadowOf(create).getLastRequestedPermission();
        assertNotNull(asked);
        // The request is only recorded and never answered, so the test delivers the denial itself,
        // with one result for each requested permission.
        create.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitUntil(() -> "没有获取外部存储权限".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, a dialog saying the storage permission is disabled must be showing.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "获取存储权限被禁用"));
        assertEquals(0, postersOf("1005").size());
    }

    /**
     * Returns the record behind the visible page by indexing the adapter's data with the current
     * item. This relies on the pages being in the same order as that list.
     */
    private static com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean.RecordsBean shownPoster(ViewPager pager) {
        return ((MyPosterPagerAdapter) pager.getAdapter()).getData().get(pager.getCurrentItem());
    }

    /**
     * Filters the posters rows on an exact string match of userId.
     */
    private static List<JsonObject> postersOf(String userId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject p : server.store().rows("posters")) {
            if (userId.equals(p.get("userId").getAsString())) {
                out.add(p);
            }
        }
        return out;
    }
}
