/*
 * Robolectric tests that drive the quote flow from a lead's card. The card's quote entry opens the
 * quote sheet. From there a quote is made from two gallery photos, abandoned at the camera, or
 * filled in on a form whose car comes from a chain of five picker screens. After each save the
 * test reads the quote back from the server store's "quotes" rows, matched on the lead's id, and
 * checks its fields. Two tests also open the quote's view, one of them with a quote inserted
 * straight through the customer API. Each test logs in and creates its own lead, so quotes(lead)
 * sees only that test's rows.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quotes from the customer card, from photos or filled in, and a quote's view. */
public class QuoteJobsTest extends JobTestBase {

    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        // Runs TestDriveJobsTest's cache-emptying helper before every test, so nothing an earlier
        // test left there is seen by the next one.
        TestDriveJobsTest.emptyFileProviderCache();
    }

    /** The quote sheet (报价) of a new lead's card. */
    private static BaoJiaDialogActivity quoteSheet(String lead) {
        // Opens the lead's card and taps its quote entry. The class-name check makes a wrong next
        // screen fail here, and launch then builds the sheet from that same intent so its extras
        // reach it.
        CustomerInfoDetailActivity detail = FollowUpJobsTest.detail(lead);
        FollowUpJobsTest.tap(detail, R.id.ll_baojia);
        Intent next = nextStarted(detail);
        assertEquals(BaoJiaDialogActivity.class.getName(), next.getComponent().getClassName());
        return launch(BaoJiaDialogActivity.class, next);
    }

    private static File photo(String name) {
        // Writes a real 64×48 JPEG into the app's cache dir, so the app can read it like a gallery
        // picture. An IOException becomes an AssertionError and fails the test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static List<JsonObject> quotes(String lead) {
        // Holds every quote stored for the lead; callers take get(0), which relies on the lead
        // being new and so having just this one quote.
        return server.store().findAll("quotes", "potentialCustomersId", lead);
    }

    /**
     * Picking photos: the sheet offers camera, gallery, fill-in and cancel. The gallery entry
     * fires ACTION_GET_CONTENT, and a result carrying two picture URIs makes the sheet upload
     * both, save the quote and finish with RESULT_OK.
     */
    @Test
    public void consultantQuotesFromPhotosOfAPaperQuote() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("报价甲", "13970000571");
        BaoJiaDialogActivity sheet = quoteSheet(lead);
        assertTrue(texts(sheet).containsAll(Arrays.asList("拍照", "从相册选择", "手动填写", "取消")));
        click(sheet, R.id.ll_picture);
        Intent picker = nextStarted(sheet);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // two pictures picked in the gallery
        Intent picked = new Intent();
        // Both pictures travel in one ClipData, the way a multi-select pick returns them: the
        // first is the clip's own item and the second is added to it.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("quote-1.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("quote-2.jpg"))));
        picked.setClipData(clip);
        shadowOf(sheet).receiveResult(picker, Activity.RESULT_OK, picked);
        // Uploading and saving finish asynchronously, so the test polls until the sheet is
        // finishing before it reads the toast and the result code.
        waitUntil(sheet::isFinishing);
        assertEquals("新增报价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());

        JsonObject quote = quotes(lead).get(0);
        // Photo quotes are stored with this priceMode; the filled-in quote below expects 22501002
        // instead.
        assertEquals("22501001", quote.get("priceMode").getAsString());
        // Each uploaded photo must come back as a URL on the test server, one in each priceUrl
        // field.
        assertTrue(quote.get("priceUrl1").getAsString().startsWith(server.url()));
        assertTrue(quote.get("priceUrl2").getAsString().startsWith(server.url()));

        // the quote's view opens its photos in a pager that swipes, a tap closes it
        BaojiaDetailActivity view = launch(BaojiaDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaojiaDetailActivity.class).putExtra("priceId", quote.get("priceId").getAsString()));
        // The view loads the quote by priceId; the lead's name appearing shows the load has
        // finished.
        waitUntil(() -> texts(view).contains("报价甲"));
        click(view, R.id.re_one);
        PapersPreviewActivity preview = shown(PapersPreviewActivity.class, nextStarted(view));
        ViewPager pager = preview.findViewById(R.id.view_pager);
        // The pager has one page per photo: two pictures were picked, so it has two pages.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        preview.findViewById(R.id.pager_image2).performClick();
        assertTrue(preview.isFinishing());
    }

    /**
     * A cancelled camera result must leave the sheet open and store no quote.
     */
    @Test
    public void aCancelledCameraMakesNoQuote() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("报价乙", "13970000572");
        BaoJiaDialogActivity sheet = quoteSheet(lead);
        click(sheet, R.id.ll_camera);
        Intent camera = nextStarted(sheet);
        shadowOf(sheet).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // Runs the main looper's queued work, so anything the cancel result posted has happened
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(sheet.isFinishing());
        assertTrue(quotes(lead).isEmpty());
    }

    /** Taps the row showing text in a car picker, a second after any earlier tap. */
    private static Intent pickRow(Activity picker, String text) {
        // Picker lists fill asynchronously, so the test lays the screen out and searches again
        // until the row's text appears.
        waitUntil(() -> {
            layout(picker);
            return findText(picker.getWindow().getDecorView(), text) != null;
        });
        View row = findText(picker.getWindow().getDecorView(), text);
        // Climbs from the matched text view to the enclosing row container with this id, which is
        // the view that takes the click. The text must sit inside such a row.
        while (row.getId() != R.id.library_base_item_single_click_layout) {
            row = (View) row.getParent();
        }
        FollowUpJobsTest.tap(row);
        // Returns the intent the tapped row started, which the caller launches as the next picker.
        return shadowOf(picker).getNextStartedActivity();
    }

    /**
     * Filling in: the form shows the lead's name and phone, and the car is chosen through five
     * pickers. An empty naked price blocks saving with a toast, and a complete form saves its
     * prices and ids.
     */
    @Test
    public void consultantFillsInADetailedQuote() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("报价丙", "13970000581");
        BaoJiaDialogActivity sheet = quoteSheet(lead);
        click(sheet, R.id.ll_fill_in);
        Intent next = nextStarted(sheet);
        assertEquals(AddBaoJiaActivity.class.getName(), next.getComponent().getClassName());
        AddBaoJiaActivity form = launch(AddBaoJiaActivity.class, next);
        assertTrue(texts(form).containsAll(Arrays.asList("报价丙", "13970000581")));

        // the car: brand, series, model, package, colour, each screen handing its answer back
        click(form, R.id.abja_tv_carModel);
        // pickers and asked run in parallel: asked.get(i) is the intent that launched
        // pickers.get(i). That intent is needed later to hand each picker's result to the screen
        // that asked for it.
        List<Activity> pickers = new ArrayList<>();
        List<Intent> asked = new ArrayList<>();
        Intent ask = nextStarted(form);
        // The rows are picked in order: brand, series, model, package, colour. Each pick returns
        // the intent for the next screen.
        for (String row : new String[]{"星河", "星河S5", "S5 1.5T 自动", "舒适型", "珍珠白"}) {
            Activity picker = launch(activityClass(ask), ask);
            pickers.add(picker);
            asked.add(ask);
            ask = pickRow(picker, row);
        }
        // Results flow back from the last picker to the first. Picker i's result goes to picker
        // i-1, and picker 0's goes to the form, so each screen has its child's answer before it
        // hands its own up. With five pickers the order is 4→3, 3→2, 2→1, 1→0, 0→form.
        for (int i = pickers.size() - 1; i >= 0; i--) {
            Activity to = i == 0 ? form : pickers.get(i - 1);
            shadowOf(to).receiveResult(asked.get(i), shadowOf(pickers.get(i)).getResultCode(), shadowOf(pickers.get(i)).getResultIntent());
        }
        assertEquals("星河 星河S5 S5 1.5T 自动 舒适型 珍珠白", ((TextView) form.findViewById(R.id.abja_tv_carModel)).getText().toString());
        // the colour's guide price fills 指导价
        assertEquals("129,800.00", ((TextView) form.findViewById(R.id.abja_et_zdj)).getText().toString());

        // Selects the abja_rb_qk purchase option; the purchaseMode it produces is checked on the
        // stored quote.
        click(form, R.id.abja_rb_qk);
        // Empties the naked-price field, so the first confirm runs into the required-field check.
        type(form, R.id.abja_et_lcj, "");
        click(form, R.id.abja_btn_confirm);
        assertEquals("请填写裸车价", ShadowToast.getTextOfLatestToast());
        // Uses enter rather than type, because the form recounts its total only when focus leaves
        // a field.
        enter(form, R.id.abja_et_lcj, "125800");
        enter(form, R.id.abja_et_gzs, "11132");
        FollowUpJobsTest.tap(form, R.id.abja_btn_confirm);
        waitUntil(form::isFinishing);
        assertEquals("新增报价成功", ShadowToast.getTextOfLatestToast());

        JsonObject quote = quotes(lead).get(0);
        assertEquals("22501002", quote.get("priceMode").getAsString());
        assertEquals("14261001", quote.get("purchaseMode").getAsString());
        // modelId and colorId come from the model and colour rows picked above.
        assertEquals("1001", quote.get("modelId").getAsString());
        assertEquals("8001", quote.get("colorId").getAsString());
        assertEquals(129800.0, quote.get("salesGuidancePrice").getAsDouble(), 0.001);
        assertEquals(125800.0, quote.get("nakedCarPrice").getAsDouble(), 0.001);
        // The expected total is the naked price plus the amount entered in abja_et_gzs: 125800 +
        // 11132 = 136932.
        assertEquals(136932.0, quote.get("totalPrice").getAsDouble(), 0.001);
    }

    /**
     * A seven-figure guide price: the naked price is worked out as guide price minus discount, and
     * it must keep both decimals on screen and in the stored quote.
     */
    @Test
    public void aQuoteOverAMillionKeepsItsCents() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("报价戊", "13970000601");
        BaoJiaDialogActivity sheet = quoteSheet(lead);
        click(sheet, R.id.ll_fill_in);
        AddBaoJiaActivity form = launch(AddBaoJiaActivity.class, nextStarted(sheet));
        click(form, R.id.abja_tv_carModel);
        List<Activity> pickers = new ArrayList<>();
        List<Intent> asked = new ArrayList<>();
        Intent ask = nextStarted(form);
        for (String row : new String[]{"星河", "星河S5", "S5 1.5T 自动", "舒适型", "珍珠白"}) {
            pickers.add(launch(activityClass(ask), ask));
            asked.add(ask);
            ask = pickRow(pickers.get(pickers.size() - 1), row);
        }
        for (int i = pickers.size() - 1; i >= 0; i--) {
            Activity to = i == 0 ? form : pickers.get(i - 1);
            shadowOf(to).receiveResult(asked.get(i), shadowOf(pickers.get(i)).getResultCode(), shadowOf(pickers.get(i)).getResultIntent());
        }
        click(form, R.id.abja_rb_qk);
        type(form, R.id.abja_et_zdj, "1,288,000.00");
        // 裸车价 = 指导价 - 优惠金额
        enter(form, R.id.abja_et_yhje, "8000.45");
        // Worked example: 1,288,000.00 − 8,000.45 = 1,279,999.55, shown with thousands separators
        // and two decimals.
        assertEquals("1,279,999.55", ((TextView) form.findViewById(R.id.abja_et_lcj)).getText().toString());
        FollowUpJobsTest.tap(form, R.id.abja_btn_confirm);
        waitUntil(form::isFinishing);

        JsonObject quote = quotes(lead).get(0);
        // The stored naked price keeps its .55 as well.
        assertEquals(1279999.55, quote.get("nakedCarPrice").getAsDouble(), 0.001);
        assertEquals(1279999.6, quote.get("totalPrice").getAsDouble(), 0.001);
    }

    /** Types an amount and leaves the field, as the form totals up on leaving a field. */
    private static void enter(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        // Focuses the field first, so that moving focus to the remark field afterwards counts as
        // leaving this one.
        field.requestFocus();
        type(activity, id, text);
        // Moving focus away is the step that makes the form total up; the remark field is simply
        // where focus lands.
        activity.findViewById(R.id.abja_et_remark).requestFocus();
    }

    /**
     * A quote made through the API with instalment figures shows them formatted with separators
     * and two decimals, and shows no thumbnail strip.
     */
    @Test
    public void consultantViewsADetailedQuote() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("报价丁", "13970000591");
        Map<String, Object> quote = new HashMap<>();
        // The lead id is sent as a number; Integer.parseInt throws on an id that is not numeric.
        quote.put("potentialCustomersId", Integer.parseInt(lead));
        quote.put("priceMode", "22501002");
        quote.put("brandId", "11");
        quote.put("seriesId", "101");
        quote.put("modelId", "1001");
        quote.put("packageId", "5001");
        quote.put("colorId", "8001");
        quote.put("purchaseMode", "14261002");
        quote.put("salesGuidancePrice", 129800);
        quote.put("nakedCarPrice", 125800);
        quote.put("fineDecorationPrice", 3000);
        quote.put("financeProductPrice", 1500);
        quote.put("downPayments", 40000);
        quote.put("monthlyNumber", 36);
        quote.put("monthlySupply", 2383.33);
        quote.put("totalPrice", 130300);
        // Inserts the quote through the app's own Retrofit CustomerApi, skipping the form.
        // blockingFirst waits for the response, and the new priceId is read from its data object.
        String priceId = RetrofitUtils.getInstance(RuntimeEnvironment.getApplication()).getRetrofit().create(CustomerApi.class)
                .insertCustomerPrice(NetUtil.mapToJsonBody(quote)).blockingFirst()
                .getAsJsonObject("data").get("priceId").getAsString();

        BaojiaDetailActivity view = launch(BaojiaDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaojiaDetailActivity.class).putExtra("priceId", priceId).putExtra("priceMode", "22501002"));
        waitUntil(() -> texts(view).contains("报价丁"));
        List<String> texts = texts(view);
        // Uses the whole text list as the failure message, so a miss shows everything on screen.
        // For example, 125800 must appear as "125,800.00" and 36 months as "36".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("分期", "125,800.00", "40,000.00", "36", "130,300.00")));
        assertEquals("3,000.00", ((TextView) view.findViewById(R.id.tv_decoration_price)).getText().toString());
        assertEquals("1,500.00", ((TextView) view.findViewById(R.id.tv_financial_product_fee)).getText().toString());
        // The inserted quote has no priceUrl fields, and the thumbnail layout is expected to stay
        // hidden.
        assertEquals(View.GONE, view.findViewById(R.id.ll_small_iv_layout).getVisibility());
    }
}
