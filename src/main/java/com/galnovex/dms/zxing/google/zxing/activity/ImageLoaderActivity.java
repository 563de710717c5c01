/*
 * Reads the plan's fields from the launching Intent's string extras and shows five of them in four
 * text views. It puts all eleven into a Gson JsonObject, whose text becomes the QR image.
 * createQrCode turns that text into a zxing bit matrix of at least 600 pixels square and paints
 * each module black or white into an ARGB bitmap. Nothing is fetched, so the screen depends only
 * on what the caller put in the Intent.
 */
package com.galnovex.dms.zxing.google.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.EnumMap;
import java.util.Map;

/**
 * Detail of one marketing activity plan (extras "getVbillno", "getVbillname", "getDbegin",
 * "getDend", "getVactivetype", "getVseries", "getVdealercode", "getVyearmon", "getLatitude",
 * "getLongitude", "getRadius") with a QR code of the plan for customers to scan. The code holds
 * the plan's fields as JSON: vbillno, vbillname, vactivetype, vdealercode, vseries, vyearmon,
 * dbegin, dend, latitude, longitude, radius.
 */
public class ImageLoaderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Requested width and height in pixels; zxing scales the code to fill this, but returns a
     * larger matrix if the code needs more room.
     */
    private static final int QR_SIZE = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_loader);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvBillName = findViewById(R.id.tv_car_style);
        TextView tvYearMonth = findViewById(R.id.tv_order_state);
        TextView tvSeries = findViewById(R.id.tv_order_price);
        TextView tvTime = findViewById(R.id.tv_activity_item_timedate);
        ImageView ivCode = findViewById(R.id.iv_erweima);
        tvLeft.setOnClickListener(this);
        tvTitle.setText("活动计划");

        String billNo = getIntent().getStringExtra("getVbillno");
        String billName = getIntent().getStringExtra("getVbillname");
        String begin = getIntent().getStringExtra("getDbegin");
        String end = getIntent().getStringExtra("getDend");
        String series = getIntent().getStringExtra("getVseries");
        String yearMonth = getIntent().getStringExtra("getVyearmon");
        tvBillName.setText(orNone(billName));
        tvYearMonth.setText(orNone(yearMonth));
        tvSeries.setText(orNone(series));
        // Shows "begin / end" only when begin has text. With begin "A" and no end this reads "A /
        // 暂无"; with no begin the whole line is "暂无" even if end is set.
        tvTime.setText(TextUtils.isEmpty(begin) ? "暂无" : begin + " / " + orNone(end));

        JsonObject plan = new JsonObject();
        // addProperty with a null string stores a JSON null, so a missing extra still appears in
        // the code as "key":null.
        plan.addProperty("vbillno", billNo);
        plan.addProperty("vbillname", billName);
        plan.addProperty("vactivetype", getIntent().getStringExtra("getVactivetype"));
        plan.addProperty("vdealercode", getIntent().getStringExtra("getVdealercode"));
        plan.addProperty("vseries", series);
        plan.addProperty("vyearmon", yearMonth);
        plan.addProperty("dbegin", begin);
        plan.addProperty("dend", end);
        plan.addProperty("latitude", getIntent().getStringExtra("getLatitude"));
        plan.addProperty("longitude", getIntent().getStringExtra("getLongitude"));
        plan.addProperty("radius", getIntent().getStringExtra("getRadius"));
        // A null result leaves the image view with whatever the layout gave it.
        Bitmap code = createQrCode(plan.toString());
        if (code != null) {
            ivCode.setImageBitmap(code);
        }
    }

    private static String orNone(String text) {
        return TextUtils.isEmpty(text) ? "暂无" : text;
    }

    /**
     * Black-on-white QR bitmap of content, or null when zxing cannot encode it.
     */
    private static Bitmap createQrCode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module around the code, instead of zxing's wider default border.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order: module (x, y) goes to index y*width + x, the layout
                    // setPixels expects with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
        // Runs for every click, not only the back view, so the analytics helper sees each one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
