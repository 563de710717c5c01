/*
 * Lists search results of one kind, either customers or chat records, chosen by the "type" extra
 * and shown in the header. Each search goes to the presenter with a keyword: empty when the screen
 * opens, and the trimmed box text when Enter is pressed. The presenter answers through
 * showMsgLogSuccess, which refills the list that matches the type and hands it to the adapter.
 * Tapping a row opens ConversationActivity with the target id and channel read from that same list
 * at the tapped position, so the list and the adapter must stay in step.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.ui.im.contract.MoreMsgLogContract;
import com.galnovex.cyximextendlib.ui.im.presenter.MoreMsgPresenter;
import com.galnovex.cyximextendlib.ui.searchview.adapter.MsgLogListAdapter;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;
import com.galnovex.dms.hq.R;

import java.util.ArrayList;
import java.util.List;

public class MoreMsgLogActivity extends BaseActivity<MoreMsgPresenter> implements MoreMsgLogContract.View {
    MsgLogListAdapter mAdapter;
    /**
     * Only one of these two lists is filled, depending on type, and row positions index into that
     * one.
     */
    List<MsgLogBean.ChatListBean> chatList = new ArrayList<>();
    List<MsgLogBean.CustomerListBean> customerList = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditTextSearchView et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Compared with the localized search_customer and search_chat_record strings, so it must be
     * passed exactly as one of those texts.
     */
    String type;
    ArrayList<ChatPluginBean> mChatPluginList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_msg_log;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        type = getIntent().getStringExtra("type");
        mChatPluginList = (ArrayList<ChatPluginBean>) GsonUtils.fromJson(getIntent().getStringExtra("chatPluginBean"), new TypeToken<ArrayList<ChatPluginBean>>() {
        }.getType());

    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before initListener attaches the item click listener to it, and
        // both must be set up before the first load fills it.
        initRecyclerView();
        initListener();
        initData();
    }

    private void initData() {
        tv_type.setText(type);
        // An empty keyword loads the unfiltered result set as soon as the screen opens.
        getMsgLog("");
    }

    private void initRecyclerView() {
        mAdapter = new MsgLogListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        IDividerItemDecoration divider = new IDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL)
                .setDividerColor(StringUtils.getColor(R.color.line));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                // The click is reported to the analytics helper after finish, which only schedules
                // the close, so the report still runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // A key press delivers both a down and an up event, so checking ACTION_DOWN runs
                // the search once per Enter press.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    getMsgLog(et_search.getText().toString().trim());
                }
                // Returning false leaves the key event unconsumed, so the text field still gets
                // its default Enter handling.
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             Bundle bundle=new Bundle();
                // For example, with type equal to the search_customer text and three customers
                // loaded, tapping row 2 sends customerList.get(2)'s id and channel. If type
                // matches neither string, the bundle stays empty but the conversation screen still
                // opens.
                if(StringUtils.getString(R.string.search_customer).equals(type)) {
                    bundle.putString("targetId", customerList.get(position).getCustomerId());
                    bundle.putString("imChanel", customerList.get(position).getImChannel());

                }else if(StringUtils.getString(R.string.search_chat_record).equals(type)){
                    bundle.putString("targetId", chatList.get(position).getTargetId());
                    bundle.putString("imChanel", chatList.get(position).getImChannel());

                }
                startToActivity(ConversationActivity.class, bundle);
            }
        });

    }

    private void getMsgLog(String keyword) {
        // The result comes back asynchronously through showMsgLogSuccess rather than as a return
        // value.
        getPresenter().loadMsgLog(keyword);
    }

    @Override
    public void showMsgLogSuccess(MsgLogBean bean) {
        if(StringUtils.getString(R.string.search_customer).equals(type)) {
            // Clearing before addAll replaces the previous search instead of appending to it,
            // which keeps tap positions aligned with what is on screen.
            customerList.clear();
            customerList.addAll(bean.getCustomerList());
            mAdapter.replaceData(customerList);
        }
        else if(StringUtils.getString(R.string.search_chat_record).equals(type)){
            chatList.clear();
            chatList.addAll(bean.getChatList());
            mAdapter.replaceData(chatList);
        }



    }
}
