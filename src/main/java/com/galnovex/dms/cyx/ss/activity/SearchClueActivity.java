/*
 * Shows a paged, searchable list of clues that can be filtered by three yes/no statuses, and opens
 * a clue's detail screen when a row is tapped. The search text, page number and filter ids are
 * fields shared by the list, the search box, the filter popup and the refresh layout. Each of
 * these resets or advances the page, clears the list when it starts over, and calls getListData,
 * which appends the server's records to the list the adapter shows. The filter popup is rebuilt on
 * every tap of the filter icon. Its tick marks are kept in three field lists, so they carry over
 * from one popup to the next.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SearchClueDataBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * 检索线索
 */
public class SearchClueActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.img_qc)
    ImageView imgQc;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.tv_potential_customer)
    TextView tvPotentialCustomer;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private DialogCenterLoading mLoading;
    /**
     * The adapter is built over the clue list itself, so adding to or clearing clue and then
     * calling notifyDataSetChanged is how rows change on screen.
     */
    private BaseQuickAdapter<SearchClueDataBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * The last submitted search text. It is sent with every page and is also the substring
     * highlighted in names and phone numbers, so text that is typed but not submitted changes
     * neither.
     */
    private String search = "";
    private List<SearchClueDataBean.DataBean.RecordsBean> clue = new ArrayList<>();
    /**
     * Page size sent with each request. current is the 1-based page number: 1 starts a fresh list,
     * and each load-more adds one.
     */
    private int size = 10;
    private int current = 1;
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset, btnOk;
    private MyGridView arriveStatus, driverStatus, priceStatus;
    private MultipleChoiceAdapter arriveStatusAdapter, driverStatusAdapter, priceStatusAdapter;
    /**
     * The ids picked in the popup. Each is null until first set, and "" once a selection is
     * cleared or reset. Both count as no filter in the icon checks.
     */
    private String driverStatusId, arriveStatusId, priceStatusId;
    /**
     * The filters that the list's first page was asked with. Later pages are asked with these, so
     * ticks that the popup kept when it was closed by a tap outside it (or the back key), without
     * 确定, stay out of a list already shown.
     */
    private String listDriverStatusId, listArriveStatusId, listPriceStatusId;
    private ScrollView scrollView;
    private LinearLayout llInner;


    /**
     * Option lists for the three filter grids. Each PopListBean's type flag is the tick mark
     * shown, and these lists outlive any single popup.
     */
    private List<PopListBean> arriveStatusList = new ArrayList<>();
    private List<PopListBean> driverStatusList = new ArrayList<>();
    private List<PopListBean> priceStatusList = new ArrayList<>();

    /**
     * 不支持输入表情
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // When the inserted text has any match for the pattern, the whole insert is replaced by ""
        // and a toast shows. Returning null keeps the text exactly as typed.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * The views are bound before initView runs, because initView starts a load and wires listeners
     * on those views. The loading dialog is also created first, since getListData shows it
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_clue);
        UIUtils.setStatusBarColor(SearchClueActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(SearchClueActivity.this, true);
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(SearchClueActivity.this);
        initView();
    }

    /**
     * The first load is started with an empty search before the adapter exists. Its records are
     * appended to clue, which the adapter then shows once it is created from that same list.
     */
    private void initView() {
        getListData(search);
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
        driverStatusList = new ArrayList<>();
        driverStatusList.add(new PopListBean("未试驾", false, "0"));
        driverStatusList.add(new PopListBean("已试驾", false, "1"));
        priceStatusList = new ArrayList<>();
        priceStatusList.add(new PopListBean("未报价", false, "0"));
        priceStatusList.add(new PopListBean("已报价", false, "1"));
        imgQc.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);
        tvPotentialCustomer.setVisibility(View.GONE);
        imgFilter.setOnClickListener(this);
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon appears only while the box has text.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        // Only the keyboard's search action submits. It starts over at page 1 with the trimmed
        // text, and returning true marks the action as handled. Any other action returns false so
        // normal handling goes on.
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    current = 1;
                    search = editSearchFlow.getText().toString().trim();
                    clue.clear();
                    getListData(search);
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(SearchClueActivity.this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<SearchClueDataBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.clue_search_item_all, clue) {
            @Override
            protected void convert(BaseViewHolder helper, SearchClueDataBean.DataBean.RecordsBean item) {
                if (!TextUtils.isEmpty(item.getCaeateAt())) {
                    if (DateUtil.longToDateString(Long.valueOf(item.getCaeateAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCaeateAt()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getCaeateAt()), "yyyy").equals(DateUtil.getYear())) {
                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCaeateAt()), "MM-dd HH:mm"));
                    } else {
                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCaeateAt()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    helper.setText(R.id.tv_subscribe, "");
                }

                //客户姓名
                String customerName = item.getCustomerName();
                // Only the first match is coloured. For example, with name "Zhang Wei" and search
                // "Wei", i is 6 and length is 3, giving "Zhang ", "Wei" and "" with the middle
                // part wrapped in a font tag. An empty search still matches, at index 0 with an
                // empty coloured part, so the name shows unchanged.
                if (customerName != null && customerName.contains(search)) {
                    int i = customerName.indexOf(search);
                    int length = search.length();
                    String substring1 = customerName.substring(0, i);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String substring2 = customerName.substring(i, length + i);
                    String substring3 = customerName.substring(length + i, customerName.length());
                    helper.setText(R.id.tv_user_name, Html.fromHtml(substring1 + "<font color=" + color + ">" + substring2 + "</font>" + substring3));
                } else {
                    helper.setText(R.id.tv_user_name, customerName);
                }
                //客户电话
                String mobilePhone = item.getMobilePhone();
                // Phone numbers use the same first-match split as the name above.
                if (mobilePhone != null && mobilePhone.contains(search)) {
                    int i = mobilePhone.indexOf(search);
                    int length = search.length();
                    String substring1 = mobilePhone.substring(0, i);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String substring2 = mobilePhone.substring(i, length + i);
                    String substring3 = mobilePhone.substring(length + i, mobilePhone.length());
                    helper.setText(R.id.tv_phone, Html.fromHtml(substring1 + "<font color=" + color + ">" + substring2 + "</font>" + substring3));
                } else {
                    helper.setText(R.id.tv_phone, mobilePhone);
                }
                //性别
                int gender = item.getGender();
                // Each of the two known gender codes shows ll_sex with its own icon. Any other
                // value hides the block.
                if (10021001 == gender) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    helper.setGone(R.id.ll_sex, false);
                }
                //客户意向等级（A/B/C/D）
                if (TextUtils.isEmpty(item.getIntentLevel())) {
                    if (!TextUtils.isEmpty(item.getTemperature())) {
                        helper.setGone(R.id.ll_level, true);
                        String tcNameByType = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getTemperature()));
                        helper.setText(R.id.tv_level, tcNameByType);
                    } else {
                        helper.setGone(R.id.ll_level, false);
                    }
                } else {
                    helper.setGone(R.id.ll_level, true);
                    // The level code is turned into its display name through SqlLiteUtil. It is
                    // that name, not the raw code, that is compared with H, A, B, C and D to pick
                    // the badge shape. Any other name gets the plain shape and level text colour.
                    String code = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), (item.getIntentLevel()));
                    helper.setText(R.id.tv_level, code);
                    if ("H".equals(code)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(code)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(code)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(code)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(code)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                }
                if (!TextUtils.isEmpty(item.getClueStatus())) {
                    String leadsStatus = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getClueStatus()));
                    helper.setText(R.id.tv_status, leadsStatus);
                } else {
                    helper.setText(R.id.tv_status, "");
                }
                helper.setText(R.id.tv_car_style, item.getBrandSeriesColor());
            }
        };
        recycleView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // isFastClick drops rapid repeat taps, so one tap opens one detail screen. The
        // customerBusinessId comes from the clue row at the tapped position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UIUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), SearchClueIndexActivity.class).putExtra("customerBusinessId", clue.get(position).getCustomerBusinessId()));
                }
            }
        });

    }

    /**
     * 获取列表数据
     */
    private void getListData(String search) {
        // The dialog is closed again in both onNext and onError, so each request shows it once and
        // hides it once.
        mLoading.show();
        // The filters are fixed only when a fresh list starts. Later pages reuse those saved
        // values, so every page of one list is asked with the same filters.
        if (current == 1) {
            listArriveStatusId = arriveStatusId;
            listPriceStatusId = priceStatusId;
            listDriverStatusId = driverStatusId;
        }
        RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit().create(CustomerApi.class)
                .queryClueListByCustomerOrPhone(
                        "",
                        current,
                        size,
                        search,
                        listArriveStatusId,
                        listPriceStatusId,
                        listDriverStatusId
                )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SearchClueDataBean>(loading, ContextHelper.getContext()) {

                    @Override
                    public void onNext(SearchClueDataBean baseModel) {
                        mLoading.close();
                        // On success the new page's records are appended to clue. The empty view
                        // is chosen by the whole list's size, not by this page's size, so an empty
                        // page after full ones keeps the list visible.
                        if (baseModel.isSuccess() && baseModel.getData() != null) {
                            for (int i = 0; i < baseModel.getData().getRecords().size(); i++) {
                                clue.add(baseModel.getData().getRecords().get(i));
                            }
                            if (clue.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Both finish calls are made whichever gesture started the request, so
                            // neither the refresh nor the load-more indicator is left spinning.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // The tip only shows for a first page. It reports the server's total
                            // count rather than the number of records on the page, for example
                            // "更新了42条新内容" when the total is 42.
                            if (current == 1) {
                                if (baseModel.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + baseModel.getData().getTotal() + "条新内容");
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        // A failed load-more rolls the page back, so the next load-more asks for
                        // the same page again. For example, if page 3 fails, current goes back to
                        // 2 and the next onLoadMore asks for 3 again. A failed page 1 stays at 1.
                        if (current > 1) {
                            current = current - 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }

                    }
                });

    }

    /**
     * All clicks from the screen and the popup come through here. Every branch that changes the
     * list sets current to 1 and clears clue before calling getListData, which is what makes the
     * request a fresh first page.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;
            // Clearing the box also clears the search and reloads unfiltered by text. The current
            // popup filters stay in force.
            case R.id.search_img_delete:
                editSearchFlow.setText("");
                search = "";
                current = 1;
                clue.clear();
                getListData(search);
                break;
            // Request code 1 is the one onActivityResult watches, so a successful add reloads the
            // list.
            case R.id.tv_potential_customer:
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(ContextHelper.getContext(), ClueAddActivity.class), 1);
                }
                break;
            case R.id.img_filter:
                if (!UIUtils.isFastClick()) {
                    setDialog();
                }
                break;
            // The dismiss control behaves like 确定: it sets the icon from the current picks,
            // reloads page 1 with them and closes the popup.
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId) && TextUtils.isEmpty(priceStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));

                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));

                }
                clue.clear();
                current = 1;
                getListData(search);
                popupWindow.dismiss();
                break;
            // Reset sets all three ids to "" and clears every tick before reloading. The list is
            // therefore asked with no status filters, and the dismiss listener then shows the
            // plain icon.
            case R.id.btn_reset:
                /**
                 * 重置
                 */
                setBtnCannotPress();
                clue.clear();
                current = 1;
                getListData(search);
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId) && TextUtils.isEmpty(priceStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                clue.clear();
                current = 1;
                getListData(search);
                popupWindow.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On each finger-down, the focused view and the event go to isShouldHideKeyBord, and when it
     * agrees the keyboard is hidden through that view's window token. Every event is still passed
     * to super, so the touch also reaches its target.
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks for the next page without clearing. The records are appended, and the filters saved for
     * page 1 are reused.
     */
    @Override
    public void onLoadMore(@NotNull final RefreshLayout refreshlayout) {
        current = current + 1;
        getListData(search);
    }

    /**
     * Pull-to-refresh starts over: the page goes back to 1, the list is cleared, and the current
     * popup picks become the list's filters.
     */
    @Override
    public void onRefresh(@NotNull final RefreshLayout refreshlayout) {
        current = 1;
        clue.clear();
        getListData(search);
    }

    /**
     * 点击弹框显示的Dialog
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A new popup and new grid adapters are built on each open. Ticks still appear because the
        // option lists are fields that keep their type flags.
        View view = LayoutInflater.from(SearchClueActivity.this).inflate(R.layout.search_clue_list_record_filter, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background drawable together with outside-touchable lets a tap outside
        // close the popup. The touch interceptor returns false, so no touch is swallowed.
        final ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw); //设置背景
        popupWindow.setOutsideTouchable(true); //设置点击PopupWindow以外的区域可以让PopupWindow dismiss掉
        // Closing the popup in any way, including a tap outside or the back key, sets the filter
        // icon from the current picks. The list is reloaded only by the dismiss control, reset and
        // 确定.
        popupWindow.setOnDismissListener(() -> {
            //添加pop窗口关闭事件
            if (TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId) && TextUtils.isEmpty(priceStatusId)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));

            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and up, the height is set to the space below the search bar, which keeps the
        // popup from covering the navigation bar. For example, with a decor height of 2000, the
        // bar's bottom at 300 and a 100-pixel navigation bar, the height is 1600, or 1700 when no
        // navigation bar is found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int mStatusBarHeight = (!DeviceUtils.checkDeviceHasNavigationBar(this)) ? getWindow().getDecorView().getHeight() - rect.bottom
                    : getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;

            popupWindow.setHeight(mStatusBarHeight);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // The click listeners are wired after popInitView has found the buttons, because they are
        // null until then.
        initListenerPop();
    }

    /**
     * All three popup buttons go to this activity's onClick, which tells them apart by view id.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * 初始化弹出窗口的内容视图
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        /**
         *  到店情况
         */
        arriveStatus = (MyGridView) view.findViewById(R.id.arrive_status);
        /**
         * 试驾情况
         */
        driverStatus = (MyGridView) view.findViewById(R.id.driver_status);
        /**
         * 报价情况
         */
        priceStatus = (MyGridView) view.findViewById(R.id.price_status);
        scrollToBottom(scrollView, llInner);

        arriveStatusAdapter = new MultipleChoiceAdapter(SearchClueActivity.this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = indexOfId(arriveStatusList, arriveStatusId);


            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, starting from no pick (-1), tapping item 1 marks it and sets the id
                // from its getEmployeeNo(). Tapping item 1 again clears the mark and sets the id
                // to "". Tapping item 0 instead moves the mark to item 0.
                for (PopListBean cityBean : arriveStatusList) {
                    cityBean.setType(false);
                }
                // This is a single choice with toggling. Tapping the selected item clears it and
                // sets the id to "". Tapping another item moves the mark to it. currentNum belongs
                // to this listener and starts at the stored selection every time the popup is rebuilt.
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean cityBean : arriveStatusList) {
                        cityBean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean cityBean : arriveStatusList) {
                        cityBean.setType(false);
                    }
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                }
                // The id is updated on every tap, not when 确定 is pressed, so the field always
                // holds what the grid currently shows.
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            }
        });

        driverStatusAdapter = new MultipleChoiceAdapter(SearchClueActivity.this, driverStatusList);
        driverStatus.setAdapter(driverStatusAdapter);
        // The driving grid uses the same toggling single choice as the arrival grid, with its own
        // currentNum. It writes driverStatusId.
        driverStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = indexOfId(driverStatusList, driverStatusId);


            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean cityBean : driverStatusList) {
                    cityBean.setType(false);
                }
                if (currentNum == -1) {
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean cityBean : driverStatusList) {
                        cityBean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean cityBean : driverStatusList) {
                        cityBean.setType(false);
                    }
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    driverStatusId = "";
                } else {
                    driverStatusId = driverStatusList.get(currentNum).getEmployeeNo();
                }
                driverStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        priceStatusAdapter = new MultipleChoiceAdapter(SearchClueActivity.this, priceStatusList);
        priceStatus.setAdapter(priceStatusAdapter);


        // The quote grid uses the same toggling single choice as the arrival grid and writes
        // priceStatusId.
        priceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = indexOfId(priceStatusList, priceStatusId);


            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean cityBean : priceStatusList) {
                    cityBean.setType(false);
                }
                if (currentNum == -1) {
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean cityBean : priceStatusList) {
                        cityBean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean cityBean : priceStatusList) {
                        cityBean.setType(false);
                    }
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    priceStatusId = "";
                } else {
                    priceStatusId = priceStatusList.get(currentNum).getEmployeeNo();
                }
                priceStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    /**
     * The scroll is posted to the thread's Handler, so it runs after the current layout pass. It
     * then moves target back to its top-left. If either view is null, the posted task does
     * nothing.
     */
    public static void scrollToBottom(final View target, final View container) {
        Handler handler = new Handler();
        handler.post(() -> {
            if (target == null || container == null) {
                return;
            }
            target.scrollTo(0, 0);
        });
    }

    /**
     * 重置按钮的不可点击操作
     */
    private void setBtnCannotPress() {
        arriveStatusId = "";
        driverStatusId = "";
        priceStatusId = "";
        // Only the reset and 确定 buttons' colours are swapped here, to show reset as the active
        // button.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean popListBean : arriveStatusList) {
            popListBean.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : driverStatusList) {
            popListBean.setType(false);
        }
        driverStatusAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : priceStatusList) {
            popListBean.setType(false);
        }
        priceStatusAdapter.notifyDataSetChanged();
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches the request code used when ClueAddActivity is opened from onClick. Only a
        // RESULT_OK reply reloads the list from page 1 with the current search and filters.
        if (resultCode == RESULT_OK && requestCode == 1) {
            current = 1;
            clue.clear();
            getListData(search);
        }
    }
}
