/*
 * Loads the faces captured today into a three-column grid and returns the one the user taps.
 * onCreate builds the adapter over the shared faces list and the tap handler, then calls
 * getFaces(); the reply refills that list in place and notifies the adapter, so grid cells and tap
 * positions always index the same entries. The back arrow finishes without setting a result.
 */
package com.galnovex.dms.cyx.kk.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks the visitor's head photo from the faces the showroom camera captured today. A tapped face
 * is returned under RESULT_OK as "url" (its image), "faceid" and the whole entry as
 * "faceDataDigitalBean".
 */
public class ChooseHeadActivityK extends BaseActivity implements View.OnClickListener {

    private TextView tvLeft;
    private RecyclerView recyclerView;
    private LinearLayout llNoSearch;
    private BaseQuickAdapter<ChooseHeadBeanK.DataBean, BaseViewHolder> adapter;
    /**
     * The adapter wraps this very list, so it is refilled, never replaced, and the adapter must be
     * notified after each change.
     */
    private final List<ChooseHeadBeanK.DataBean> faces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_head_activity_k);
        tvLeft = findViewById(R.id.tv_left);
        TextView tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        llNoSearch = findViewById(R.id.ll_no_search);
        tvTitle.setText("选择头像");
        tvLeft.setOnClickListener(this);

        // Runs for each bound cell and loads the face's imgUrl into iv_head through Glide, tied to
        // this activity.
        adapter = new BaseQuickAdapter<ChooseHeadBeanK.DataBean, BaseViewHolder>(R.layout.item_choose_head_k, faces) {
            @Override
            protected void convert(BaseViewHolder helper, ChooseHeadBeanK.DataBean item) {
                ImageView ivHead = helper.getView(R.id.iv_head);
                Glide.with(ChooseHeadActivityK.this).load(item.getImgUrl()).into(ivHead);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes faces directly because the adapter holds this list and has no
                // header; tapping the fifth cell, position 4, returns faces.get(4).
                ChooseHeadBeanK.DataBean face = faces.get(position);
                Intent intent = new Intent();
                intent.putExtra("url", face.getImgUrl());
                intent.putExtra("faceid", face.getFaceId());
                // The cast compiles because DataBean implements Serializable, so the whole entry
                // travels in the result.
                intent.putExtra("faceDataDigitalBean", (Serializable) face);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // Called after the adapter is set, so the first reply has an adapter to notify.
        getFaces();
    }

    /**
     * Today's faces, from 00:00:00 to 23:59:59.
     */
    private void getFaces() {
        // The device's default time zone decides which day counts as today; the query then spans
        // that whole day to the second.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getFaceDataByQuery(today + " 00:00:00", today + " 23:59:59")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ChooseHeadBeanK>(loading, this) {
                    @Override
                    public void onNext(ChooseHeadBeanK bean) {
                        // Cleared first so a repeated load replaces rather than appends; a null
                        // data list leaves the grid empty.
                        faces.clear();
                        if (bean.getData() != null) {
                            faces.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // Exactly one of the empty hint and the grid is shown: no faces shows the
                        // hint and hides the grid.
                        llNoSearch.setVisibility(faces.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(faces.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back arrow is handled; other clicks fall through to the tracking call.
        if (view.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
