/*
 * Bottom-anchored, dialog-style screen where the user picks one or several options from a list
 * passed in through the intent; the choice comes back as the activity result. initToolbar sizes
 * the window, reads the options, the multi-select flag, the title and the code to preselect, and
 * computes defaultSel. initEventAndData then hands isMultiSel and defaultSel to the adapter, so
 * they reflect the intent only if initToolbar runs first. The OK button returns either the list of
 * selected entities or the single selected entity with its index, under selResult.
 */
package com.galnovex.dms.cyx;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.adapters.OptionSelectedAdapter;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionListActivityDialog extends BaseActivity {
    /**
     * These are the keys for intent extras and for the result bundle, shared with callers.
     */
    public static String optionData = "optionData";
    public static String optionMultiSel = "MultiSelected";
    public static String optionTitle ="optionTitle";
    public static String selResult = "selResult";
    public static String selectedData ="selectedData";

    @BindView(R.id.olad_tv_title)
    TextView oladTvTitle;
    @BindView(R.id.olad_recyclerView)
    RecyclerView oladRecyclerView;
    @BindView(R.id.olad_et_remark)
    EditText oladEtRemark;
    private List<OptionEntity> mData;
    private OptionSelectedAdapter mAdapter;
    private boolean isMultiSel = false;
    private int defaultSel = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_list_dialog;
    }

    @Override
    protected void initToolbar() {
        int height = AppUtil.getScreenHeightPx(this);
        // Divides before multiplying, so a 2001 px screen gives 2001 / 4 * 3 = 500 * 3 = 1500 px,
        // three quarters rounded down.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, height / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        if (getIntent().getExtras() != null) {
            // Unchecked cast: callers must put a Serializable List of OptionEntity under
            // optionData.
            mData = (List<OptionEntity>) getIntent().getExtras().getSerializable(optionData);
            isMultiSel = getIntent().getExtras().getBoolean(optionMultiSel);
            String title = getIntent().getExtras().getString(optionTitle);
            oladTvTitle.setText(title);

            // Turns the preselected code from the caller into an index in mData.
            getDefaultSel(getIntent().getExtras().getString(selectedData));
        }
    }

    /**
     * Scans every option and keeps the last index whose code equals selectedStr. If nothing
     * matches, or either input is null, defaultSel stays 0, so the first option is preselected.
     */
    private void getDefaultSel(String selectedStr){
        if(mData != null && selectedStr != null){
            for (int i=0; i< mData.size() ; i++){
               if(selectedStr.equals(mData.get(i).getCode())){
                   defaultSel = i;
               }
            }
        }
    }

    @Override
    protected void initEventAndData() {
        // Built here rather than in initToolbar because it needs isMultiSel and defaultSel from
        // the intent.
        mAdapter = new OptionSelectedAdapter(R.layout.item_option_layout);
        mAdapter.setSelectMode(true, isMultiSel);
        mAdapter.setDefSelectedIndex(defaultSel);
        oladRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
    }

    @OnClick({R.id.olad_iv_close, R.id.olad_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing without setResult leaves the caller with the default canceled result.
            case R.id.olad_iv_close:
                finish();
                break;
            case R.id.olad_tv_ok:
                Bundle bundle = new Bundle();
                List<OptionEntity> selectResult = new ArrayList<>();
                Intent intent = new Intent();
                if (isMultiSel) {
                    // Each selected index from the adapter is looked up in mData; the resulting
                    // ArrayList is stored as a Serializable.
                    List<Integer> selList = mAdapter.getSelectedList();
                    for (Integer It : selList) {
                        selectResult.add(mData.get(It));
                    }
                    bundle.putSerializable(selResult, (Serializable) selectResult);

                } else {
                    OptionEntity dataEntity = mData.get(mAdapter.getSelectedIndex());
                    bundle.putSerializable(selResult, (Serializable) dataEntity);
                    // Single-select mode also returns the chosen position under the key
                    // selectedIndex.
                    bundle.putInt("selectedIndex",mAdapter.getSelectedIndex());
                }
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * Sets the preselection on the adapter directly instead of through defaultSel, so mAdapter
     * must already exist. If several codes match, the last one wins.
     */
    public void setDefaultSelIndex(String  selectValue) {
        if (mData != null && mData.size() > 0)
            for(int i=0 ; i< mData.size();i++){
                if (mData.get(i).getCode().equals(selectValue)){
                    mAdapter.setDefSelectedIndex(i);
                }
            }
    }

}
