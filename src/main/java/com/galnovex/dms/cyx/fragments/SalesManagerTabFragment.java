/*
 * Shows the sales-manager tab as four tappable tiles and sends each tap to a screen. onCreateView
 * inflates the layout, has ButterKnife fill the four tile fields, and may hide approval and stock.
 * It then registers this fragment as the click listener for all four tiles. onClick picks the
 * destination by view id and finally reports the click to Sensors Data. The Unbinder from bind is
 * kept until onDestroyView, so the tile fields are only usable between those two calls.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.activity.SaleManagerDefeatActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.WslTelManagerCheckActivity;

public class SalesManagerTabFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.ll_layout_assign)
    LinearLayout llLayoutAssign;
    @BindView(R.id.ll_layout_approval)
    LinearLayout llLayoutApproval;
    @BindView(R.id.ll_layout_order)
    LinearLayout llLayoutOrder;
    @BindView(R.id.ll_layout_stock)
    LinearLayout llLayoutStock;

    Unbinder unbinder;
    /**
     * Reused for launches from onClick; only the assign and approval branches store into it, while
     * the other branches build their intents inline.
     */
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container; the container argument is unused.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_manager_tab, null);
        // Binding must happen before any tile field is touched below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Approval and stock are hidden for the bq, beijing and arcfox builds
        if ("bq".equals("hq")||"beijing".equals("hq")||"arcfox".equals("hq")){
            llLayoutApproval.setVisibility(View.GONE);
            llLayoutStock.setVisibility(View.GONE);
        }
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

    /**
     * All four tiles share this listener, so every tap lands in onClick, which tells them apart by
     * view id.
     */
    private void initListener() {
        llLayoutAssign.setOnClickListener(this);
        llLayoutApproval.setOnClickListener(this);
        llLayoutOrder.setOnClickListener(this);
        llLayoutStock.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound tile fields once the view is gone; a second unbind on the same binder
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_layout_assign:
                intent=new Intent(getContext(), CustomerManagementManagerActivityNew.class);
                // Tags the launch with this fragment's name under the isFrom key.
                intent.putExtra("isFrom","SalesManagerTabFragment");
                startActivity(intent);
                break;
            case R.id.ll_layout_approval:

                // Repeats the name test from onCreateView, so a tile hidden there also opens
                // nothing if a click reaches it.
                if (!"bq".equals("hq")&&!"beijing".equals("hq")&&!"arcfox".equals("hq")) {
                    intent = new Intent(getContext(), ManagerOrderListActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_layout_order:
                // The role is read from sp under currentRole with an empty-string default; roles
                // other than Role.ZH_ZW and Role.ZTJL make this tile open nothing.
                if (Role.ZH_ZW.equals(sp.getString("currentRole", ""))) {
                    if ("wsl".equals("hq"))
                        startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));
                    else
                        startActivity(new Intent(getActivity(), TelManagerCheckActivity.class));
                } else if (Role.ZTJL.equals(sp.getString("currentRole", ""))) {
                    startActivity(new Intent(getActivity(), SaleManagerDefeatActivity.class));
                }
                break;
            case R.id.ll_layout_stock:
                if (!"bq".equals("hq")&&!"beijing".equals("hq")&&!"arcfox".equals("hq")) {
                    startActivity(new Intent(getActivity(), InventoryQueryActivity.class));
                }
                break;
        }
        // Placed after the switch, so it also runs for ids that match no case, and each tap is
        // reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
