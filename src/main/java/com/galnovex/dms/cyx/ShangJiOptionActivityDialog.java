/*
 * Bottom-anchored dialog-style screen that lets the user pick options from a list passed in by
 * Intent and returns the chosen entries. Options arrive as a serialized list, and two
 * comma-separated code strings mark which rows are pre-selected and which are history rows; both
 * are turned into row indices. History rows always render selected and ignore taps, while other
 * rows toggle in mSelIndex. Confirming merges both index lists, drops duplicates and sends back
 * the matching OptionEntity objects as the result.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShangJiOptionActivityDialog extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    public static String optionData = "optionData";
    public static String historyData = "historyData";
    public static String selectedData = "selectedData";
    public static String selResult = "selResult";

    @BindView(R.id.olad_tv_title)
    TextView oladTvTitle;
    @BindView(R.id.olad_recyclerView)
    RecyclerView oladRecyclerView;
    @BindView(R.id.olad_et_remark)
    EditText oladEtRemark;

    /**
     * Indices of rows fixed as selected; taps on them are ignored and they are always part of the
     * result.
     */
    private List<Integer> mHistory = new ArrayList<>();
    /**
     * Indices the user has toggled on, seeded from the selected codes; after OK it also holds the
     * history indices.
     */
    private List<Integer> mSelIndex = new ArrayList<>();
    private List<OptionEntity> mData;
    private BaseRVAdapter<OptionEntity> mAdapter;

    @Override
    protected void initToolbar() {
        int i = AppUtil.getScreenHeightPx(this);
        // Height is three quarters of the screen, with the integer division first: 1921 px gives
        // 1921 / 4 = 480, times 3 = 1440.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, i / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        if (getIntent().getExtras() != null) {
            oladTvTitle.setText("\u5546\u673a\u5206\u6790");
            // mData must be assigned before the getIndex calls below, because getIndex returns
            // null while mData is null.
            mData = (List<OptionEntity>) getIntent().getExtras().getSerializable(optionData);
            List<Integer> h = getIndex(getIntent().getExtras().getString(historyData));
            if (h != null) {
                mHistory.addAll(h);
            }
            List<Integer> s = getIndex(getIntent().getExtras().getString(selectedData));
            if (s != null) {
                mSelIndex.addAll(s);
            }
        }
    }

    /**
     * Maps comma-separated codes to positions in mData, in list order: codes A, B, C with "C,A"
     * gives [0, 2]. Returns null when mData is null, the text is empty, or splitting leaves no
     * parts, as with ",". A code listed twice yields its index twice, and unknown codes are
     * ignored.
     */
    private List<Integer> getIndex(String ext) {
        if (mData == null || TextUtils.isEmpty(ext)) {
            return null;
        }
        String[] exts = ext.split(",");
        if(exts.length>0) {
            List<Integer> tempInts = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                OptionEntity temp = mData.get(i);
                for (String s : exts) {
                    if (temp.getCode().equals(s)) {
                        tempInts.add(i);
                    }
                }
            }
            return tempInts;
        }
        return null;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_list_dialog;
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new BaseRVAdapter<OptionEntity>(R.layout.item_option_layout) {
            @Override
            public void onBindVH(BaseRVHolder holder, OptionEntity item, int position) {
                holder.setText(R.id.item_option_name, item.getName());

                // A history row is always drawn selected; only other rows consult mSelIndex.
                if (mHistory.contains(position)) {
                    holder.itemView.setSelected(mHistory.contains(position));
                } else {
                    holder.itemView.setSelected(mSelIndex.contains(position));
                }
                if (holder.itemView.isSelected()) {
                    holder.setImageResource(R.id.item_option_select, R.mipmap.checkbox_selected);
                } else {
                    // Passing 0 drops the checkbox image so a recycled row does not keep a
                    // previous row's mark.
                    holder.setImageResource(R.id.item_option_select, 0);
                }
            }
        };
        oladRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
        mAdapter.setOnItemClickListener(this);
    }


    @OnClick({R.id.olad_iv_close, R.id.olad_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.olad_iv_close:
                finish();
                break;
            case R.id.olad_tv_ok:
                Bundle bundle = new Bundle();
                // History indices are merged in here and the HashSet removes duplicates, so the
                // result order follows the set's iteration, not the list order.
                mSelIndex.addAll(mHistory);
                Set<Integer> sets = new HashSet<>(mSelIndex);
                List<OptionEntity> s = new ArrayList<>();
                for (Integer op : sets) {
                    s.add(mData.get(op));
                }
                // Returned under the selResult key with RESULT_OK; closing through olad_iv_close
                // sets no result.
                bundle.putSerializable(selResult, (Serializable) s);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mHistory.contains(position)) {
            return;
        }
        if (mSelIndex.contains(position)) {
            // Cast to Integer so List.remove(Object) removes the value rather than the element at
            // that index.
            mSelIndex.remove((Integer) position);
        } else {
            mSelIndex.add(position);
        }
        // Passing a payload asks the adapter to rebind just this row.
        mAdapter.notifyItemChanged(position, 1);
    }
}
