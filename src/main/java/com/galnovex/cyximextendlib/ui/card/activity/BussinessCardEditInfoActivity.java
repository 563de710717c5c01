/*
 * Single-field editor screen that takes the "wechatNum" string from the launching intent and shows
 * it in an EditText. It hands the edited text back to the caller. The base class hooks set the
 * layout, style a blue toolbar with a white "complete" action, prefill the input and attach the
 * listener. Tapping that action returns result code 4 with the text under the same "wechatNum" key
 * and closes the screen. Back navigation closes it without setting any result.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.dms.hq.R;

public class BussinessCardEditInfoActivity extends BaseActivity {

    @BindView(R.layout.activity_main2)
    TextView mTitleTv;
    @BindView(com.galnovex.cyximextendlib.R.layout.activity_login)
    TextView mRightTv;
    @BindView(R.layout.activity_like_car_type)
    Toolbar mToolbar;
    @BindView(2131493650)
    View mToolbarLine;

    @BindView(R.layout.activity_search_flow)
    EditText etInput;
    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_bussiness_edit_info;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title so only mTitleTv shows the screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.darkMode(this, true);
        // Paints the status bar the same blue as the toolbar background set below, so the two read
        // as one band.
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9), 1);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_activity_title));
        // The right text view is hidden by default in the shared toolbar; here it becomes the
        // "complete" action whose click handler is added in initListener.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
        mRightTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.common_complete));
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(com.galnovex.cyximextendlib.R.drawable.ic_back_white));
        // Back navigation only calls onBackPressed, so no result is set and the caller gets the
        // default canceled result.
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default keeps data non-null. setSelection(data.length()) then puts the cursor
            // after the text, so for "abc" it goes to position 3. With no extras at all the field
            // stays empty.
            String data = bundle.getString("wechatNum", "");
            etInput.setText(data);
            etInput.setSelection(data.length());
        }
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }

    private void initListener() {
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reads whatever is in the field when tapped, possibly an empty string; no
                // validation happens before returning it.
                String str = etInput.getEditableText().toString();
                Intent intent = new Intent();
                intent.putExtra("wechatNum",str);
                // Uses the custom result code 4 rather than RESULT_OK, so the caller's
                // onActivityResult must test for 4 and then read the "wechatNum" extra.
                setResult(4,intent);
                finish();
                // finish() only schedules closing, so the click is still tracked after it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
