/*
 * Shows a swipeable gallery of image URLs passed in the intent, opening at a given index and
 * keeping a "current/total" counter in step with the pager; the back icon closes it.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.MyImageAdapter;
import com.galnovex.dms.cyx.ss.customer.PhotoViewPager;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    public static final String TAG = "PhotoViewActivity";

    @BindView(R.id.view_pager_photo)
    PhotoViewPager viewPagerPhoto;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.appraise_back)
    ImageView appraiseBack;

    private int currentPosition;
    private MyImageAdapter adapter;
    private List<String> Urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Routes the back icon to the private onClick below through a method reference.
        appraiseBack.setOnClickListener((this::onClick));
    }

    private void onClick(View v) {
        finish();
        // Click tracking runs after finish is requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initData() {

        // Defaults to the first image when the caller gives no position.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        Urls = (List<String>) getIntent().getSerializableExtra("dataBean");
        adapter = new MyImageAdapter(Urls, PhotoViewActivity.this);
        viewPagerPhoto.setAdapter(adapter);
        //指定当前起始的位置
        viewPagerPhoto.setCurrentItem(currentPosition, false);
        // The counter is one-based, so position 2 in a five-item list shows "3/5".
        tvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
        viewPagerPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept in sync so the counter shows the page the user swiped to.
                currentPosition = position;
                tvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            }
        });

    }

}
