/*
 * Reuses the sales-manager tab layout but shows only the first tile, with a new label. The other
 * three tiles are made INVISIBLE. ButterKnife binds six views in onCreateView, and the Unbinder is
 * released in onDestroyView. Only the assign tile gets a click listener, and onClick only reports
 * the tap to Sensors Data without opening any screen.
 */
package com.galnovex.dms.cyx.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;

public class SalesManagerTabFragmentTwo extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.iv_img_assign)
    ImageView ivImgAssign;
    @BindView(R.id.tv_name_assign)
    TextView tvNameAssign;
    @BindView(R.id.ll_layout_assign)
    LinearLayout llLayoutAssign;
    @BindView(R.id.ll_layout_approval)
    LinearLayout llLayoutApproval;
    @BindView(R.id.ll_layout_order)
    LinearLayout llLayoutOrder;
    @BindView(R.id.ll_layout_stock)
    LinearLayout llLayoutStock;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_manager_tab, null);
        unbinder = ButterKnife.bind(this, view);
        // INVISIBLE rather than GONE keeps the space of the hidden tiles, so the remaining tile
        // stays where it sits in the full layout.
        llLayoutApproval.setVisibility(View.INVISIBLE);
        llLayoutOrder.setVisibility(View.INVISIBLE);
        llLayoutStock.setVisibility(View.INVISIBLE);
        // Replaces the label from the layout; ivImgAssign is bound but left as the layout defines
        // it.
        tvNameAssign.setText("战败");
        initListener();
        return view;
    }


    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    private void initListener() {
        llLayoutAssign.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No navigation happens on a tap; this tracking call is its only effect.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
