package com.galnovex.cyximextendlib.ui.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.im.adapter.PluginsAdapter;
import com.galnovex.cyximextendlib.ui.im.manager.ConversationsManager;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.HeadlinesActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugin panel of the chat keyboard: pages of 8 plugins (4 per row). A tap on a picker plugin
 * (photo, camera, phrases, headline, activity, car series, collection, or a plugin with its own
 * H5 page) opens the picker for a result that the chat screen's onActivityResult sends, under
 * the request code of Constants.PluginReqCode. Plugins the chat screen sends itself (lead-info
 * and test-drive invitations, business card, location) go to the OnPluginClickListener.
 */
public class PluginsGridView extends ViewPager {

    private static final int PAGE_SIZE = 8;
    private static final int COLUMNS = 4;

    private final List<ChatPluginBean> mPlugins = new ArrayList<>();
    private final List<GridView> mPages = new ArrayList<>();
    private OnPluginClickListener mListener;

    public interface OnPluginClickListener {
        void onPluginClick(ChatPluginBean plugin);
    }

    public PluginsGridView(Context context) {
        super(context);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setOnPluginClickListener(OnPluginClickListener listener) {
        mListener = listener;
    }

    public void setChatPluginList(List<ChatPluginBean> plugins) {
        mPlugins.clear();
        if (plugins != null) {
            mPlugins.addAll(plugins);
        }
        mPages.clear();
        int pageCount = (mPlugins.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(COLUMNS);
            gridView.setAdapter(new PluginsAdapter(getContext(), mPlugins, i, PAGE_SIZE));
            gridView.setOnItemClickListener((parent, view, position, id) ->
                    onPluginClick((ChatPluginBean) parent.getAdapter().getItem(position)));
            mPages.add(gridView);
        }
        getAdapter().notifyDataSetChanged();
    }

    private void onPluginClick(ChatPluginBean plugin) {
        Activity activity = (Activity) getContext();
        switch (plugin.getPluginCode()) {
            case Constants.PluginCode.IMAGE_PLUGIN:
                ActivityUtils.getInstance((FragmentActivity) activity).selectPicFromLocal();
                break;
            case Constants.PluginCode.TAKE_PHOTO_PLUGIN:
                ActivityUtils.getInstance((FragmentActivity) activity).selectPicFromCamera();
                break;
            case Constants.PluginCode.COMMON_LANGUAGE_PLUGIN:
                ConversationsManager.doCommonLanguage(activity);
                break;
            case Constants.PluginCode.TOP_LINE_PLUGIN:
                startPicker(activity, HeadlinesActivity.class, Constants.PluginReqCode.TOP_LINE_REQUEST_CODE, null);
                break;
            case Constants.PluginCode.PROMOTE_PLUGIN:
                startPicker(activity, PromoteActivity.class, Constants.PluginReqCode.PROMOTE_REQUEST_CODE, null);
                break;
            case Constants.PluginCode.CAR_TYPE_PLUGIN:
                startPicker(activity, CarTypeActivity.class, Constants.PluginReqCode.CAR_TYPE_REQUEST_CODE, null);
                break;
            case Constants.PluginCode.COLLECT_PLUGIN:
                Bundle collect = new Bundle();
                collect.putInt(Constants.ACT_TAG, 1);
                startPicker(activity, CollectActivity.class, Constants.PluginReqCode.COLLECT_REQUEST_CODE, collect);
                break;
            case Constants.PluginCode.RETENTION_PLUGIN:
            case Constants.PluginCode.DRIVER_TEST_PLUGIN:
            case Constants.PluginCode.BUSSINESS_CARD_PLUGIN:
            case Constants.PluginCode.LOCATION_PLUGIN:
                if (mListener != null) {
                    mListener.onPluginClick(plugin);
                }
                break;
            default:
                // Any other plugin with a page of its own: the page hands back the activity to send.
                if (!TextUtils.isEmpty(plugin.getThirdUrl())) {
                    Bundle web = new Bundle();
                    web.putString(Constants.PLAT_DATA_URL, plugin.getThirdUrl());
                    web.putInt(Constants.FROM_TYPE, Constants.PluginReqCode.PROMOTE_REQUEST_H5_CODE);
                    startPicker(activity, WebViewActivity.class, Constants.PluginReqCode.PROMOTE_REQUEST_H5_CODE, web);
                } else if (mListener != null) {
                    mListener.onPluginClick(plugin);
                }
                break;
        }
    }

    /**
     * The material pickers show the user's name and avatar in their share dialogs.
     */
    private static void startPicker(Activity activity, Class<?> picker, int requestCode, Bundle extras) {
        String userName = SPUtils.get(Constants.IM.EMPLOYEE_NAME, "");
        String headImageUrl = SPUtils.get(Constants.IM.USER_PIC, "");
        Intent intent = new Intent(activity, picker);
        intent.putExtra("userName", userName);
        intent.putExtra("headImageUrl", headImageUrl);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
