/*
 * Lets the user add a new frequent phrase or edit an existing one on the same screen. The static
 * type flag, read from the "type" extra, decides the title, whether the editor is filled in, and
 * whether Save sends the presenter's edit request or its add request. Save trims the text, ignores
 * fast repeated taps and rejects empty input. On success the view callback shows a toast, posts
 * CommonLanguageEvent so a registered list screen reloads, and finishes. The user token is read
 * from stored preferences, so it relies on the token request having stored one earlier.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.event.CommonLanguageEvent;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageAddContract;
import com.galnovex.cyximextendlib.ui.plugin.presenter.CommonLanguageAddPresenter;
import com.galnovex.dms.hq.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 常用语编辑新增界面
 */

public class CommonLanguageAddActivity extends BaseActivity<CommonLanguageAddPresenter>
        implements CommonLanguageAddContract.View {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mTitleTv;
    /**
     * Static, so it is shared by all instances. onViewCreated sets it from the intent, and it
     * defaults to false when the extra is absent.
     */
    private static boolean type;

    private String regularSentenceId;

    private String dealerId;

    /**
     * Starts as the text passed in the intent. Each Save tap replaces it with the trimmed editor
     * text, and that is the text sent.
     */
    String content;

    @BindView(R.id.et_common_add)
    EditText etCommonAdd;

    @BindView(R.id.tv_watch)
    TextView tv_watch;

    /**
     * Read once from "user_token" in onViewCreated, so a token stored later is not picked up until
     * the screen is opened again.
     */
    private String userToken;

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_common_add;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        type = getIntent().getBooleanExtra("type", false);
        regularSentenceId = getIntent().getStringExtra(CommonLanguageActivity.REGULAR_SENTENCE_ID);
        // In add mode these extras are absent and the fields stay null; only the edit request uses
        // dealerId and regularSentenceId.
        dealerId = getIntent().getStringExtra("dealer_id");
        content = getIntent().getStringExtra(CommonLanguageActivity.CONTENT);

        userToken = SPUtils.get("user_token");
    }


    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(type ? StringUtils.getString(com.galnovex.cyximextendlib.R.string.common_language_activity_edit_title)
                : StringUtils.getString(com.galnovex.cyximextendlib.R.string.common_language_activity_add_title));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initEventAndData() {
        if (type) {
            // Only edit mode shows the existing text; add mode starts with an empty editor.
            etCommonAdd.setText(content);
        }
        etCommonAdd.requestFocus();
        // The text is set before the watcher is added, so prefilled text does not update the
        // counter until the first edit.
        initListener();
    }


    private void initListener() {

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        etCommonAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 128, for example "5/ 128" for five characters.
                tv_watch.setText(etCommonAdd.getText().length() + "/ 128");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The trimmed text is stored even if the tap is then ignored as a fast double
                // click.
                content = etCommonAdd.getText().toString().trim();
                // Rapid repeated taps are filtered, so one quick burst sends at most one request.
                if (!ClickFilterUtil.isFastDoubleClick()) {

                    if (Judge.isEmpty(content)) {
                        ToastUtils.showCenter(mActivity, StringUtils.getString(com.galnovex.cyximextendlib.R.string.common_language_input_not_empty));
                    } else {
                        if(type){
                            editCommonLanguage();
                        }else {
                            saveCommonLanguage();
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 编辑常用语
     */
    private void editCommonLanguage() {
        getPresenter().postEditCommonLanguage(userToken,content,dealerId,regularSentenceId);
    }

    /**
     * 添加常用语
     */
    private void saveCommonLanguage() {
        getPresenter().postAddCommonLanguage(userToken,content);
    }

    @Override
    public void showEditCommonLanguageSuccess(String responseBean) {
        ToastUtils.showCenter(mActivity, StringUtils.getString(com.galnovex.cyximextendlib.R.string.common_language_edit_success));
        // The event tells a registered list screen to reload before this screen closes.
        EventBus.getDefault().post(new CommonLanguageEvent());
        finish();
    }

    @Override
    public void showAddCommonLanguageSuccess(String responseBean) {
        ToastUtils.showCenter(mActivity, StringUtils.getString(com.galnovex.cyximextendlib.R.string.common_language_add_success));
        // Same event as after an edit, so the list reloads for an add as well.
        EventBus.getDefault().post(new CommonLanguageEvent());
        finish();
    }
}
