package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J049–J052: registering a test drive from the customer card, and its record. */
@Config(shadows = FollowUpJobsTest.ToastOfNoText.class)
public class TestDriveJobsTest extends JobTestBase {

    /** Taps a row of a list (its adapter's view at that position). */
    static void tapItem(AdapterView<?> list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Picks 拍照 in the photo choice, then the camera takes a picture where the app asked. */
    static void takePicture(Activity activity) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the picture goes to the file behind the app's content URI (its external cache)
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = new FileOutputStream(new File(activity.getExternalCacheDir(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void consultantRegistersATestDrive() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("试驾甲", "13970000491");
        CustomerInfoDetailActivity detail = FollowUpJobsTest.detail(lead);
        click(detail, R.id.ll_shijia);
        Intent next = nextStarted(detail);
        assertEquals(TestDriveActivity.class.getName(), next.getComponent().getClassName());
        TestDriveActivity form = launch(TestDriveActivity.class, next);
        waitUntil(() -> texts(form).contains("试驾甲") && texts(form).contains("13970000491"));

        click(form, R.id.ll_drive_car);
        next = nextStarted(form);
        assertEquals(TestDriveCarInfoActivity.class.getName(), next.getComponent().getClassName());
        TestDriveCarInfoActivity cars = launch(TestDriveCarInfoActivity.class, next);
        tapItem((ListView) cars.findViewById(R.id.list_view_wx), 0);
        click(cars, R.id.tv_ok);
        shadowOf(form).receiveResult(next, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertEquals("星河S5 1.5T 舒适型 珍珠白", ((android.widget.TextView) form.findViewById(R.id.tv_drive_car)).getText().toString());

        // licence front and back, and the signed form: each photographed and uploaded
        click(form, R.id.img_idcard_front);
        takePicture(form);
        waitUntil(() -> FollowUpJobsTest.field(form, "drivingLicenceFront") != null);
        assertEquals("证件未能识别，请手动填写", ShadowToast.getTextOfLatestToast());
        click(form, R.id.img_idcard_back);
        takePicture(form);
        waitUntil(() -> FollowUpJobsTest.field(form, "drivingLicenceBack") != null
                && !"".equals(FollowUpJobsTest.field(form, "drivingLicenceBack")));
        click(form, R.id.re_responsible);
        takePicture(form);
        waitUntil(() -> form.findViewById(R.id.img_responsible_show).getVisibility() == View.VISIBLE);

        tapItem((AdapterView<?>) form.findViewById(R.id.my_gv), 1);
        type(form, R.id.tv_idcard, "31011519900101123");
        click(form, R.id.rbt_save_add);
        assertEquals("证件号码位数不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_idcard, "310115199001011234");
        click(form, R.id.rbt_save_add);
        waitUntil(form::isFinishing);
        assertEquals("试驾信息保存成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> drives = server.store().findAll("testDrives", "potentialCustomersId", lead);
        assertEquals(1, drives.size());
        JsonObject drive = drives.get(0);
        assertEquals("601", drive.get("testDriveId").getAsString());
        assertEquals("612", drive.get("wayId").getAsString());
        assertEquals("310115199001011234", drive.get("driverCard").getAsString());
        assertEquals("20261002", drive.get("driveType").getAsString());
        assertNotNull(drive.get("drivingDisclaimer").getAsString());
    }
}
