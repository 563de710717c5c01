/*
 * Shows a detail screen, docked at the bottom, for one SeclectInfoBean.Data passed in the
 * "listHistory" extra. onCreate sizes the window to full width and two thirds of nowheight at the
 * bottom of the screen. It fills the price and product code texts when they are not empty. It then
 * lists the data's car config details with their value and description. initAnim reads the theme's
 * close animations so that finish plays them, whether it is called from the reason_wx view or
 * elsewhere.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.SeclectInfoBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class e9SelctInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.recycle_view)
    ListView recycleView;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    private CommonAdapter<SeclectInfoBean.Data.CarConfigDetails> mAdapter;
    protected int activityCloseEnterAnimation; // activity 关闭时的进入动画
    protected int activityCloseExitAnimation; // activity 关闭时的退出动画
    /**
     * Must be present in the intent, because onCreate and initBind use it without a null check.
     */
    private SeclectInfoBean.Data data;
    private TextView tvProductNodeCode;
    private TextView tvCarPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e9_info_dialog);
        ButterKnife.bind(this);

        // nowheight is inherited from BaseActivity. For example, 1800 gives a window 1200 pixels
        // tall; integer math multiplies first, so 1000 gives 666.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight * 2 / 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        tvProductNodeCode = findViewById(R.id.tvProductNodeCode);
        tvCarPrice = findViewById(R.id.tvCarPrice);

        data = (SeclectInfoBean.Data) getIntent().getSerializableExtra("listHistory");
        // An empty or null value leaves the matching text view as the layout defines it.
        if (!TextUtils.isEmpty(data.getCarPrice())){
            tvCarPrice.setText(data.getCarPrice());
        }if (!TextUtils.isEmpty(data.getProductNodeCode())){
            tvProductNodeCode.setText(data.getProductNodeCode());
        }
        initBind();
        initListener();
        initAnim();
    }

    private void initBind() {
        // The adapter is built with the ContextHelper context rather than this activity, and its
        // rows come straight from data.getCarConfigDetails().
        mAdapter = new CommonAdapter<SeclectInfoBean.Data.CarConfigDetails>(ContextHelper.getContext(), data.getCarConfigDetails(), R.layout.item_seclet_info_list) {
            @Override
            public void convert(ViewHolder holder, SeclectInfoBean.Data.CarConfigDetails item, int position) {
                holder.setText(R.id.tv_content, item.getValue());
                holder.setText(R.id.tv_remark, item.getDesc());
            }
        };
        recycleView.setAdapter(mAdapter);
    }

    private void initListener() {
        reasonWx.setOnClickListener(this);
    }

    private void initAnim() {
        /*获取到样式文件*/
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Gives the theme's windowAnimationStyle resource id, or 0 if the theme sets none.
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        /*获取Activity关闭时的动画*/
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation,
        });
        /*进入和退出的动画*/
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        // Both ids default to 0 when the style lacks them, and overridePendingTransition treats 0
        // as no animation.
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        // Sets the bottom gravity and full width again, after the animation ids have been read.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(layoutParams);

    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the close animation ids read in initAnim replace the default
        // transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // initListener registers this listener only on reason_wx; the id check keeps any other
        // view from closing the screen.
        if (v.getId() == R.id.reason_wx) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
