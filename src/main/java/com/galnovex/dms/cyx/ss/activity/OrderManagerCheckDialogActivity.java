/*
 * Shows a bottom sheet, two thirds of nowheight tall, that lists the history entries passed in the
 * "listHistory" extra. Each row shows the creation time and a status text looked up with
 * SqlLiteUtil; for some status codes it adds the operator's name and role and an optional remark
 * with a prefix. Tapping reason_wx closes the sheet, and the overridden finish applies the theme's
 * close animations read in initAnim.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class OrderManagerCheckDialogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.recycle_view)
    ListView recycleView;


    private List<ManagerCheckDetailData.DataBean> listHistory;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private CommonAdapter<ManagerCheckDetailData.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_manager_check_dialog_activity);

        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, nowheight * 2 / 3); //宽高
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // The caller must put a Serializable list of ManagerCheckDetailData.DataBean under
        // "listHistory"; this cast is unchecked.
        listHistory = (List<ManagerCheckDetailData.DataBean>) getIntent().getSerializableExtra("listHistory");

        initBind();
        initListener();
        initAnim();
    }

    private void initBind() {
        // convert runs for each visible row. ListView reuses row views, so every branch below sets
        // the visibility of tv_remark explicitly instead of relying on what an earlier row left
        // behind.
        mAdapter = new CommonAdapter<ManagerCheckDetailData.DataBean>(ContextHelper.getContext(), listHistory, R.layout.item_order_manager_check_list) {
            @Override
            public void convert(ViewHolder holder, ManagerCheckDetailData.DataBean item, int position) {
                // createdAt is converted with Long.valueOf and formatted as yyyy-MM-dd HH:mm.
                holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()),"yyyy-MM-dd HH:mm"));
                String status = SqlLiteUtil.getTcNameByCode(OrderManagerCheckDialogActivity.this, item.getOrderStatus());
                String name = item.getCreatedName();
                String role = SqlLiteUtil.getTcNameByCode(OrderManagerCheckDialogActivity.this, item.getOperationRole());
                // For these six codes the row shows only the status text, with no name, role or
                // remark.
                if ("14041002".equals(item.getOrderStatus())|| "14041015".equals(item.getOrderStatus())|| "14041027".equals(item.getOrderStatus())|| "14041017".equals(item.getOrderStatus())
                    || "14041010".equals(item.getOrderStatus())|| "14041014".equals(item.getOrderStatus())){
                    holder.setVisible(R.id.tv_remark, false);
                    holder.setText(R.id.tv_content,status);
                }else if ("14041003".equals(item.getOrderStatus())||"14041004".equals(item.getOrderStatus())||"14041016".equals(item.getOrderStatus())||"14041018".equals(item.getOrderStatus())){

                    // Role is checked before name. For example, an empty role and name "A" give "S
                    // |  A", an empty name with role "R" gives "S", and both present give "S  |
                    // A(R)".
                    if(TextUtils.isEmpty(role)){
                        holder.setText(R.id.tv_content, status + "  |  " + name);
                    }else if(TextUtils.isEmpty(name)){
                        holder.setText(R.id.tv_content, status);
                    }else{
                        holder.setText(R.id.tv_content, status + "  |  " + name+"("+role+")");
                    }
                    // The four codes in this branch split into two pairs, so a non-empty remark
                    // always gets one of the two prefixes.
                    if (!TextUtils.isEmpty(item.getRemark())) {
                        holder.setVisible(R.id.tv_remark, true);
                        if ("14041003".equals(item.getOrderStatus())||"14041018".equals(item.getOrderStatus())) {
                            holder.setText(R.id.tv_remark, "同意原因：" + item.getRemark());
                        } else if ("14041004".equals(item.getOrderStatus())||"14041016".equals(item.getOrderStatus()) ) {
                            holder.setText(R.id.tv_remark, "驳回原因：" + item.getRemark());
                        }
                    } else {
                        holder.setVisible(R.id.tv_remark, false);
                    }
                }else{
                    // Any other status code, including null, falls back to the status text alone.
                    holder.setVisible(R.id.tv_remark, false);
                    holder.setText(R.id.tv_content,status);
                }

            }
        };
        recycleView.setAdapter(mAdapter);

    }

    private void initListener() {
        reasonWx.setOnClickListener(this);

    }

    private void initAnim() {
        TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});

        int windowAnimId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();

        TypedArray windowAnimStyle = getTheme().obtainStyledAttributes(windowAnimId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = windowAnimStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowAnimStyle.getResourceId(1, 0);
        windowAnimStyle.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(wl);
    }

    /**
     * Every finish, including the one triggered by onClick, plays the close animations, which
     * initAnim must already have read from the theme.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Only reason_wx has a case; the tracking call runs for every click.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_wx:
                OrderManagerCheckDialogActivity.this.finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
