package com.galnovex.cyximextendlib.ui.im.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.activity.BuildeCardDetailActivity;
import com.galnovex.cyximextendlib.ui.plugin.activity.CommonLanguageActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * Screens opened from the chat: phrases, full-size photos, web pages and the lead card.
 */
public class ConversationsManager {

    /**
     * The host app's photo pager (extras "dataBean": the urls, "currentPosition"), named here so
     * the library needs no compile-time link to the host's screens.
     */
    private static final String PHOTO_VIEW_ACTIVITY = "com.galnovex.dms.cyx.ss.activity.PhotoViewActivity";

    /**
     * Opens the phrase list; its result comes back with Constants.PluginReqCode.COMMON_REQUEST_CODE.
     */
    public static void doCommonLanguage(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CommonLanguageActivity.class),
                Constants.PluginReqCode.COMMON_REQUEST_CODE);
    }

    /**
     * Shows the tapped photo full screen, paging through photoList when it holds the chat's
     * photos; otherwise only the tapped one.
     */
    public static void toImagePagerActivity(Activity activity, ArrayList<String> photoList, SendMessageBean sm, int position) {
        ArrayList<String> urls = new ArrayList<>(photoList);
        int current = urls.indexOf(sm.getDataUrl());
        if (current < 0) {
            urls.clear();
            urls.add(sm.getDataUrl());
            current = 0;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, PHOTO_VIEW_ACTIVITY);
        intent.putExtra("dataBean", urls);
        intent.putExtra("currentPosition", current);
        activity.startActivity(intent);
    }

    /**
     * Opens the link of a news, activity or car-series bubble.
     */
    public static void toWebViewActivity(Activity activity, SendMessageBean sm) {
        openWebView(activity, sm.getLinkUrl());
    }

    /**
     * Opens the page behind a test-drive reply.
     */
    public static void toDriveH5Activity(Activity activity, SendMessageBean sm) {
        openWebView(activity, sm.getLinkUrl());
    }

    private static void openWebView(Activity activity, String url) {
        if (Judge.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Constants.PLAT_DATA_URL, url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the lead card the customer filled in (a lead-info reply), with the clue source of the
     * chat for turning it into a clue or an archive.
     */
    public static void toBuildeCardDetailActivity(Activity activity, SendMessageBean sm, int clueId, String clueName,
                                                  String imChanel, ChatUserInfoDataBean chatUserInfoDataBean) {
        Intent intent = new Intent(activity, BuildeCardDetailActivity.class);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CREATE_CARD_INFO_ID, sm.getCreateCardInfoId());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        intent.putExtra("imChanel", imChanel);
        intent.putExtra("chatUserInfoData", chatUserInfoDataBean);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME, sm.getOpenName());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE, sm.getPhone());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, sm.getSex());
        intent.putExtra(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE, sm.getCarName());
        intent.putExtra(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME, sm.getExpectCarDate());
        intent.putExtra(Constants.BuildeCardDetail.BCD_REGION, sm.getRegion());
        activity.startActivity(intent);
    }
}
