/*
 * Lets the user search appointments, potential customers or leads, shows the matches with the
 * query highlighted, and hands the chosen row back to the launching screen as an activity result.
 * The "status" extra picks the list type. For type 2, "comeFrom" chooses between the driver and
 * customer endpoints. initView runs the first query with the "search" extra, and the keyboard
 * search action reruns it with the edited text. Each successful response replaces one of three
 * list fields and calls initList, which binds a fresh adapter and item listener; the shared search
 * field drives both the request and the row highlight.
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
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CustomerListBean;
import com.galnovex.dms.cyx.ss.bean.SearchClientBean;
import com.galnovex.dms.cyx.ss.bean.TaskListBean;
import com.galnovex.dms.cyx.ss.bean.ThreadListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索页面
 * <p/>
 * 预约  传入的为1   tasklist
 * 从预约添加需要搜索潜客的话  传入的是2  customerList
 * 从线索添加需要搜索线索的话，传入的是3 threadList
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_qc)
    ImageView imgQc;

    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;

    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    @BindView(R.id.lv_subscribe)
    ListView lvSubscribe;

    @BindView(R.id.lv_title)
    TextView lvTitle;
    /**
     * Set only by doGetTaskList's success callback. initList("1") and the type 1 click branch both
     * read it, so it must be filled before that adapter is built.
     */
    private List<TaskListBean.DataBean> taskList;
    /**
     * Shared by the customer and driver queries: whichever of doGetCustomerList or doGetDriverList
     * answers last owns it. The type 2 adapter and click branch read it.
     */
    private List<CustomerListBean.DataBean> customerList;
    /**
     * Set only by doGetClueList; read by the type 3 adapter and click branch.
     */
    private List<ThreadListBean.DataBean> threadList;
    /**
     * Copied once from the "status" extra in initView and never reassigned. The click listener
     * switches on it, while initList receives the same literal, so both pick the same list.
     */
    private String status;
    /**
     * Holds the current query. Adapters read it while drawing rows, so it has to be updated before
     * a new request, as onEditorAction does, for the highlight to match the results. It may be
     * null when the extra is absent, and the highlight code checks for that.
     */
    private String search;
    /**
     * Read from the "comeFrom" extra. Only the two test-drive values change behaviour: they switch
     * type 2 to the driver endpoint and to the plain-extras result.
     */
    private String comeFrom;
    /**
     * Last bean built by the click listener; it is put into the result intent under "clientBean"
     * just before finish.
     */
    private SearchClientBean clientBean;
    /**
     * Only the type 1 click branch assigns this field; the type 2 and 3 branches declare local
     * intents instead.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);// 设置状态栏字体为黑色
        // Binding must come after setContentView and before initView, because initView uses the
        // bound views at once.
        ButterKnife.bind(this);

        initView();
    }


    /**
     * Reads the launch extras, runs the first query and wires the listeners. A null or unmatched
     * status sends no request and leaves the title unset, yet the listeners are still installed.
     */
    private void initView() {
        status = getIntent().getStringExtra("status");
        //status=1预约；status=2潜客；status=3线索；
        search = getIntent().getStringExtra("search");
        comeFrom = getIntent().getStringExtra("comeFrom");

        // When the extra is absent this shows an empty field, and search stays null, so the first
        // request is sent with a null key.
        editSearchFlow.setText(search);
        if ("1".equals(status)) {
            lvTitle.setText("预约列表");
            doGetTaskList(search, "1");
        } else if ("2".equals(status)) {
            lvTitle.setText("潜客列表");
            // The initial load picks the driver list by comeFrom. The search action below
            // re-queries status "2" with the same choice.
            if ("TestDriveActivityBQ".equals(comeFrom) || "TestDriveActivity".equals(comeFrom)) {
                // The same comeFrom test appears in the click listener, which then returns plain
                // extras instead of a clientBean.
                doGetDriverList(search, "2");
            } else {
                doGetCustomerList(search, "2");
            }


        } else if ("3".equals(status)) {
            lvTitle.setText("线索列表");
            doGetClueList(search, "3");
        }

        imgQc.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);

        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while there is text. This runs after every edit,
                // including the setText above and the clear button.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }

            }
        });

        // setFilters replaces the view's current filter array, so any filter set earlier, such as
        // a length limit from the layout, no longer applies.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query. Returning true consumes it; any
                // other action returns false so the default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is stored in the field before the request, so new rows are
                    // highlighted against it. For example, typing " 138 " both queries and
                    // highlights "138".
                    search = editSearchFlow.getText().toString().trim();

                    if ("1".equals(status)) {
                        lvTitle.setText("预约列表");
                        doGetTaskList(search, "1");
                    } else if ("2".equals(status)) {
                        lvTitle.setText("潜客列表");
                        if ("TestDriveActivityBQ".equals(comeFrom) || "TestDriveActivity".equals(comeFrom)) {
                            doGetDriverList(search, "2");
                        } else {
                            doGetCustomerList(search, "2");
                        }
                    } else if ("3".equals(status)) {
                        lvTitle.setText("线索列表");
                        doGetClueList(search, "3");
                    }

                    return true;
                }
                return false;
            }
        });

    }


    /**
     * 设置限制
     */
    InputFilter inputFilter = new InputFilter() {

        // The pattern is matched against the whole inserted source, not just start to end, so a
        // hit anywhere in a pasted chunk counts.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher enjoyMatcher = enjoy.matcher(source);
            if (enjoyMatcher.find()) {
                //匹配到表情
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // Returning an empty string drops the entire insertion. Pasting "ab" followed by a
                // matched character therefore inserts nothing, not just "ab".
                return "";
            }
            // Returning null keeps the input exactly as typed.
            return null;
        }
    };

    /**
     * Builds a new adapter over the list field for listType each time a response arrives, then
     * replaces the item click listener. An unmatched type sets no adapter but still installs the
     * listener.
     */
    private void initList(String listType) {
        CommonAdapter commonAdapter;
        switch (listType) {
            case "1":
                commonAdapter = new CommonAdapter<TaskListBean.DataBean>(ContextHelper.getContext(), taskList, R.layout.search_item_thread) {
                    @Override
                    public void convert(final ViewHolder holder, TaskListBean.DataBean dataBean, int position) {

                        //高亮显示搜索字段
                        String name = dataBean.getCustomerName();
                        // Only the first occurrence is highlighted. With name "Alice" and search
                        // "li", indexOf is 1 and length is 2, so the parts are "A", "li" and "ce",
                        // and only "li" is colored. An empty search matches at 0 with length 0, so
                        // nothing is colored.
                        if (name != null && search != null && name.contains(search)) {
                            int indexOf = name.indexOf(search);
                            int length = search.length();
                            String s = name.substring(0, indexOf);
                            // The resource color integer is written into the font tag as a decimal
                            // number.
                            int color = SearchActivity.this.getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String s1 = name.substring(indexOf, length + indexOf);
                            String sss = name.substring(length + indexOf, name.length());
                            holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(s + "<font color=" + color + ">" + s1 + "</font>" + sss));
                        } else {
                            holder.setText(R.id.search_item_tv_name, name);
                        }

                        // The phone gets the same first-match highlight on its own. A query found
                        // only in the phone colors that field and leaves the name plain.
                        String phone = dataBean.getMobilePhone();
                        if (phone != null && search != null && phone.contains(search)) {
                            int indexOf = phone.indexOf(search);
                            int length = search.length();
                            String s = phone.substring(0, indexOf);
                            int color = SearchActivity.this.getResources().getColor(R.color.zeplin_deep_sky_blue);

                            String s1 = phone.substring(indexOf, length + indexOf);
                            String sss = phone.substring(length + indexOf, phone.length());

                            holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(s + "<font color=" + color + ">" + s1 + "</font>" + sss));
                        } else {
                            holder.setText(R.id.search_item_tv_phone, phone);
                        }

                        // The row shows the task date, formatted by DateUtil with this pattern,
                        // instead of the splicing car text used by types 2 and 3.
                        holder.setText(R.id.search_item_tv_date, DateUtil.longToDateString(dataBean.getDate(), "yyyy-MM-dd HH:mm"));
                        // Only these two gender codes set an icon; any other value leaves the
                        // image view untouched in this call.
                        if (10021001 == dataBean.getGender()) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_male);
                        } else if (10021002 == dataBean.getGender()) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_female);
                        }


                    }
                };
                lvSubscribe.setAdapter(commonAdapter);
                break;
            case "2":
                // Type 2 uses the search_item_sub layout and shows the splicing car text. Driver
                // and customer results share this adapter because both arrive as CustomerListBean.
                commonAdapter = new CommonAdapter<CustomerListBean.DataBean>(ContextHelper.getContext(), customerList, R.layout.search_item_sub) {
                    @Override
                    public void convert(final ViewHolder holder, CustomerListBean.DataBean dataBean, int position) {

                        //高亮显示搜索字段
                        String name = dataBean.getCustomerName();
                        if (name != null && search != null && name.contains(search)) {
                            int indexOf = name.indexOf(search);
                            int length = search.length();
                            String s = name.substring(0, indexOf);
                            int color = SearchActivity.this.getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String s1 = name.substring(indexOf, length + indexOf);
                            String sss = name.substring(length + indexOf, name.length());
                            holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(s + "<font color=" + color + ">" + s1 + "</font>" + sss));
                        } else {
                            holder.setText(R.id.search_item_tv_name, name);
                        }

                        String phone = dataBean.getMobilePhone();
                        if (phone != null && search != null && phone.contains(search)) {
                            int indexOf = phone.indexOf(search);
                            int length = search.length();
                            String s = phone.substring(0, indexOf);
                            int color = SearchActivity.this.getResources().getColor(R.color.zeplin_deep_sky_blue);

                            String s1 = phone.substring(indexOf, length + indexOf);
                            String sss = phone.substring(length + indexOf, phone.length());

                            holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(s + "<font color=" + color + ">" + s1 + "</font>" + sss));
                        } else {
                            holder.setText(R.id.search_item_tv_phone, phone);
                        }

                        holder.setText(R.id.search_item_tv_splicingCar, dataBean.getSplicingCar());
                        if (10021001 == dataBean.getGender()) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_male);
                        } else if (10021002 == dataBean.getGender()) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_female);
                        }


                    }
                };
                lvSubscribe.setAdapter(commonAdapter);
                break;
            case "3":
                // Leads reuse the type 2 layout and binding; only the bean type and backing list
                // differ.
                commonAdapter = new CommonAdapter<ThreadListBean.DataBean>(ContextHelper.getContext(), threadList, R.layout.search_item_sub) {
                    @Override
                    public void convert(final ViewHolder holder, ThreadListBean.DataBean dataBean, int position) {

                        //高亮显示搜索字段
                        String name = dataBean.getCustomerName();
                        if (name != null && search != null && name.contains(search)) {
                            int indexOf = name.indexOf(search);
                            int length = search.length();
                            String s = name.substring(0, indexOf);
                            int color = SearchActivity.this.getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String s1 = name.substring(indexOf, length + indexOf);
                            String sss = name.substring(length + indexOf, name.length());
                            holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(s + "<font color=" + color + ">" + s1 + "</font>" + sss));
                        } else {
                            holder.setText(R.id.search_item_tv_name, name);
                        }

                        String phone = dataBean.getMobilePhone();
                        if (phone != null && search != null && phone.contains(search)) {
                            int indexOf = phone.indexOf(search);
                            int length = search.length();
                            String s = phone.substring(0, indexOf);
                            int color = SearchActivity.this.getResources().getColor(R.color.zeplin_deep_sky_blue);

                            String s1 = phone.substring(indexOf, length + indexOf);
                            String sss = phone.substring(length + indexOf, phone.length());

                            holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(s + "<font color=" + color + ">" + s1 + "</font>" + sss));
                        } else {
                            holder.setText(R.id.search_item_tv_phone, phone);
                        }

                        holder.setText(R.id.search_item_tv_splicingCar, dataBean.getSplicingCar());
                        if (10021001 == dataBean.getGender()) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_male);
                        } else if (10021002 == dataBean.getGender()) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.icon_female);
                        }


                    }
                };
                lvSubscribe.setAdapter(commonAdapter);
                break;

        }
        // position indexes straight into the list chosen by status. That is the adapter's list,
        // because initList was called with the same value.
        lvSubscribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is handled only when isFastClick returns true; otherwise no result is
                // set and the screen stays open.
                if (ViewCanClickUtils.isFastClick()) {
                    switch (status) {
                        case "1":
                            taskList.get(position).toString();
                            // The task id goes first, and the fifth and sixth arguments are empty.
                            // Types 2 and 3 instead leave the first argument empty and pass the
                            // splicing car sixth.
                            clientBean = new SearchClientBean(taskList.get(position).getTaskId(), taskList.get(position).getCustomerName(), taskList.get(position).getMobilePhone(),
                                    taskList.get(position).getGender(), "",
                                    "", taskList.get(position).getBrandId(), taskList.get(position).getSeriesId(), taskList.get(position).getModelId(),
                                    taskList.get(position).getPackageId(),
                                    taskList.get(position).getColorId());
                            intent = new Intent();
                            intent.putExtra("clientBean", clientBean);
                            //设置返回值
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case "2":

                            // For the two test-drive callers, the result carries separate name,
                            // mobilePhone and customerId extras instead of a clientBean, so those
                            // callers must read these keys.
                            if ("TestDriveActivityBQ".equals(comeFrom) || "TestDriveActivity".equals(comeFrom)) {
                                Intent intent = new Intent();
                                intent.putExtra("name", customerList.get(position).getCustomerName());
                                intent.putExtra("mobilePhone", customerList.get(position).getMobilePhone());
                                intent.putExtra("customerId", customerList.get(position).getCustomerId());
                                //设置返回值
                                setResult(RESULT_OK, intent);
                                finish();

                            } else {
                                clientBean = new SearchClientBean("", customerList.get(position).getCustomerName(), customerList.get(position).getMobilePhone(),
                                        customerList.get(position).getGender(), "",
                                        customerList.get(position).getSplicingCar(), customerList.get(position).getBrandId(), customerList.get(position).getSeriesId(),
                                        customerList.get(position).getModelId(), customerList.get(position).getPackageId(),
                                        customerList.get(position).getColorId());
                                Intent intent = new Intent();
                                intent.putExtra("clientBean", clientBean);
                                //设置返回值
                                setResult(RESULT_OK, intent);
                                finish();

                            }

                            break;
                        case "3":
                            // Leads build the bean with the same argument layout as the
                            // non-test-drive customer branch, read from threadList.
                            clientBean = new SearchClientBean("", threadList.get(position).getCustomerName(), threadList.get(position).getMobilePhone(),
                                    threadList.get(position).getGender(), "",
                                    threadList.get(position).getSplicingCar(), threadList.get(position).getBrandId(), threadList.get(position).getSeriesId(),
                                    threadList.get(position).getModelId(), threadList.get(position).getPackageId(),
                                    threadList.get(position).getColorId());
                            Intent intent = new Intent();
                            intent.putExtra("clientBean", clientBean);
                            //设置返回值
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                    }

                }
                // Tracking runs for every item click, including ones skipped by the fast-click
                // check.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });


    }


    /**
     * img_qc closes only this screen. ll_cancel also closes SearchFlowActivity through its static
     * instance when that is set.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;

            case R.id.search_img_delete:
                // Clearing fires afterTextChanged, which hides this icon. It does not rerun the
                // query, so the previous results stay listed.
                editSearchFlow.setText("");
                break;

            case R.id.ll_cancel:
                //点击取消，关闭搜索流程页面和当前页面
                if (SearchFlowActivity.instance != null) {
                    SearchFlowActivity.instance.finish();
                }

                finish();
                break;
        }
        // Tracking runs after the switch for every clicked view, including ids the switch does not
        // handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the focused view and the event go to isShouldHideKeyBord. When it
        // returns true, hideSoftInput receives that view's window token.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed to super, so the touch still reaches its target after the
        // keyboard check.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs the appointment query with srarchKey. On a successful response with data, it stores the
     * list in taskList and rebuilds the list view; a failed or empty response leaves the earlier
     * rows shown. The status argument is only passed on to initList.
     */
    @SuppressLint("CheckResult")
    private void doGetTaskList(String srarchKey, final String status) {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        CustomerApi appointmentApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        // CommonSubscriber receives the loading dialog shown above along with this activity.
        appointmentApi.getTaskList(srarchKey).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TaskListBean>(loading, this) {

            @Override
            public void onNext(TaskListBean taskListBean) {
                if (taskListBean.isSuccess() && taskListBean.getData() != null) {//有数据
                    taskList = taskListBean.getData();
                    initList(status);
                }
            }
        });
    }

    /**
     * Same flow as doGetTaskList for the customer endpoint, writing customerList and rebuilding
     * with the type 2 adapter.
     */
    @SuppressLint("CheckResult")
    private void doGetCustomerList(String srarchKey, final String status) {

        CustomerApi appointmentApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        appointmentApi.getCustomerList(srarchKey).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CustomerListBean>(loading, this) {

            @Override
            public void onNext(CustomerListBean customerListBean) {
                if (customerListBean.isSuccess() && customerListBean.getData() != null) {//有数据
                    customerList = customerListBean.getData();
                    initList(status);
                }
            }
        });
    }

    /**
     * Driver endpoint used for the test-drive callers. It answers with CustomerListBean, so its
     * rows fill customerList and reuse the type 2 adapter.
     */
    @SuppressLint("CheckResult")
    private void doGetDriverList(String srarchKey, final String status) {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        CustomerApi appointmentApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        appointmentApi.getDriverList(srarchKey).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CustomerListBean>(loading, this) {

            @Override
            public void onNext(CustomerListBean customerListBean) {
                if (customerListBean.isSuccess() && customerListBean.getData() != null) {//有数据
                    customerList = customerListBean.getData();
                    initList(status);
                }
            }
        });
    }

    /**
     * Lead endpoint. A successful response with data goes to threadList and the type 3 adapter.
     */
    @SuppressLint("CheckResult")
    private void doGetClueList(String srarchKey, final String status) {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        CustomerApi appointmentApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        appointmentApi.getClueList(srarchKey).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ThreadListBean>(loading, this) {

            @Override
            public void onNext(ThreadListBean threadListBean) {
                if (threadListBean.isSuccess() && threadListBean.getData() != null) {//有数据
                    threadList = threadListBean.getData();
                    initList(status);
                }
            }
        });
    }
}
