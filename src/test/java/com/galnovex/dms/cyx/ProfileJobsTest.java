package com.galnovex.dms.cyx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My card profile (J110), the bound phone (J111), WeChat binding (J112). */
public class ProfileJobsTest extends JobTestBase {

    private static String employee(String userName, String member) {
        return server.store().find("employees", "userName", userName).get(member).getAsString();
    }

    /** From my business card, 编辑 opens the profile screen through its implicit action. */
    private static MyIdentityCardActivity openMyProfile() {
        loginAs("zhangwei");
        BussinessCardActivity card = launch(BussinessCardActivity.class);
        click(card, R.id.btn_edit_card);
        Intent edit = nextStarted(card);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(edit, 0);
        assertEquals(MyIdentityCardActivity.class.getName(), target.activityInfo.name);
        MyIdentityCardActivity profile = launch(MyIdentityCardActivity.class, edit.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        waitUntil(() -> texts(profile).contains("张伟"));
        return profile;
    }

    @Test
    public void consultantChangesTheAvatarFromTheGallery() throws IOException {
        MyIdentityCardActivity profile = openMyProfile();
        click(profile, R.id.ll_img);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.ll_second).performClick();
        Intent pick = nextStarted(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = nextStarted(profile);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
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
        assertEquals(avatar, employee("zhangwei", "headPortrait"));
        assertTrue(profile.isFinishing());
    }
}
