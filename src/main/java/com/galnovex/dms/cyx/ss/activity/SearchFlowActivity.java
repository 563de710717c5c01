/*
 * Runs a keyword search over three groups of people (appointment tasks, clues and customers) and
 * lets the user pick one person to hand back to the calling screen. onCreate reads the "search"
 * extra, binds the views, wires the listeners in initView and calls doGetFlowList. Each successful
 * response stores the three lists and the group flags in fields, sets which sections show, then
 * calls initRefresh to rebuild the three adapters. Tapping a row puts a SearchClientBean in the
 * "clientBean" extra, sets RESULT_OK and finishes. Tapping a group header opens SearchActivity
 * with status "1" to "3" instead, and onActivityResult passes its RESULT_OK reply back up
 * unchanged.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SearchFlowBean;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.SearchClientBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客流查询Atcivity
 */
public class SearchFlowActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.ll_thread)
    LinearLayout llThread;
    @BindView(R.id.ll_subscribe_title)
    LinearLayout llSubscribeTitle;
    @BindView(R.id.lv_subscribe)
    ListViewForScrollView lvSubscribe;
    @BindView(R.id.ll_thread_title)
    LinearLayout llThreadTitle;
    @BindView(R.id.lv_thread)
    ListViewForScrollView lvThread;
    @BindView(R.id.ll_client_title)
    LinearLayout llClientTitle;
    @BindView(R.id.lv_client)
    ListViewForScrollView lvClient;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    /**
     * Scrolling container for the three result groups; doGetFlowList hides it when all three lists
     * come back empty.
     */
    @BindView(R.id.sc_view)
    ScrollView sc_view;
    /**
     * Empty-result layout; doGetFlowList shows it in place of sc_view only when task, clue and
     * customer are all empty.
     */
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;

    /**
     * Set only by the appointment-row click, just before that row's result is returned; the other
     * two row types build a local bean instead.
     */
    private SearchClientBean clientBean;
    /**
     * Lists from the latest response. The row click handlers index these by position, so they must
     * match what the adapters show; initRefresh rebuilds the adapters right after each assignment.
     */
    private List<SearchFlowBean.DataBean.TaskBeanX.TaskBean> task;
    private List<SearchFlowBean.DataBean.ClueBeanX.ClueBean> clue;
    private List<SearchFlowBean.DataBean.CustomerBeanX.CustomerBean> customer;
    /*
     * 是否可以显示 预约到店,潜客到店,到店接待
     */
    private boolean isSubscribe;
    /**
     * Visibility flag for the clue header. isClient is a String because the customer group's flag
     * is read through getFlage() and compared against the text "true" or "false".
     */
    private boolean isThread;
    private String isClient;
    /*
     * 输入的搜索关键字
     */
    private String search;
    /**
     * Static handle to the live activity; set in onCreate and cleared in onDestroy.
     */
    public static SearchFlowActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flow);
        UIUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        ButterKnife.bind(this);
        instance = this;
        // Null when the caller sent no "search" extra; the null then flows into setText, the first
        // request and the highlight checks, which all test search for null.
        search = getIntent().getStringExtra("search");
        editSearchFlow.setText(search);
        // initView attaches the listeners before the first request starts, so the editor action
        // and clicks work while results load.
        initView();
        doGetFlowList(search);
        // The text watcher is not yet attached when setText runs above, so the delete icon's first
        // visibility is set here by hand.
        if(!TextUtils.isEmpty(search)){
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }
    /*
     * 适配器
     */
    private void initRefresh() {
        // Binds appointment-task rows. The name and phone are drawn with the first occurrence of
        // the keyword highlighted, and the row also shows a formatted date and a gender icon.
        CommonAdapter<SearchFlowBean.DataBean.TaskBeanX.TaskBean> taskAdapter = new CommonAdapter<SearchFlowBean.DataBean.TaskBeanX.TaskBean>(ContextHelper.getContext(),task,R.layout.search_item_thread) {
            @Override
            public void convert(ViewHolder holer, SearchFlowBean.DataBean.TaskBeanX.TaskBean taskBeanX, int i) {
                String customerName = taskBeanX.getCustomerName();
                // Highlights only the first match. Example: name "张三丰" with search "三" gives begin
                // 1 and length 1, so the row becomes "张", then "三" in the highlight colour, then
                // "丰".
                if(customerName!=null && search!=null && customerName.contains(search)){
                    int begin = customerName.indexOf(search);
                    int length = search.length();
                    String start = customerName.substring(0, begin);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    // The three slices are joined into an HTML string with a font colour tag
                    // around the matched part, and Html.fromHtml turns it into styled text for
                    // setTextSpan.
                    holer.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(start + "<font color="+color+">"
                            +customerName.substring(begin, begin+length)+ "</font>"
                            +customerName.substring(begin+length,customerName.length())));
                }else{
                    holer.setText(R.id.search_item_tv_name,customerName);
                }

                String mobilePhone = taskBeanX.getMobilePhone();
                // Same highlighting for the phone. Example: "12345" with search "34" gives begin
                // 2, start "12", highlighted "34" and tail "5".
                if(mobilePhone!=null && search!=null && mobilePhone.contains(search)){
                    int begin1 = mobilePhone.indexOf(search);
                    int length1 = search.length();
                    String start1 = mobilePhone.substring(0,begin1);
                    int color1 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    holer.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(start1 + "<font color="+color1+">"
                            +mobilePhone.substring(begin1, begin1+length1)+ "</font>"
                            +mobilePhone.substring(begin1+length1,mobilePhone.length())));
                }else{
                    holer.setText(R.id.search_item_tv_phone,mobilePhone);
                }
                // The task date is a long value rendered as "yyyy-MM-dd HH:mm".
                holer.setText(R.id.search_item_tv_date, DateUtil.longToDateString(taskBeanX.getDate(),"yyyy-MM-dd HH:mm"));
                /*
                 * 10021001     男
                 * 10021002     女
                 */
                int gender = taskBeanX.getGender();
                // Any code other than the two listed sets no gender image in this call.
                if (10021001==gender) {
                    holer.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_male);//男
                }else if (10021002==gender){
                    holer.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_female);//女
                }
            }
        };
        lvSubscribe.setAdapter(taskAdapter);
        lvSubscribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row acts only when ViewCanClickUtils.isFastClick() returns true; other taps
                // are dropped.
                if (ViewCanClickUtils.isFastClick()) {
                    // Appointment rows carry the task id (as a string) in the first field and
                    // empty strings in the fifth and sixth; the car text is left empty here,
                    // unlike customer and clue rows.
                    clientBean = new SearchClientBean(task.get(i).getTaskId()+"", task.get(i).getCustomerName(),
                            task.get(i).getMobilePhone(), task.get(i).getGender(), "",
                            "",task.get(i).getBrandId(),task.get(i).getSeriesId(),task.get(i).getModelId()
                            ,task.get(i).getPackageId(),task.get(i).getColorId());
                    Intent intent = new Intent();
                    intent.putExtra("clientBean",clientBean);
                    // The caller receives the picked person under the extra key "clientBean";
                    // finishing right away returns control to it.
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // Binds customer rows into lvClient using the search_item_sub layout, which also shows the
        // spliced car text; the highlighting works the same way as for task rows.
        CommonAdapter<SearchFlowBean.DataBean.CustomerBeanX.CustomerBean> customerAdapter = new CommonAdapter<SearchFlowBean.DataBean.CustomerBeanX.CustomerBean>(ContextHelper.getContext(),customer,R.layout.search_item_sub) {
            @Override
            public void convert(ViewHolder holer, SearchFlowBean.DataBean.CustomerBeanX.CustomerBean customerBean, int i) {
                String customerName = customerBean.getCustomerName();
                if(customerName!=null && search!=null && customerName.contains(search)){
                    int begin = customerName.indexOf(search);
                    int length = search.length();
                    String start = customerName.substring(0, begin);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    holer.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(start + "<font color="+color+">"
                            +customerName.substring(begin, begin+length)+ "</font>"
                            +customerName.substring(begin+length,customerName.length())));
                }else{
                    holer.setText(R.id.search_item_tv_name,customerName);
                }

                String mobilePhone = customerBean.getMobilePhone();
                if(mobilePhone!=null && search!=null && mobilePhone.contains(search)){
                    int begin1 = mobilePhone.indexOf(search);
                    int length1 = search.length();
                    String start1 = mobilePhone.substring(0,begin1);
                    int color1 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    holer.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(start1 + "<font color="+color1+">"
                            +mobilePhone.substring(begin1, begin1+length1)+ "</font>"
                            +mobilePhone.substring(begin1+length1,mobilePhone.length())));
                }else{
                    holer.setText(R.id.search_item_tv_phone,mobilePhone);
                }
                holer.setText(R.id.search_item_tv_splicingCar,customerBean.getSplicingCar());
                /*
                 * 10021001     男
                 * 10021002     女
                 */
                int gender = customerBean.getGender();
                if (10021001==gender) {
                    holer.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_male);//男
                }else if (10021002==gender){
                    holer.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_female);//女
                }
            }
        };
        lvClient.setAdapter(customerAdapter);
        lvClient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ViewCanClickUtils.isFastClick()) {
                    // Customer rows send an empty id but include getSplicingCar() as the car text.
                    SearchClientBean bean = new SearchClientBean("", customer.get(i).getCustomerName(),
                            customer.get(i).getMobilePhone(), customer.get(i).getGender(), "",
                            customer.get(i).getSplicingCar(),customer.get(i).getBrandId(),customer.get(i).getSeriesId(),customer.get(i).getModelId()
                            ,customer.get(i).getPackageId(),customer.get(i).getColorId());
                    Intent intent = new Intent();
                    intent.putExtra("clientBean",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // Binds clue rows into lvThread. The layout and highlighting are the same as for customer
        // rows, and the list comes from the clue group of the response.
        CommonAdapter<SearchFlowBean.DataBean.ClueBeanX.ClueBean> clueAdapter = new CommonAdapter<SearchFlowBean.DataBean.ClueBeanX.ClueBean>(ContextHelper.getContext(),clue,R.layout.search_item_sub) {
            @Override
            public void convert(ViewHolder holer, SearchFlowBean.DataBean.ClueBeanX.ClueBean clueBean, int i) {
                String customerName = clueBean.getCustomerName();
                if(customerName!=null && search!=null && customerName.contains(search)){
                    int begin = customerName.indexOf(search);
                    int length = search.length();
                    String start = customerName.substring(0, begin);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    holer.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(start + "<font color="+color+">"
                            +customerName.substring(begin, begin+length)+ "</font>"
                            +customerName.substring(begin+length,customerName.length())));
                }else{
                    holer.setText(R.id.search_item_tv_name,customerName);
                }

                String mobilePhone = clueBean.getMobilePhone();
                if(mobilePhone!=null && search!=null && mobilePhone.contains(search)){
                    int begin1 = mobilePhone.indexOf(search);
                    int length1 = search.length();
                    String start1 = mobilePhone.substring(0,begin1);
                    int color1 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    holer.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(start1 + "<font color="+color1+">"
                            +mobilePhone.substring(begin1, begin1+length1)+ "</font>"
                            +mobilePhone.substring(begin1+length1,mobilePhone.length())));
                }else{
                    holer.setText(R.id.search_item_tv_phone,mobilePhone);
                }
                holer.setText(R.id.search_item_tv_splicingCar,clueBean.getSplicingCar());
                /*
                 * 10021001     男
                 * 10021002     女
                 */
                int gender = clueBean.getGender();
                if (10021001==gender) {
                    holer.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_male);//男
                }else if (10021002==gender){
                    holer.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_female);//女
                }
            }
        };
        lvThread.setAdapter(clueAdapter);
        lvThread.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ViewCanClickUtils.isFastClick()) {
                    // Clue rows fill the bean the same way as customer rows: an empty id plus the
                    // clue's car text.
                    SearchClientBean bean = new SearchClientBean("", clue.get(i).getCustomerName(),
                            clue.get(i).getMobilePhone(), clue.get(i).getGender(), "",
                            clue.get(i).getSplicingCar(),clue.get(i).getBrandId(),clue.get(i).getSeriesId(),clue.get(i).getModelId(),
                            clue.get(i).getPackageId(),clue.get(i).getColorId());
                    Intent intent = new Intent();
                    intent.putExtra("clientBean",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        // Shows the delete icon while the box has text and hides it when the box is empty.
        // initRefresh runs after every response, so each run adds this watcher again.
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==0){
                    searchImgDelete.setVisibility(View.GONE);
                }else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 不可输入表情
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches any single character in the three listed ranges; the two flags change nothing
        // for ranges with no letter case.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        // Returning "" throws away the whole inserted text and shows a toast; returning null keeps
        // it as typed. One matching character anywhere in a paste rejects the entire paste.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()){
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                return "";
            }else {
                return null;
            }
        }
    };

    private void initView() {
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==0){
                    searchImgDelete.setVisibility(View.GONE);
                }else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // setFilters replaces the EditText's filter array with this single filter.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query. The trimmed text is saved to
                // search first, so highlighting and the extras sent to SearchActivity use the same
                // keyword. Returning true consumes the action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search = editSearchFlow.getText().toString().trim();
                    initUI(search);
                    return true;
                }
                return false;
            }
        });
        llCancel.setOnClickListener(this);
        llSubscribe.setOnClickListener(this);
        llClient.setOnClickListener(this);
        llThread.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }
    /**
     * Only forwards the keyword to doGetFlowList.
     */
    private void initUI(String search) {
        doGetFlowList(search);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.search_img_delete:
                // Clears the box, which makes the watcher hide the delete icon; no new request is
                // sent.
                editSearchFlow.setText("");
                break;
            case R.id.ll_subscribe:
                // Request codes 1, 2 and 3 match the status strings "1", "2" and "3" sent to
                // SearchActivity; onActivityResult relies on these codes. The current keyword and
                // the "comeFrom" tag go along as extras.
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchActivity.class)
                                .putExtra("status","1").putExtra("search",search)
                                .putExtra("comeFrom","SearchFlowActivity")
                        ,1);
                break;
            case R.id.ll_client:
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchActivity.class)
                        .putExtra("status","2").putExtra("search",search)
                        .putExtra("comeFrom","SearchFlowActivity")
                        ,2);
                break;
            case R.id.ll_thread:
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchActivity.class)
                        .putExtra("status","3").putExtra("search",search)
                        .putExtra("comeFrom","SearchFlowActivity")
                        ,3);
                break;
        }
    }

    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on finger-down. If isShouldHideKeyBord accepts the focused view and touch,
        // the keyboard is hidden through that view's window token. The event is still passed to
        // super, so normal touch handling goes on.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if(isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @SuppressLint("CheckResult")
    private void doGetFlowList(String searchName) {
        // The loading indicator is closed in onNext and again in onError.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getFlowList(searchName)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SearchFlowBean>(loading,this) {
                    @Override
                    public void onNext(SearchFlowBean bean) {
                        loading.close();
                        // If the response is not a success, or its data is null, nothing on screen
                        // changes and the old lists and adapters stay.
                        if(bean.isSuccess()){
                            if(bean.getData()!=null){
                                // The appointment and clue flags are booleans that drive their
                                // header rows. The customer flag is text.
                                isSubscribe = bean.getData().getTask().isFlage();
                                isThread = bean.getData().getClue().isFlage();
                                isClient = bean.getData().getCustomer().getFlage();
                                task = bean.getData().getTask().getTask();
                                clue = bean.getData().getClue().getClue();
                                customer = bean.getData().getCustomer().getCustomer();
                                if(isSubscribe){
                                    llSubscribe.setVisibility(View.VISIBLE);
                                }else {
                                    llSubscribe.setVisibility(View.GONE);
                                }
                                if(isThread){
                                    llThread.setVisibility(View.VISIBLE);
                                }else {
                                    llThread.setVisibility(View.GONE);
                                }
                                // Only the exact strings "true" and "false" change the customer
                                // header; any other value, null included, leaves its visibility as
                                // it was.
                                if("true".equals(isClient)){
                                    llClient.setVisibility(View.VISIBLE);
                                }else if("false".equals(isClient)){
                                    llClient.setVisibility(View.GONE);
                                }
                                // Each group's title row is hidden when its list is empty, while
                                // its header row follows the flag; the two checks are independent.
                                if(task.size()==0){
                                    llSubscribeTitle.setVisibility(View.GONE);
                                }else{
                                    llSubscribeTitle.setVisibility(View.VISIBLE);
                                }
                                if(clue.size()==0){
                                    llThreadTitle.setVisibility(View.GONE);
                                }else{
                                    llThreadTitle.setVisibility(View.VISIBLE);
                                }
                                if(customer.size()==0){
                                    llClientTitle.setVisibility(View.GONE);
                                }else{
                                    llClientTitle.setVisibility(View.VISIBLE);
                                }

                                // The no-result layout appears only when all three lists are
                                // empty; one non-empty group is enough to show the scroll view.
                                if(clue.size()==0 && task.size()==0 && customer.size()==0){
                                    sc_view.setVisibility(View.GONE);
                                    ll_no_search.setVisibility(View.VISIBLE);
                                }else{
                                    sc_view.setVisibility(View.VISIBLE);
                                    ll_no_search.setVisibility(View.GONE);
                                }
                                // Rebuilds the adapters and click handlers on the lists just
                                // stored, so row positions map to the new data.
                                initRefresh();
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first for the shared error handling, then the loading
                        // indicator is closed here too.
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three request codes are handled the same way: on RESULT_OK, SearchActivity's reply
        // intent is returned as this activity's own result and the activity finishes. Cancelled
        // replies leave this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK,data);
            finish();
        }else if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK,data);
            finish();
        }else if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points to this activity, so a newer instance
        // created since then keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
