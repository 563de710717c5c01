/*
 * Exercises the profile screens reached from the business card: changing the avatar, rebinding the
 * phone with an SMS code, and binding and unbinding WeChat. Each test opens the profile through
 * openMyProfile. It then launches every started intent as the next screen by hand and passes
 * results back with receiveResult, because the screens are not chained by a running back stack.
 * The tests change the shared server's employees table, so keepAccounts snapshots it before each
 * test and restoreAccounts writes it back. Stored outcomes are checked through employee().
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;
import com.galnovex.dms.hq.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My card profile, the bound phone, WeChat binding. */
public class ProfileJobsTest extends JobTestBase {

    /**
     * Deep copy of the employees table, so later edits to the live rows do not reach the snapshot.
     */
    private JsonArray seeded;

    /** The server is shared by every test class: the accounts are put back after each test. */
    @Before
    public void keepAccounts() {
        seeded = server.store().table("employees").deepCopy();
    }

    @After
    public void restoreAccounts() {
        JsonArray now = server.store().table("employees");
        // Rows are put back by position, up to the snapshot's size; the copied rows replace the
        // live ones, and rows appended during a test stay in place.
        for (int i = 0; i < seeded.size(); i++) {
            now.set(i, seeded.get(i));
        }
    }

    private static String employee(String userName, String member) {
        // Reads one stored field of the employee found by userName and returns it as a string.
        return server.store().find("employees", "userName", userName).get(member).getAsString();
    }

    /** From my business card, 编辑 opens the profile screen through its implicit action. */
    private static MyIdentityCardActivity openMyProfile(String account, String name) {
        loginAs(account);
        BussinessCardActivity card = launch(BussinessCardActivity.class);
        click(card, R.id.btn_edit_card);
        Intent edit = nextStarted(card);
        // The edit intent is implicit. Resolving it through the package manager proves it reaches
        // MyIdentityCardActivity, and the intent is then made explicit so it can be launched
        // directly.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(edit, 0);
        assertEquals(MyIdentityCardActivity.class.getName(), target.activityInfo.name);
        MyIdentityCardActivity profile = launch(MyIdentityCardActivity.class, edit.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        // The profile counts as loaded once the account's name appears.
        waitUntil(() -> texts(profile).contains(name));
        return profile;
    }

    @Test
    public void consultantChangesTheAvatarFromTheGallery() throws IOException {
        MyIdentityCardActivity profile = openMyProfile("zhangwei", "张伟");
        click(profile, R.id.ll_img);
        Dialog choose = ShadowDialog.getLatestDialog();
        // ll_second is the gallery choice of the picture source dialog, so the next started intent
        // must be ACTION_PICK.
        choose.findViewById(R.id.ll_second).performClick();
        Intent pick = nextStarted(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick as the gallery would, returning the address of a media image.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = nextStarted(profile);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop step is answered by writing crop_image.jpg to external storage before returning
        // RESULT_OK with an empty intent, so the screen finds the cropped picture on disk rather
        // than in the result.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "crop_image.jpg"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // the uploaded picture's address becomes the avatar shown
        waitUntil(() -> ReflectionHelpers.getField(profile, "avatar") != null);
        String avatar = ReflectionHelpers.getField(profile, "avatar");
        assertTrue(avatar.startsWith(server.url() + "files/"));
        click(profile, R.id.btn_save);
        waitUntil(() -> "信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving stores the uploaded address as the employee's headPortrait and closes the profile
        // screen.
        assertEquals(avatar, employee("zhangwei", "headPortrait"));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void consultantRebindsThePhoneWithAnSmsCode() {
        MyIdentityCardActivity profile = openMyProfile("zhangwei", "张伟");
        click(profile, R.id.re_mobile);
        Intent toChange = nextStarted(profile);
        // Launched from the started intent so that its extras reach the screen, which must show
        // the number currently bound.
        ChangeMobilephoneActivity change = launch(ChangeMobilephoneActivity.class, toChange);
        assertTrue(texts(change).contains("13800000001"));
        click(change, R.id.btn_save);
        Intent toBind = nextStarted(change);
        ToChangeMobilephoneActivity bind = launch(ToChangeMobilephoneActivity.class, toBind);
        type(bind, R.id.et_activity_login_username_input, "13700009999");
        // Asking for a code makes the server record it in its smsCodes map, keyed by phone number;
        // the test reads the code from there.
        click(bind, R.id.mSignAward_timeLayout);
        Map<String, String> codes = ReflectionHelpers.getField(server.store(), "smsCodes");
        waitUntil(() -> codes.containsKey("13700009999"));
        type(bind, R.id.et_activity_login_password_input, codes.get("13700009999"));
        // the reply to the code request tells whether the number is bound elsewhere
        waitUntil(() -> ReflectionHelpers.getField(bind, "ifBinding") != null);
        click(bind, R.id.btn_activity_login_login);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700009999", employee("zhangwei", "mobilePhone"));
        // Results travel back by hand, one step at a time: the bind screen's result finishes the
        // change screen, and the change screen's result makes the profile show the new number.
        shadowOf(change).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(change.isFinishing());
        shadowOf(profile).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(texts(profile).contains("13700009999"));
    }

    @Test
    public void consultantBindsWeChatWithTheCodeWeChatHandsBack() {
        MyIdentityCardActivity profile = openMyProfile("zhangwei", "张伟");
        assertTrue(texts(profile).contains("未绑定"));
        click(profile, R.id.re_wechat);
        Intent toWeChat = nextStarted(profile);
        ChangeWechatActivity screen = launch(ChangeWechatActivity.class, toWeChat);
        assertTrue(texts(screen).containsAll(Arrays.asList("您还未绑定微信！", "绑定微信号")));
        click(screen, R.id.btn_save);
        // WeChat cannot run here: the app says so, and the code WeChat would hand back is delivered below
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        // Builds the successful authorization WeChat would return; the state value marks the reply
        // as belonging to the change screen when WXEntryActivity.onResp receives it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-newcomer";
        resp.state = "changeWechatActivity";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        waitUntil(screen::isFinishing);
        assertEquals("绑定微信号成功", ShadowToast.getTextOfLatestToast());
        // The server turns this code into the openId checked here and, as the last step shows,
        // into the nickname 新朋友.
        assertEquals("oWX-newcomer", employee("zhangwei", "openId"));
        shadowOf(profile).receiveResult(toWeChat, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> texts(profile).contains("新朋友"));
    }

    @Test
    public void consultantUnbindsWeChatAfterConfirming() {
        MyIdentityCardActivity profile = openMyProfile("lina", "李娜");
        click(profile, R.id.re_wechat);
        ChangeWechatActivity screen = launch(ChangeWechatActivity.class, nextStarted(profile));
        assertTrue(texts(screen).containsAll(Arrays.asList("娜娜", "更换微信号")));
        click(screen, R.id.btn_remove);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Unbinding first asks for confirmation in a dialog whose title contains 是否确定解绑.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_title)).getText().toString().contains("是否确定解绑"));
        confirm.findViewById(R.id.tv_yes).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("微信号解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, the stored openId is an empty string rather than being removed.
        assertEquals("", employee("lina", "openId"));
    }
}
