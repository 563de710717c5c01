/*
 * Shows one customer's profile labels fetched from the server. onStart reads "customerBusinessId"
 * from the fragment arguments and passes it to getData. getData requests the record through
 * CustomerApi. On a response it either fills the screen through setDetailInfo or switches to the
 * empty layout with setEmptyView. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView, so the network callback checks getView() before touching any of them. The
 * first-visible and visibility-change hooks are empty, so all loading happens in onStart.
 */
package com.galnovex.dms.cyx.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.ZhijiaLabelPreferAdapter;
import com.galnovex.dms.cyx.adapters.ZhijiaLabelSeriesAdapter;
import com.galnovex.dms.cyx.bean.ZhijiaLabelBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class ZhiJiaLabelFragment extends BaseFragment {

    /**
     * setDetailInfo fills the ten numbered text views in number order, from the budget in
     * textView1 to the profile URL in textView10.
     */
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.attentionSeries)
    TextView attentionSeries;
    @BindView(R.id.functionPrefer)
    TextView functionPrefer;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.radioGroup3)
    RadioGroup radioGroup3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    private Unbinder unbinder;


    /**
     * Gives a list a fresh vertical LinearLayoutManager and the adapter, and turns off nested
     * scrolling so the list does not take part in a parent's nested scrolling. A second call on
     * the same list replaces both the layout manager and the adapter.
     */
    private void setList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhijia_label_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The no-result layout stays hidden until the first response decides which layout to show.
        llNoSearch.setVisibility(View.GONE);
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
        Bundle bundle = getArguments();
        String customerBusinessId = "";
        // Without arguments no request is made and the screen keeps its inflated state. If the
        // arguments lack the key, getString returns null and that null is passed on.
        if (bundle != null) {
            customerBusinessId = bundle.getString("customerBusinessId");
            // This runs on every onStart, so returning to the fragment fetches the record again.
            getData(customerBusinessId);
        }
    }

    private void getData(String customerBusinessId) {
        loading.show();
        CustomerApi api = RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class);
        api.zhijiaLabelInfo(customerBusinessId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZhijiaLabelBean>(loading, getActivity()) {
                    @Override
                    public void onNext(ZhijiaLabelBean result) {
                        // The indicator is closed before the view check so it does not stay up
                        // when the view is already gone. After onDestroyView the bound fields are
                        // null, so a late response must stop at the check below.
                        loading.close();
                        if (getView() == null) {
                            return;
                        }
                        // A null body or null data counts as no record and shows the empty layout.
                        if (result != null && result.getData() != null) {
                            setDetailInfo(result.getData());
                            setEmptyView(false);
                        } else {
                            setEmptyView(true);
                        }
                    }
                });
    }

    /**
     * Fills every section from one record. A null list skips its setList call, so that list keeps
     * whatever adapter it had before.
     */
    private void setDetailInfo(ZhijiaLabelBean.DataBean data) {
        if (data.getPreferList() != null)
            setList(recyclerView, new ZhijiaLabelPreferAdapter(data.getPreferList()));
        if (data.getSeriesList() != null)
            setList(recyclerView1, new ZhijiaLabelSeriesAdapter(data.getSeriesList()));
        setRadioButton(radioGroup1, data.getBuyCarScoreLevel());
        setRadioButton(radioGroup2, data.getCustomerCompetitionLevel());
        setRadioButton(radioGroup3, data.getFollowLevel());
        textView1.setText(data.getBudget());
        textView2.setText(data.getHasCar());
        textView3.setText(data.getCustomerCity());
        textView4.setText(data.getLoanProbabilityLevel());
        textView5.setText(data.getReplaceProbabilityLevel());
        textView6.setText(data.getPurpose());
        textView7.setText(data.getBrandBuyCarScoreLevel());
        textView8.setText(data.getOnlinePrefer());
        textView9.setText(data.getConfigurePrefer());
        textView10.setText(data.getProfileUrl());
        // A null or empty value hides the row. Otherwise the value is shown after a bullet and two
        // spaces, so "X" becomes "•  X". The function preference below follows the same rule.
        if (!TextUtils.isEmpty(data.getAttentionSeries())) {
            attentionSeries.setVisibility(View.VISIBLE);
            attentionSeries.setText("•  " + data.getAttentionSeries());
        } else attentionSeries.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getFunctionPrefer())) {
            functionPrefer.setVisibility(View.VISIBLE);
            functionPrefer.setText("•  " + data.getFunctionPrefer());
        } else functionPrefer.setVisibility(View.GONE);
    }

    /**
     * Maps "高", "中" and "低" to the first, second and third button. Any other value leaves the
     * group's current selection unchanged (a null one too).
     */
    private void setRadioButton(RadioGroup radioGroup, String level) {
        // A switch on a null String throws NullPointerException, so null returns first.
        if (level == null) {
            return;
        }
        // All three groups use the same button ids, radioButton1 to radioButton3, so each group
        // must contain buttons with those ids for check to select anything.
        switch (level) {
            case "高":
                radioGroup.check(R.id.radioButton1);
                break;
            case "中":
                radioGroup.check(R.id.radioButton2);
                break;
            case "低":
                radioGroup.check(R.id.radioButton3);
                break;
        }
    }

    /**
     * Keeps the two layouts mutually exclusive: true shows only the no-result layout, false shows
     * only the content layout.
     */
    public void setEmptyView(boolean status) {
        if (status) {
            llNoSearch.setVisibility(View.VISIBLE);
            llParent.setVisibility(View.GONE);
        } else {
            llNoSearch.setVisibility(View.GONE);
            llParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, and a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
