/*
 * Search screen for chat messages. It reads a chat list and a JSON list of chat plugins from the
 * launching intent and hands the plugin list to the bound search view. The view's back callback is
 * wired to the activity's normal back handling.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.ui.searchview.SearchViewList;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.ICallBack;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.bCallBack;
import com.galnovex.dms.hq.R;

import java.util.ArrayList;

public class MessageSearchActivity extends BaseActivity {
    ArrayList<ChatListBean> chatList = new ArrayList<>();
    ArrayList<ChatPluginBean> mChatPluginList=new ArrayList<>();
    @BindView(R.id.search_view)
    SearchViewList searchView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_search;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getBundle();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getParcelableArrayList returns null when the "chatList" key is missing, so
            // this field can end up null even though it starts as an empty list.
            chatList = bundle.getParcelableArrayList("chatList");
            // The plugin list arrives as a JSON string under "chatPluginBean". The TypeToken keeps
            // the generic element type so that Gson builds ChatPluginBean objects rather than
            // untyped maps.
            mChatPluginList = (ArrayList<ChatPluginBean>) GsonUtils.fromJson(getIntent().getStringExtra("chatPluginBean"),new TypeToken<ArrayList<ChatPluginBean>>() {
            }.getType());
        }
    }

    @Override
    protected void initToolbar() {
        //设置状态栏黑色字体图标，
        StatusBarUtil.darkMode(getActivity(), true);
    }

    @Override
    protected void initEventAndData() {
        searchView.setChatPluginList(mChatPluginList);
        initListener();

    }

    private void initListener() {
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {

            }
        });
        // The back arrow inside the search view behaves like the system back key.
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                onBackPressed();
            }
        });
    }
}
