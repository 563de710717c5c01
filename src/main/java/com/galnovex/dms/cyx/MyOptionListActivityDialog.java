/*
 * Shows a bottom-anchored dialog listing the RepeatPhoneListBean.DataBean items passed in the
 * intent, lets the user pick one, and returns that item's position to the caller. initToolbar
 * sizes the window and reads the extras into mData. initEventAndData builds the adapter and hands
 * it mData. The selection lives both in each item's choose flag and in the adapter's selected
 * index, and the click handler keeps the two in step.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.adapters.MyOptionSelectedAdapter;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.utils.AppUtil;

import java.util.List;

public class MyOptionListActivityDialog extends BaseActivity {

    @BindView(R.id.olad_tv_title)
    TextView oladTvTitle;
    @BindView(R.id.olad_iv_close)
    ImageView ivClose;
    @BindView(R.id.olad_recyclerView)
    RecyclerView oladRecyclerView;

    private MyOptionSelectedAdapter mAdapter;
    private List<RepeatPhoneListBean.DataBean> mData;
    private int defaultSel = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_option_list_dialog;
    }

    @Override
    protected void initToolbar() {
        int px = AppUtil.getScreenHeightPx(this); // 获取屏幕实际高度
        // Window height is three quarters of the screen, computed in integer steps: a 1920 px
        // screen gives 1920 / 4 = 480, then 480 * 3 = 1440 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, px / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mData = extras.getParcelableArrayList("list");
            // The first entry starts out chosen, so the extras must carry a non-empty list under
            // "list".
            mData.get(0).setChooseFlg("1");

            // When "canClose" is absent it defaults to false and the close icon is hidden, which
            // leaves OK as the only way out.
            boolean flg = extras.getBoolean("canClose", false);
            if (flg) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }
            oladTvTitle.setText("线索选择");
        }
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new MyOptionSelectedAdapter(this, R.layout.my_item_option_layout);
        mAdapter.setmOnItemClickListener(new MyOptionSelectedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                // Walks every row so that only the tapped item ends with flag "1". For example,
                // tapping index 2 of four rows gives flags 0, 0, 1, 0.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // 只有点击的位置为选中，其余都不选择
                    RepeatPhoneListBean.DataBean item = mAdapter.getData().get(i);
                    if (i != index) {
                        item.setChooseFlg("0");
                    } else {
                        item.setChooseFlg("1");
                    }
                    mAdapter.setData(i, item);// 重新设置当前布局
                }
                // The OK handler reads this value back through getSelectedIndex.
                mAdapter.setSelectedIndex(index);
            }
        });
        oladRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(mData);
    }

    @OnClick({R.id.olad_iv_close, R.id.olad_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.olad_iv_close:
                // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
                // index.
                finish();
                break;
            case R.id.olad_tv_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen position from the "selectedIndex" extra.
                bundle.putInt("selectedIndex", mAdapter.getSelectedIndex());
                intent.putExtras(bundle);
                //设置返回数据
                this.setResult(RESULT_OK, intent);

                finish();
                break;
        }
    }

    /**
     * The back key is swallowed, so the dialog closes only through the close icon or OK.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
