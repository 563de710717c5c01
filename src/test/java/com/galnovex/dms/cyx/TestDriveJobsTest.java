/*
 * Robolectric tests that run the app's test-drive screens against the test server `server` and
 * then check the rows that server stored. The first test fills the registration form from a lead's
 * detail screen. It picks the drive type and a car, photographs three documents through a
 * simulated camera, is refused a short ID number and then saves. The other tests create a drive
 * straight through the app's Retrofit API, then open its record to view, cancel or finish it.
 * Robolectric only records started activities, so each test launches the child screen itself and
 * hands its result back with receiveResult.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a test drive from the customer card, and its record. */
public class TestDriveJobsTest extends JobTestBase {

    /**
     * FileProvider keeps the roots it read (the app's directories) in a static cache, and each
     * test runs in an application with directories of its own.
     */
    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        emptyFileProviderCache();
    }

    /**
     * Static so other test classes can call it too. Reads FileProvider's private static sCache by
     * reflection and clears it, so the next content URI is built from the current application's
     * directories rather than the previous test's. Throws ReflectiveOperationException if the
     * field is not there.
     */
    static void emptyFileProviderCache() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps a row of a list (its adapter's view at that position). */
    static void tapItem(AdapterView<?> list, int position) {
        // Lists fill from asynchronous server answers, so this waits until the adapter has a row
        // at that position. For example, position 2 needs a count of at least 3; without the wait,
        // getView could run past the end.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // The row is built fresh, with no recycled view, and is never laid out on screen.
        // performItemClick hands it, the position and the adapter's item id to the list's
        // item-click listener, as a real tap would.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Picks 拍照 in the photo choice, then the camera takes a picture where the app asked. */
    static void takePicture(Activity activity) {
        // Clicking item 0 of the most recent dialog runs its item listener, which must start the
        // image-capture intent that nextStarted returns.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the picture goes to the file behind the app's content URI (its external cache)
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Assumes the URI's last path segment is the file's name inside the external cache dir. A
        // real 64×48 JPEG at quality 90 is written there so the app has an image it can decode.
        try (OutputStream os = new FileOutputStream(new File(activity.getExternalCacheDir(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            // An I/O failure becomes a test failure instead of a checked exception callers would
            // have to declare.
            throw new AssertionError(e);
        }
        // The result carries RESULT_OK and no data, so the app has to find the picture through the
        // URI it passed in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen type is drawn
    public void consultantRegistersATestDrive() {
        loginAs("zhangwei");
        // The returned id is the value later matched against potentialCustomersId in the stored
        // drives.
        String lead = FollowUpJobsTest.newLead("试驾甲", "13970000491");
        CustomerInfoDetailActivity detail = FollowUpJobsTest.detail(lead);
        click(detail, R.id.ll_shijia);
        Intent next = nextStarted(detail);
        assertEquals(TestDriveActivity.class.getName(), next.getComponent().getClassName());
        // The form is created from the very intent the detail screen started, so it gets that
        // screen's extras.
        TestDriveActivity form = launch(TestDriveActivity.class, next);
        // The form loads the customer asynchronously; the lead's name and phone appearing means
        // that load has finished.
        waitUntil(() -> texts(form).contains("试驾甲") && texts(form).contains("13970000491"));
        // the chosen type draws apart: 试乘 otherwise once tapped, and as before once 试驾 is tapped
        layout(form);
        Bitmap unchosen = drawn(form.findViewById(R.id.tv_trial_ride));
        click(form, R.id.tv_trial_ride);
        layout(form);
        assertFalse(drawn(form.findViewById(R.id.tv_trial_ride)).sameAs(unchosen));
        // once a type is picked the photo slots (their pictures cleared) keep a seen shape of a tap's size
        click(form, R.id.tv_test_drive);
        layout(form);
        // Tapping 试驾 puts 试乘 back to its unchosen pixels, so the two types exclude each other.
        assertTrue(drawn(form.findViewById(R.id.tv_trial_ride)).sameAs(unchosen));
        for (int id : new int[]{R.id.img_idcard_front, R.id.img_idcard_back}) {
            View slot = form.findViewById(id);
            float dp = slot.getResources().getDisplayMetrics().density;
            // Each slot must be on screen, have a background and be at least 48 dp both ways. At
            // density 3 that is 144 px or more.
            assertTrue(slot.getGlobalVisibleRect(new Rect()) && slot.getBackground() != null && slot.getWidth() >= 48 * dp && slot.getHeight() >= 48 * dp);
        }

        click(form, R.id.ll_drive_car);
        next = nextStarted(form);
        assertEquals(TestDriveCarInfoActivity.class.getName(), next.getComponent().getClassName());
        TestDriveCarInfoActivity cars = launch(TestDriveCarInfoActivity.class, next);
        tapItem((ListView) cars.findViewById(R.id.list_view_wx), 0);
        click(cars, R.id.tv_ok);
        // The car picker's result code and intent are handed back to the form by hand, under the
        // same request intent.
        shadowOf(form).receiveResult(next, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        // Row 0 of the car list is expected to show up here under this name.
        assertEquals("星河S5 1.5T 舒适型 珍珠白", ((android.widget.TextView) form.findViewById(R.id.tv_drive_car)).getText().toString());

        // licence front and back, and the signed form: each photographed and uploaded
        click(form, R.id.img_idcard_front);
        // Picks a photo slot, then runs the shared camera simulation.
        takePicture(form);
        // the upload and the recognition are two requests that answer in either order
        waitUntil(() -> FollowUpJobsTest.field(form, "drivingLicenceFront") != null
                && "证件未能识别，请手动填写".equals(ShadowToast.getTextOfLatestToast()));
        click(form, R.id.img_idcard_back);
        takePicture(form);
        // For the back, only a non-empty uploaded value is required; no toast is checked.
        waitUntil(() -> FollowUpJobsTest.field(form, "drivingLicenceBack") != null
                && !"".equals(FollowUpJobsTest.field(form, "drivingLicenceBack")));
        click(form, R.id.re_responsible);
        takePicture(form);
        // The signed form is done once its preview image becomes visible.
        waitUntil(() -> form.findViewById(R.id.img_responsible_show).getVisibility() == View.VISIBLE);

        tapItem((AdapterView<?>) form.findViewById(R.id.my_gv), 1);
        // Seventeen digits get the length toast and the form stays open; the eighteen-digit number
        // below is accepted.
        type(form, R.id.tv_idcard, "31011519900101123");
        click(form, R.id.rbt_save_add);
        assertEquals("证件号码位数不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_idcard, "310115199001011234");
        click(form, R.id.rbt_save_add);
        // Saving is asynchronous; the form finishing marks success before the toast is checked.
        waitUntil(form::isFinishing);
        assertEquals("试驾信息保存成功", ShadowToast.getTextOfLatestToast());

        // Exactly one drive must exist for this lead. It carries the car picked from row 0 (id
        // 601), the ID number typed and the type code sent by the form. getAsString fails if the
        // signed-form address is absent.
        List<JsonObject> drives = server.store().findAll("testDrives", "potentialCustomersId", lead);
        assertEquals(1, drives.size());
        JsonObject drive = drives.get(0);
        assertEquals("601", drive.get("testDriveId").getAsString());
        assertEquals("612", drive.get("wayId").getAsString());
        assertEquals("310115199001011234", drive.get("driverCard").getAsString());
        assertEquals("20261002", drive.get("driveType").getAsString());
        assertNotNull(drive.get("drivingDisclaimer").getAsString());
    }

    /** A drive registered for the lead on the car, as the form registers it; returns its itemId. */
    private static String registerDrive(String lead, String carId) {
        // The payload mirrors what the form sends. It uses the same drive-type code the first test
        // expects the form to store, and file addresses on the test server.
        Map<String, Object> plan = new HashMap<>();
        plan.put("testDriveId", carId);
        plan.put("customerNo", lead);
        plan.put("customerName", "试驾人");
        plan.put("mobile", "13970000599");
        plan.put("driverCard", "310115199001011234");
        plan.put("driveType", "20261002");
        plan.put("drivingLicenceFront", server.url() + "files/licence-front.jpg");
        plan.put("drivingLicenceBack", server.url() + "files/licence-back.jpg");
        plan.put("drivingDisclaimer", server.url() + "files/form.jpg");
        plan.put("isAppointment", "10041002");
        plan.put("isApp", "10041001");
        plan.put("wayId", "612");
        // blockingFirst waits for the first answer, so the drive exists when this returns; an
        // error response surfaces as an exception here.
        return api().saveTestDrivePlan(NetUtil.mapToJsonBody(plan)).blockingFirst()
                .getAsJsonObject("data").get("itemId").getAsString();
    }

    private static CustomerApi api() {
        // Built from the app's own RetrofitUtils instance, so these calls go through the same
        // setup as the app's.
        return RetrofitUtils.getInstance(RuntimeEnvironment.getApplication()).getRetrofit().create(CustomerApi.class);
    }

    /** The record of a drive, opened as the contact timeline opens it. */
    private static TestDriveDetailsActivity record(String itemId, String state) {
        TestDriveDetailsActivity record = launch(TestDriveDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestDriveDetailsActivity.class).putExtra("itemId", itemId));
        // The state text appearing means the record's asynchronous load has finished.
        waitUntil(() -> texts(record).contains(state));
        return record;
    }

    @Test
    public void consultantViewsAFinishedTestDriveAndItsDocuments() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("试驾乙", "13970000501");
        String itemId = registerDrive(lead, "602");
        // The server assigns the start mileage when the drive is registered. It is read back so
        // the finish call and the expected texts can be built on it.
        long start = Long.parseLong(server.store().find("testDrives", "itemId", itemId).get("driveSKm").getAsString());
        Map<String, Object> finish = new HashMap<>();
        finish.put("itemId", itemId);
        // The same status code that the finish test below expects after ending a drive through the
        // screens.
        finish.put("driveStatus", "20211003");
        finish.put("driveSKm", start);
        finish.put("driveEKm", start + 16);
        api().cancelOrFinishTestDrive(NetUtil.mapToJsonBody(finish)).blockingFirst();

        TestDriveDetailsActivity record = record(itemId, "已完成");
        // With a start of 1000, the record must show 1000KM, 1016KM and a distance of 16KM. The
        // message argument prints every text found if the check fails.
        assertTrue(texts(record).toString(), texts(record).containsAll(Arrays.asList("试驾乙", "星河S7 2.0T 豪华型 曜石黑",
                "到店试驾", "310115199001011234", "中环高架体验线（15公里）", start + "KM", (start + 16) + "KM", "16KM")));
        // A finished drive hides the close action.
        assertEquals(View.GONE, record.findViewById(R.id.ll_close_layout).getVisibility());

        click(record, R.id.ll_papers_layout);
        Intent papers = nextStarted(record);
        assertEquals(PapersPreviewActivity.class.getName(), papers.getComponent().getClassName());
        // The preview gets the type as shown text plus both licence addresses exactly as
        // registered.
        assertEquals("到店试驾", papers.getStringExtra("driveType"));
        assertEquals(server.url() + "files/licence-front.jpg", papers.getStringExtra("licenseFront"));
        assertEquals(server.url() + "files/licence-back.jpg", papers.getStringExtra("licenseBack"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button marked active is drawn
    public void consultantCancelsAPlannedTestDriveWithAReason() {
        loginAs("zhangwei");
        String itemId = registerDrive(FollowUpJobsTest.newLead("试驾丙", "13970000511"), "602");
        TestDriveDetailsActivity record = record(itemId, "计划中");
        layout(record);
        Bitmap before = drawn(record.findViewById(R.id.tv_cancel));
        click(record, R.id.tv_cancel);
        layout(record);
        // Native graphics are needed here so the pressed cancel button really draws differently.
        assertFalse(drawn(record.findViewById(R.id.tv_cancel)).sameAs(before));
        Intent next = nextStarted(record);
        assertEquals(TestDriveCancelReasonActivity.class.getName(), next.getComponent().getClassName());
        TestDriveCancelReasonActivity reasons = launch(TestDriveCancelReasonActivity.class, next);
        // Reason row 2 opens the free-text remark, and the server stores it as 其他 with the typed
        // remark.
        tapItem((ListView) reasons.findViewById(R.id.list_view_wx), 2);
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.et_remark).getVisibility());
        type(reasons, R.id.et_remark, "客户改天再来");
        click(reasons, R.id.tv_ok);
        shadowOf(record).receiveResult(next, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        waitUntil(record::isFinishing);
        assertEquals("取消试驾操作已完成", ShadowToast.getTextOfLatestToast());

        JsonObject drive = server.store().find("testDrives", "itemId", itemId);
        assertEquals("20211002", drive.get("driveStatus").getAsString());
        assertEquals("其他", drive.get("cancelExplain").getAsString());
        assertEquals("客户改天再来", drive.get("cancelCauseRemark").getAsString());
    }

    @Test
    public void consultantFinishesATestDriveWithTheEndMileage() {
        loginAs("zhangwei");
        String itemId = registerDrive(FollowUpJobsTest.newLead("试驾丁", "13970000521"), "603");
        long start = Long.parseLong(server.store().find("testDrives", "itemId", itemId).get("driveSKm").getAsString());
        TestDriveDetailsActivity record = record(itemId, "计划中");
        click(record, R.id.tv_close);
        Intent next = nextStarted(record);
        assertEquals(MileInputActivity.class.getName(), next.getComponent().getClassName());
        MileInputActivity mile = launch(MileInputActivity.class, next);
        // The start mileage is shown as a double; a start of 1000 appears as "1000.0".
        assertTrue(texts(mile).contains(String.valueOf((double) start)));
        // An end below the start gets a toast and the screen stays open; start + 25 is accepted.
        type(mile, R.id.et_end_mile, String.valueOf(start - 10));
        click(mile, R.id.tv_ok);
        assertEquals("结束里程不能小于开始里程", ShadowToast.getTextOfLatestToast());
        type(mile, R.id.et_end_mile, String.valueOf(start + 25));
        click(mile, R.id.tv_ok);
        shadowOf(record).receiveResult(next, shadowOf(mile).getResultCode(), shadowOf(mile).getResultIntent());
        waitUntil(record::isFinishing);
        assertEquals("结束试驾操作已完成", ShadowToast.getTextOfLatestToast());

        JsonObject drive = server.store().find("testDrives", "itemId", itemId);
        assertEquals("20211003", drive.get("driveStatus").getAsString());
        assertEquals(String.valueOf(start + 25), drive.get("driveEKm").getAsString());
        // The server stores the distance as end minus start: 1025 - 1000 gives 25.
        assertEquals("25", drive.get("driveRunKm").getAsString());
    }

    @Test
    public void endMileageOfOnlyADotIsAskedForAgain() {
        // Needs no login: the screen is opened alone with a driveEKm extra of 1200.0.
        MileInputActivity mile = launch(MileInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MileInputActivity.class).putExtra("driveEKm", 1200d));
        // A lone dot is refused like an empty entry, and the screen does not finish.
        type(mile, R.id.et_end_mile, ".");
        click(mile, R.id.tv_ok);
        assertEquals("请输入结束里程", ShadowToast.getTextOfLatestToast());
        assertFalse(mile.isFinishing());
    }
}
