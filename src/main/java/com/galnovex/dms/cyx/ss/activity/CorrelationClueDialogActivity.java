/*
 * Shows, as a sheet anchored to the bottom of the screen and two thirds of nowheight tall, the
 * clues related to one customer business record and phone number passed in the launching Intent.
 * onCreate binds the views, builds the row adapter over the shared list, requests the data, wires
 * the close button and reads close animations from the theme. The network response appends rows
 * into list and switches between the ListView and the empty-state layout. Tapping a row opens
 * SearchClueIndexActivity for that row's id, and finish plays the theme's close animations.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.RelateClueListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class CorrelationClueDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Animation resource ids are read from the theme in initAnim and passed to
     * overridePendingTransition in finish. They stay 0 if the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.recycle_view)
    ListView recycleView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private String customerBusinessId,mobilePhone;
    /**
     * Backing rows for mAdapter. getListData only appends to this list and nothing here removes
     * from it.
     */
    private List<RelateClueListBean.DataBean> list = new ArrayList<>();
    private CommonAdapter<RelateClueListBean.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlation_clue_dialog);
        ButterKnife.bind(this);
        // The window height is two thirds of nowheight, a value inherited from BaseActivity. For
        // example, 1800 gives 1200, and integer division rounds down, so 1000 gives 666.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight * 2 / 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        mobilePhone=getIntent().getStringExtra("mobilePhone");
        // initBind must run before getListData because the response handler calls
        // mAdapter.notifyDataSetChanged. Both rely on the views bound by ButterKnife.bind above.
        initBind();
        getListData();
        initListener();
        initAnim();
    }

    private void initBind() {
        mAdapter = new CommonAdapter<RelateClueListBean.DataBean>(ContextHelper.getContext(), list, R.layout.item_relate_clue_list) {
            @Override
            public void convert(ViewHolder holder, RelateClueListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_user_name, dataBean.getContactName());
                holder.setText(R.id.tv_phone, dataBean.getMobilePhone());
                holder.setText(R.id.tv_personal, dataBean.getConsultantTele());
                //意向车型
                if (TextUtils.isEmpty(dataBean.getInteBrandName())) {
                    // Car style joins brand, series, type, year style and colour in that order,
                    // stopping at the first empty part. Brand A, series B, an empty type and year
                    // style Y shows AB. An empty brand blanks the field.
                    holder.setText(R.id.tv_car_style, "");
                } else if (TextUtils.isEmpty(dataBean.getInteCarSeriesName())) {
                    holder.setText(R.id.tv_car_style, dataBean.getInteBrandName());
                } else if (TextUtils.isEmpty(dataBean.getInteCarTypeName())) {
                    holder.setText(R.id.tv_car_style, dataBean.getInteBrandName() + dataBean.getInteCarSeriesName());
                } else if (TextUtils.isEmpty(dataBean.getInteYearStyleName())) {
                    holder.setText(R.id.tv_car_style, dataBean.getInteBrandName() + dataBean.getInteCarSeriesName() + dataBean.getInteCarTypeName());
                } else if (TextUtils.isEmpty(dataBean.getInteColourName())) {
                    holder.setText(R.id.tv_car_style, dataBean.getInteBrandName() + dataBean.getInteCarSeriesName() + dataBean.getInteCarTypeName() + dataBean.getInteYearStyleName());
                } else {
                    holder.setText(R.id.tv_car_style, dataBean.getInteBrandName() + dataBean.getInteCarSeriesName() + dataBean.getInteCarTypeName() + dataBean.getInteYearStyleName() + dataBean.getInteColourName());
                }
                //性别
                if (TextUtils.isEmpty(dataBean.getGender())) {
                    // An empty gender hides the sex block. 10021001 and 10021002 show it with
                    // icon_male and icon_female, and 10021003 hides it. Any other value leaves the
                    // block's visibility and image as they were.
                    holder.setVisible(R.id.ll_sex, false);
                } else if ("10021001".equals(dataBean.getGender())) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(dataBean.getGender())) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(dataBean.getGender())) {
                    holder.setVisible(R.id.ll_sex, false);
                }
                //意向级别
                if (TextUtils.isEmpty(dataBean.getIntentLevel())) {
                    // intentLevel takes priority, and temperature decides only when it is empty.
                    // The level block is hidden when both are empty. Either code is turned into
                    // display text by SqlLiteUtil.getTcNameByCode.
                    if (!TextUtils.isEmpty(dataBean.getTemperature())) {
                        holder.setVisible(R.id.ll_level, true);
                        holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(CorrelationClueDialogActivity.this, String.valueOf(dataBean.getTemperature())));
                    } else {
                        holder.setVisible(R.id.ll_level, false);
                    }
                } else {
                    holder.setVisible(R.id.ll_level, true);
                    holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(CorrelationClueDialogActivity.this, String.valueOf(dataBean.getIntentLevel())));
                }
                //创建时间
                if (!TextUtils.isEmpty(dataBean.getCreatedAt())) {
                    // createdAt is parsed with Long.valueOf and formatted by DateUtil. A date
                    // matching DateUtil.getToday shows only HH:mm, one in the year from
                    // DateUtil.getYear shows MM-dd HH:mm, and anything else shows the full
                    // yyyy-MM-dd HH:mm.
                    if (DateUtil.longToDateString(Long.valueOf(dataBean.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(dataBean.getCreatedAt()), "HH:mm"));
                    } else {
                        if (DateUtil.longToDateString(Long.valueOf(dataBean.getCreatedAt()), "yyyy").equals(DateUtil.getYear())) {
                            holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(dataBean.getCreatedAt()), "MM-dd HH:mm"));
                        } else {
                            holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(dataBean.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                        }
                    }
                } else {
                    holder.setText(R.id.tv_date, "");
                }
            }
        };

        recycleView.setAdapter(mAdapter);
        recycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // UIUtils.isFastClick suppresses a rapid repeat tap, while the analytics call
                // below still runs for every tap. The clicked row's id is sent on as
                // customerBusinessId.
                if (!UIUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(),SearchClueIndexActivity.class)
                    .putExtra("customerBusinessId",list.get(position).getId()));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void initListener() {
        reasonWx.setOnClickListener(this);
    }

    private void initAnim() {

        // The theme's windowAnimationStyle gives the style resource that holds the activity close
        // animations. getResourceId falls back to 0 when the attribute is absent.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});

        int resId = a.getResourceId(0, 0);

        // Each TypedArray is recycled as soon as its values are read.
        a.recycle();


        TypedArray animation = getTheme().obtainStyledAttributes(resId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation,
        });
        // Indexes 0 and 1 follow the order of the attribute array above, and a missing attribute
        // yields 0.
        activityCloseEnterAnimation = animation.getResourceId(0, 0);
        activityCloseExitAnimation = animation.getResourceId(1, 0);
        animation.recycle();
        // Gravity and full width are set again, and setAttributes pushes the edited params to the
        // window.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden right after super.finish so it applies to this close. With
        // ids of 0, no animation is used.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);    //设置关闭时的动画
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the close image is registered with this listener, and the analytics call runs for
        // every click.
        if (view.getId() == R.id.reason_wx) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getListData(){
        // Requests related clues for the customerBusinessId and mobilePhone extras.
        // RxUtils.rxSchedulerHelper sets the threads, and CommonSubscriber receives the loading
        // view and this activity.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryRelateClueList(customerBusinessId,mobilePhone).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<RelateClueListBean>(loading,this) {
                    @Override
                    public void onNext(RelateClueListBean listBean) {
                        // Null data shows the empty-state layout without touching the adapter. An
                        // empty non-null list reaches the same layout through the size check after
                        // the loop.
                        if (listBean.getData()!=null){
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                list.add(listBean.getData().get(i));
                                Log.e(" 我的待办", list.toString());
                            }

                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }

                    }

                });
    }
}
