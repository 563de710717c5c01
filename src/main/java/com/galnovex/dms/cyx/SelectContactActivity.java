/*
 * Lets the user choose contacts from those returned by a lookup on phone and customer type,
 * leaving out any whose phone already appears in the list the caller passed in. Selection lives in
 * managerAssignsVerify, which holds one ManagerAssign flag per entry of list at the same index.
 * Row taps and the select-all box both rewrite these flags and rebuild itemClickDatas from them.
 * mIsFromItem lets the adapter's AllCheckListener move the select-all box without wiping the
 * individual choices. The confirm button returns itemClickDatas under "data", and typed text
 * filters the adapter.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.SelectContactAdapter;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectContactActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.tip_view)
    TipView tipView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.re_ck_all)
    LinearLayout reCkAll;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ll_hava_data_manage)
    LinearLayout llHavaDataManage;

    private SelectContactAdapter adapter;
    /**
     * Contacts shown in the list. After deleteRepeatList runs, its indexes line up with
     * managerAssignsVerify.
     */
    private List<CustomerContactBean.DataBean> list = new ArrayList<>();
    /**
     * Selection flags, one per entry of list at the same index. They are handed to the adapter.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();
    private CustomerContactBean.DataBean bean;
    private boolean mIsFromItem;//标记位，防止点击全选不执行相应操作
    private String repeatPhone;
    private boolean isHavaSamePhone;
    /**
     * Contacts passed in through the "data" extra. Any fetched contact whose contactor phone
     * matches one of these is dropped.
     */
    private List<CustomerContactBean.DataBean> listNew = new ArrayList<>();
    /**
     * Chosen contact names joined with commas. It is rebuilt on every row tap.
     */
    private String customerId;
    private String customerType;
    private String potentialCustomerPhone;
    private String beforeSearch;
    /**
     * Mirrors the select-all box. doGetData reads it to decide whether each new flag starts
     * checked.
     */
    private boolean ckAllIsCheck;
    /**
     * Set by doItemClick when it left the confirm button enabled. doGetData then labels the button
     * from arr.
     */
    private boolean itemIsClick;
    /**
     * Contacts whose flag is set, in list order. This is what the confirm button returns.
     */
    private List<CustomerContactBean.DataBean> itemClickDatas = new ArrayList<>();
    private String[] arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_contact_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        customerType = getIntent().getStringExtra("customerType");
        potentialCustomerPhone = getIntent().getStringExtra("potentialCustomerPhone");
        // Unchecked cast of the caller's contacts. deleteRepeatList walks this list, so the
        // starting intent must carry it before data arrives.
        listNew = (List<CustomerContactBean.DataBean>) getIntent().getSerializableExtra("data");
        initData();
        // This runs before doGetData has added anything.
        if (list.size() < 1 && itemClickDatas.size() < 1) {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        } else {
            tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
            tvAssignment.setEnabled(true);
        }
        list.clear();
        doGetData();
        // Must follow initData, because it registers the row-tap listener on the adapter created
        // there.
        initListener();
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvTagSearch.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        tvAssignment.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
        adapter.setListener(new SelectContactAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        doItemClick(position);
                        break;
                }
            }
        });
    }

    /**
     * Toggles one row's flag, then recomputes everything that depends on the flags: the chosen
     * contacts, the joined names in customerId, the count on the confirm button, the button's
     * enabled state and the select-all box.
     */
    private void doItemClick(int position) {
        // position indexes both the flags and list, so the two must stay the same length and
        // order.
        managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());//切换选中状态
        adapter.notifyDataSetChanged();
        StringBuilder builder = new StringBuilder();
        itemClickDatas.clear();
        for (int i = 0; i < managerAssignsVerify.size(); i++) {
            if (managerAssignsVerify.get(i).isChoose()) {
                builder.append(list.get(i).getContactName());
                builder.append(",");
                itemClickDatas.add(list.get(i));
            }
        }

        // Two chosen names A and B give "A,B,", which splits into two parts, so the last character
        // is cut to give "A,B". One name gives "A,", which splits into one part, so stripping the
        // commas gives "A". An empty builder also splits into one part and gives an empty string.
        if (builder.toString().split(",").length == 1) {
            customerId = builder.toString().replace(",", "");
        } else {
            customerId = builder.substring(0, builder.length() - 1);
        }

        if (builder.toString().length() == 0) {
            tvAssignment.setText("选择(0)");
        } else {
            // The count comes from splitting the joined names, and arr is kept for doGetData's
            // label.
            arr = builder.toString().split(",");
            tvAssignment.setText("选择(" + arr.length + ")");
        }

        // The button is disabled only when there are no contacts and nothing is chosen. While
        // contacts are listed it stays enabled even at zero chosen, and itemIsClick records which
        // case applied.
        if (list.size() < 1 && itemClickDatas.size() < 1) {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
            itemIsClick = false;
        } else {
            tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
            tvAssignment.setEnabled(true);
            itemIsClick = true;
        }

        //进行全选判断
        boolean isAll = true;
        for (ManagerAssign bean : managerAssignsVerify) {
            if (!bean.isChoose()) {
                isAll = false;
            }
        }
        // Passes the result to the adapter's allCheckListener so the select-all box follows the
        // rows. An empty flag list counts as all chosen.
        if (isAll) {
            adapter.allCheckListener.onCheckedChanged(true);
        } else {
            adapter.allCheckListener.onCheckedChanged(false);
        }

    }

    private void initData() {
        adapter = new SelectContactAdapter(this, list, managerAssignsVerify, new SelectContactActivity.AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                // Nothing to do when the rows are not all chosen and the box is already off.
                if (!isCheck && !ckAll.isChecked()) {
                    return;
                }
                if (!isCheck && ckAll.isChecked()) {
                    // mIsFromItem is set before setChecked so onCheckedChanged knows the change
                    // came from the rows and keeps the individual flags.
                    mIsFromItem = true;
                    ckAll.setChecked(false);
                } else if (isCheck) {
                    mIsFromItem = true;
                    ckAll.setChecked(true);
                }
            }
        });
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Fetches contacts by potentialCustomerPhone and customerType and copies them into list. It
     * then drops those the caller already had and adds one flag per remaining contact.
     */
    private void doGetData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryContactinfoByPhone(potentialCustomerPhone,customerType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerContactBean>(loading, this) {
                    @Override
                    public void onNext(CustomerContactBean customerContactBean) {
                        // A null or empty result shows the no-data layout instead of the list.
                        if (customerContactBean.getData() != null && customerContactBean.getData().size() > 0) {
                            llNoSearch.setVisibility(View.GONE);
                            llHavaDataManage.setVisibility(View.VISIBLE);
                            for (int i = 0; i < customerContactBean.getData().size(); i++) {
                                bean = new CustomerContactBean.DataBean();
                                bean.setContactName(customerContactBean.getData().get(i).getContactName());
                                bean.setGender(customerContactBean.getData().get(i).getGender());
                                bean.setContactorMobile(customerContactBean.getData().get(i).getContactorMobile());
                                bean.setContactorPhone(customerContactBean.getData().get(i).getContactorPhone());
                                bean.setContactType(customerContactBean.getData().get(i).getContactType());
                                bean.setContactRelation(customerContactBean.getData().get(i).getContactRelation());
                                bean.setContactRemark(customerContactBean.getData().get(i).getContactRemark());
                                bean.setContactId(customerContactBean.getData().get(i).getContactId());
                                bean.setIsMain(customerContactBean.getData().get(i).getIsMain());
                                bean.setSelected(true);
                                list.add(bean);
                            }
                            if (list.size() > 0) {
                                // Filtering before the flags are built keeps the flags and list
                                // the same length.
                                deleteRepeatList();
                            }
                            // Each remaining contact gets one flag, checked only if select-all is
                            // on. So a box ticked before the data arrived selects every fetched
                            // contact.
                            for (int i = 0; i < list.size(); i++) {
                                bean = new CustomerContactBean.DataBean();
                                bean.setSelected(false);
                                if (ckAllIsCheck) {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(true);
                                    managerAssignsVerify.add(managerAssign);
                                } else {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(false);
                                    managerAssignsVerify.add(managerAssign);
                                }
                            }
                            //finish动画
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                            // Label priority: select-all shows the full count, an earlier row tap
                            // shows the size of arr, and otherwise the label shows zero.
                            if (ckAllIsCheck){
                                tvAssignment.setText("选择(" + managerAssignsVerify.size() + ")");
                            }else if (itemIsClick){
                                tvAssignment.setText("选择(" + arr.length + ")");
                            }else {
                                tvAssignment.setText("选择(0)");
                            }
                        } else {
                            llNoSearch.setVisibility(View.VISIBLE);
                            llHavaDataManage.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void deleteRepeatList() {
        List<CustomerContactBean.DataBean> listAll = new ArrayList<>();
        List<CustomerContactBean.DataBean> listNone = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CustomerContactBean.DataBean insideBean = list.get(i);
            // t counts how many entries in listNew match this contact's phone. Zero means the
            // contact is kept. For example, fetched phones 111 and 222 checked against a listNew
            // holding 222 leave only 111.
            int t = 0;
            for (int j = 0; j < listNew.size(); j++) {
                CustomerContactBean.DataBean outsideBean = listNew.get(j);
                // getContactorPhone is called on the fetched bean, so a null phone there throws. A
                // null phone in listNew simply fails to match.
                if (insideBean.getContactorPhone().equals(outsideBean.getContactorPhone())) {
                    listAll.add(insideBean);
                    t++;
                    repeatPhone = insideBean.getContactorPhone();
                    isHavaSamePhone = true;
                } else {
                    isHavaSamePhone = false;
                }
            }
            if (t == 0) {
                listNone.add(insideBean);
            }
        }
        //只保留与已有联系人电话不重复的数据
        list.clear();
        for (int i = 0; i < listNone.size(); i++) {
            list.add(listNone.get(i));
        }
        // Refreshes the adapter because list was changed in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_assignment:
                Intent intent = new Intent();
                // doItemClick and the select-all box both rebuild itemClickDatas from the flags.
                intent.putExtra("data", (Serializable) itemClickDatas);
                // The caller receives result code 10, not RESULT_OK, along with the chosen
                // contacts.
                setResult(10, intent);
                finish();
                break;
            case R.id.tv_tag_search:
                // Clearing the text fires the watcher, which refilters with an empty query and
                // hides this button.
                etSearch.setText("");
                break;
            default:
                break;
        }
        // Tracking runs after every click, including the ones that close the screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only reports the click for tracking. Row selection is handled by the adapter listener.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    /**
     * Returns true when no flag is unset, which includes an empty flag list.
     */
    private boolean isAllChoose() {
        boolean isAll = true;//判断是否全部选中
        for (ManagerAssign bean : managerAssignsVerify) {
            if (!bean.isChoose()) {
                isAll = false;
            }
        }
        return isAll;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The box state is recorded before the early return, so doGetData sees it either way.
        if (isChecked) {
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }
        // A change made by the adapter's listener only syncs the box, because the row taps have
        // already set the flags.
        if (mIsFromItem) {
            mIsFromItem = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // A user toggle sets or clears every flag and rebuilds itemClickDatas to match.
        for (ManagerAssign bean : managerAssignsVerify) {
            bean.setChoose(ckAllIsCheck);
        }
        itemClickDatas.clear();
        for (int i = 0; i < managerAssignsVerify.size(); i++) {
            if (managerAssignsVerify.get(i).isChoose()) {
                itemClickDatas.add(list.get(i));
            }
        }

        // && binds tighter than ||, so this reads as (all chosen and list not empty) or at least
        // one chosen. When it holds, the label shows the total number of flags.
        if (isAllChoose() && list.size() >= 1 || itemClickDatas.size() >= 1) {
            tvAssignment.setText("选择(" + managerAssignsVerify.size() + ")");
            tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
            tvAssignment.setEnabled(true);
        } else {
            tvAssignment.setText("选择(0)");
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }

        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeSearch = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every change using the full current text, not just the edited part.
        adapter.getFilter().filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        s.toString();
        // The clear button shows only while there is text to clear.
        if (!TextUtils.isEmpty(s.toString())) {
            tvTagSearch.setVisibility(View.VISIBLE);
        } else {
            tvTagSearch.setVisibility(View.GONE);
        }
    }


    /**
     * Called with whether every row is chosen after a row tap. initData's implementation moves the
     * select-all box to match.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isCheck);//true为全选，false为取消全选
    }
}
