package com.galnovex.dms.cyx.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.MessageListActivity;
import com.galnovex.dms.cyx.NotificationDetailActivity;
import com.galnovex.dms.cyx.NotificationListActivity;
import com.galnovex.dms.cyx.bean.AppUpdateBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.GlobleDialog;
import com.galnovex.dms.cyx.utils.GlobleDialogMsg;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver implements View.OnClickListener {
    public static String title;
    /**
     * Alert text of the latest arriving notification, written on arrival and read by
     * toShowGlobleDialogMsg as the popup body, so the body comes from this field rather than from
     * the JSON passed to that method.
     */
    public static  String msgContent;
    /**
     * Set from the JSON of both arriving and tapped pushes and compared against AXCall and
     * autoHomeCall.
     */
    private static String JPushType;//推送类型
    private static String templateCode;//模板code
    private static String kind;
    private static String orderID;//订单号
    private static String clueId;//线索id
    private static String customerBusinessId;//客户业务id
    private static String pushType;
    private static String clueType;// 线索类型

    /**
     * Only one popup is tracked here; toShowGlobleDialogMsg dismisses the previous one before
     * building the next.
     */
    private static GlobleDialogMsg globleDialogMsg;//消息推送弹框
    /**
     * Auto-close timer of the current popup, replaced with each new popup and cancelled when a
     * newer popup displaces it.
     */
    public static Timer timer;

    //呼叫中心
    private static String customerName;
    private static String mobilePhone;
    private static String customerId;
    private static String consultantId;
    private static String md5ActionId;
    private String dateTime;
    private String tzType;


    private static String autoHomeTelX;
    private static String actionId;

    /**
     * Re-read on every broadcast; toIntoDetails reads currentRole from it, so routing through
     * toIntoDetails needs onReceive to have run at least once in the process.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor et;
    /**
     * Context of the last onReceive, used later by the delayed arrival task for the popup and the
     * announcement name lookup.
     */
    private Context context;

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        // Stored on every broadcast, so the current registration ID can be read through
        // PreferencesUtils under this key.
        String registrationId = JPushInterface.getRegistrationID(context);
        PreferencesUtils.putString(context, "cn.jpush.android.REGISTRATION_ID", registrationId);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //用于接收通知到达广播
            //通知到达，执行通知，弹框的逻辑
            String msg = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);//服务器传递过来的json;
            // EXTRA_ALERT is the notification's displayed text; it goes into msgContent before the
            // delay so the popup can show it.
            String msgState = intent.getExtras().getString(JPushInterface.EXTRA_ALERT);
            msgContent = msgState;
            Log.e("收到的推送消息", "msg：" + msg + "=====" + "msgState：" + msgState);
            // An app-update push carries the AppUpdateBean fields and shows only the update prompt.
            if (msg != null && msg.contains("versionNo")) {
                GlobalAppUpdateUtils.toUpdateApp(context, msg);//版本更新
                return;
            }
            // The extras are read again inside the task from the captured intent. Each arrival has
            // its own timer: a popup's close task cancels the static one, and must not drop a push.
            Timer timer = new Timer();
            // After one second the three steps run in this order on the timer's thread; an
            // exception that a step does not catch skips the steps after it.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    toDoForMsgDialog(intent);//消息弹框
                    toDoForGongGao(msgState, msg);//公告弹框推送
                    todoForTongzhi(msgState, msg);//通知弹框推送
                    // Stops this one-shot timer's thread once the steps are done.
                    timer.cancel();
                }
            }, 1000);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //提供点击跳转到某一个页面
            if (intent.getExtras() == null) {
                // A tap without extras carries no JSON to route on.
                return;
            }
            String msg = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);//服务器传递过来的json
            //消息推送跳转到相关页面
            try {
                // The tap's JSON must contain JPushType; without it the JSONException is caught
                // below and nothing opens.
                JSONObject jsonObject = new JSONObject(msg);
                JPushType = jsonObject.getString("JPushType");
                if (JPushType.equals("AXCall")) {
                    //云呼叫中心
                    customerName = jsonObject.getString("customerName");
                    mobilePhone = jsonObject.getString("mobilePhone");
                    customerId = jsonObject.getString("customerId");
                    consultantId = jsonObject.getString("consultantId");
                    md5ActionId = jsonObject.getString("md5ActionId");
                    // Opens the call-center dialog with five fields; each getString throws if its
                    // key is missing, so all five must be present.
                    Intent intent1 = new Intent(ContextHelper.getContext(), DialogActivity.class);
                    intent1.putExtra("customerName", customerName);
                    intent1.putExtra("mobilePhone", mobilePhone);
                    intent1.putExtra("customerId", customerId);
                    intent1.putExtra("consultantId", consultantId);
                    intent1.putExtra("md5ActionId", md5ActionId);
                    Log.e("Satan", md5ActionId+"md5ActionId");
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // context that is not an activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent1);
                    return;

                }else if (JPushType.equals("autoHomeCall")) {
                    //自动外呼
                    autoHomeTelX = jsonObject.getString("autoHomeTelX");
                    Log.e("Satan", autoHomeTelX);
                    // ACTION_DIAL only fills the dialer with the number and the user still places
                    // the call; for example autoHomeTelX 12345 gives the URI tel:12345.
                    Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + autoHomeTelX));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent2);
                    return;
                }
                // AXCall and autoHomeCall return after starting their screen. For other types a
                // missing pushType or kind ends in the catch.
                pushType = jsonObject.getString("pushType");
                kind = jsonObject.getString("kind");
                Log.e("收到的消息类型", pushType + "====");
                // Announcements open their detail page with kind as the message id; any other
                // pushType goes through the template-code routing.
                if (pushType.equals("GG")) {
                    Intent intent1 = new Intent(ContextHelper.getContext(), NotificationDetailActivity.class);
                    intent1.putExtra("msgId", kind);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent1);
                } else {
                    // Routed by the tapped notification's own fields.
                    toIntoDetails(jsonObject.optString("clueType"), jsonObject.optString("templateCode"), jsonObject.optString("orderID"),
                            jsonObject.optString("clueId"), jsonObject.optString("customerBusinessId"), pushType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 消息-通知弹框
     */
    private void todoForTongzhi(String msgState, String msg) {
        try {
            // An arriving AXCall or autoHomeCall push opens its screen here at once, without a
            // tap, and unlike the tap path it then goes on to the field reads below.
            JSONObject jsonObject = new JSONObject(msg);
            JPushType = jsonObject.getString("JPushType");
            if (JPushType.equals("AXCall")) {
                //云呼叫中心
                customerName = jsonObject.getString("customerName");
                mobilePhone = jsonObject.getString("mobilePhone");
                customerId = jsonObject.getString("customerId");
                consultantId = jsonObject.getString("consultantId");
                md5ActionId = jsonObject.getString("md5ActionId");
                Intent intent = new Intent(ContextHelper.getContext(), DialogActivity.class);
                intent.putExtra("customerName", customerName);
                intent.putExtra("mobilePhone", mobilePhone);
                intent.putExtra("customerId", customerId);
                intent.putExtra("consultantId", consultantId);
                intent.putExtra("md5ActionId", md5ActionId);
                Log.e("Satan", md5ActionId+"md5ActionId");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);

            } else if (JPushType.equals("autoHomeCall")) {
                //自动外呼
                autoHomeTelX = jsonObject.getString("autoHomeTelX");
                Log.e("Satan", autoHomeTelX);
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + autoHomeTelX));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent2);
            }
            // optString reads a missing key as an empty string, so these fields do not block the
            // TZ event.
            templateCode = jsonObject.optString("templateCode");
            kind = jsonObject.optString("kind");//消息类型
            orderID = jsonObject.optString("orderID");
            clueId = jsonObject.optString("clueId");
            customerBusinessId = jsonObject.optString("customerBusinessId");
            clueType = jsonObject.optString("clueType");// 线索类型 key
            actionId = jsonObject.optString("actionId");
            Log.e("收到的消息类型", pushType + "====");
            if ("TZ".equals(jsonObject.optString("pushType"))) {
                NoticesRemindEvent.post(dateTime, tzType, msgState);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息-公告弹框
     */
    private void toDoForGongGao(String msgState, String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // getString makes pushType, dateTime and tzType all required: a push missing any of
            // them skips the announcement event and leaves dateTime and tzType at their earlier
            // values for the notice step.
            pushType = jsonObject.getString("pushType");
            dateTime = jsonObject.getString("dateTime");
            tzType = jsonObject.getString("tzType");
            if ("GG".equals(jsonObject.optString("pushType"))) {
                // The tzType code is turned into a display name through the SQLite lookup before
                // the event is posted.
                AnnouncementEvent.post(dateTime, SqlLiteUtil.getTcNameByCode(context, tzType), msgState);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息-消息弹框
     */
    private void toDoForMsgDialog(Intent intent) {
        // Reads the extras again from the intent captured by the timer task, refreshing
        // msgContent, and passes the extra JSON to GlobalAppUpdateUtils.toNotificatonMsg.
        msgContent = intent.getExtras().getString(JPushInterface.EXTRA_ALERT);
        Log.e("消息title", msgContent + "=====");
        GlobalAppUpdateUtils.toNotificatonMsg(context, intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
    }

    /**
     * 按模板code跳转到对应页面
     */
    private static void toIntoDetails(String clueType, String templateCodes,
                                      String orderIDs, String clueIds, String customerBusinessIds, String pushType) {
        // Template codes are compared as exact strings and the first match wins; an unmatched
        // code, including the empty string that optString gives for a missing key, falls through
        // to the list pages at the end.
        if ("70281016".equals(templateCodes)) {
            if (!TextUtils.isEmpty(orderIDs)) {
                Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                // Integer.parseInt throws NumberFormatException for a non-numeric orderID, and the
                // callers' JSONException handlers do not catch it.
                intent.putExtra("id", Integer.parseInt(orderIDs));//订单编号；
                intent.putExtra("isCome", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            }

        } else if ("70281017".equals(templateCodes)) {
            if (!TextUtils.isEmpty(orderIDs)) {
                Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(orderIDs));//订单编号；
                intent.putExtra("isCome", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            }

        } else if ("70281018".equals(templateCodes)) {
            if (!TextUtils.isEmpty(orderIDs)) {
                Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(orderIDs));//订单编号；
                intent.putExtra("isCome", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            }

        } else if ("70281015".equals(templateCodes)) {
            // This code opens the order list without using any id.
            Intent intent = new Intent(ContextHelper.getContext(), ManagerOrderListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHelper.getContext().startActivity(intent);
        } else if ("70281019".equals(templateCodes) || "70281020".equals(templateCodes) || "70281021".equals(templateCodes)
                || "70281025".equals(templateCodes) || "70281026".equals(templateCodes) || "70281027".equals(templateCodes)) {
            if (!TextUtils.isEmpty(customerBusinessIds)) {
                // The customer business id is passed as actionId together with a fixed clueType;
                // when the id is empty nothing opens.
                Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class);
                intent.putExtra("actionId", customerBusinessIds);
                intent.putExtra("clueType", "70241002");
                intent.putExtra("isFrom","String");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            }
        } else if ("70281022".equals(templateCodes) || "70281023".equals(templateCodes) || "70281024".equals(templateCodes)) {
            if (!TextUtils.isEmpty(customerBusinessIds)) {
                Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class);
                intent.putExtra("potentialCustomersId", customerBusinessIds);
                intent.putExtra("actionId", "1");
                intent.putExtra("isFrom","String");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            }
        } else if ("70281028".equals(templateCodes)) {
            // The role saved under currentRole picks the page: Role.WXJL opens the clue follow-up
            // page, and any other stored value opens the customer detail page.
            if (sp.getString("currentRole", "").equals(Role.WXJL)) {
                //线索跟进页面
                if (!TextUtils.isEmpty(customerBusinessIds) && !TextUtils.isEmpty(clueType)) {
                    // The check tests customerBusinessIds and clueType, while the page is given
                    // clueIds as its actionId together with a fixed clueType.
                    Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class);
                    intent.putExtra("actionId", clueIds);
                    intent.putExtra("action", "线索列表");
                    intent.putExtra("dataType", "");
                    intent.putExtra("clueType", "70241002");
                    intent.putExtra("isFrom","String");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }

            } else {
                if (!TextUtils.isEmpty(customerBusinessIds)) {
                    Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class);
                    intent.putExtra("potentialCustomersId", customerBusinessIds);
                    intent.putExtra("actionId", "1");
                    intent.putExtra("isFrom","String");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            }

        } else if ("70281029".equals(templateCodes)) {
            // Same role-based choice of page as the code just above.
            if (sp.getString("currentRole", "").equals(Role.WXJL)) {
                //线索跟进页面
                if (!TextUtils.isEmpty(customerBusinessIds) && !TextUtils.isEmpty(clueType)) {
                    Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class);
                    intent.putExtra("actionId", clueIds);
                    intent.putExtra("action", "线索列表");
                    intent.putExtra("dataType", "");
                    intent.putExtra("clueType", "70241002");
                    intent.putExtra("isFrom","String");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            } else {
                if (!TextUtils.isEmpty(customerBusinessIds)) {
                    Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class);
                    intent.putExtra("potentialCustomersId", customerBusinessIds);
                    intent.putExtra("actionId", "1");
                    intent.putExtra("isFrom","String");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            }
        } else {
            // Reached for unmatched codes. On the tap path GG pushes have already gone to their
            // detail page, so this GG branch is met from the popup click, where pushType comes
            // from the popup's JSON.
            if ("GG".equals(pushType)) {
                Log.e("消息类型111", pushType + "====");
                Intent intent1 = new Intent(ContextHelper.getContext(), NotificationListActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent1);
            } else {
                Log.e("消息类型222", pushType + "====");
                Intent intent2 = new Intent(ContextHelper.getContext(), MessageListActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent2);
            }

        }
    }

    /**
     * 显示消息弹框，5秒后自动关闭
     */
    public static void toShowGlobleDialogMsg(Context context, Object msg) {
        // The argument must be a String holding the push JSON; any other type fails the cast with
        // ClassCastException.
        String msg1 = (String) msg;
        String tzTypes;
        String dateTime;
        long diff;
        try {
            JSONObject jsonObject = new JSONObject(msg1);
            // tzType, pushType and dateTime are required; if one is missing the exception is
            // caught below and no popup shows.
            tzTypes = jsonObject.getString("tzType");
            pushType = jsonObject.getString("pushType");
            dateTime = jsonObject.getString("dateTime");
            Date mydate = new Date();
            long dataStr = mydate.getTime();
            // dateTime must be numeric milliseconds, or Long.parseLong throws
            // NumberFormatException, which the JSONException handler does not catch; for example a
            // dateTime 5000 ms before now gives diff 5.
            long after = Long.parseLong(dateTime);
            diff = (dataStr - after) / 1000;
            // Only one message dialog shows at a time. The previous dialog is dismissed, and the
            // static timer, which would close it, is cancelled.
            if (globleDialogMsg != null) {
                globleDialogMsg.dismiss();
                timer.cancel();
            }
            globleDialogMsg = new GlobleDialogMsg(context).builder();
            // The popup shows msgContent as its text and tzTypes as its state.
            globleDialogMsg.setContent(msgContent).setState(tzTypes).setLayoutClick(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Routed by the fields of the message this dialog shows.
                    toIntoDetails(jsonObject.optString("clueType"), jsonObject.optString("templateCode"), jsonObject.optString("orderID"),
                            jsonObject.optString("clueId"), jsonObject.optString("customerBusinessId"), jsonObject.optString("pushType"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }).show();
            // A fresh static timer closes this popup after five seconds and then stops its own
            // thread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Dismisses the popup that the static field holds when the task runs; a newer
                    // popup cancels this timer first, so that is this one.
                    globleDialogMsg.dismiss();
                    timer.cancel();

                }
            }, 5000);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        // Reports the click to Sensors Data analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击通知或者消息栏，弹框详情
     */
    public void doMessageClickAction() {
        // Switches on the static kind from the last parsed push; switching on a null String throws
        // NullPointerException, so kind must have been set first.
        switch (MyReceiver.kind) {
            case "70101001":
                break;
            default:
                break;
        }
    }

    /**
     * 版本更新提示框
     */
    public static void createTextViewDialog(Context context, Object o) {
        // o.toString() is parsed with Gson into AppUpdateBean; a null result shows no dialog.
        AppUpdateBean updateBean = GsonUtils.fromJson(o.toString(), AppUpdateBean.class);
        Log.i("---------版本更新>>>>>>>", o.toString());
        if (updateBean != null) {
            new GlobleDialog(context).builder().setCancelable(false)
                    .setTitle("更新内容")
                    .setMsg(updateBean)
                    .setPositiveButton("立即更新", new View.OnClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            //打开系统浏览器
                            Intent intent = new Intent();
                            // Opens the bean's URL in a browser through ACTION_VIEW, or a fixed
                            // download page when the URL is empty.
                            if (updateBean != null && !TextUtils.isEmpty(updateBean.getUrl())) {
                                Log.e("url=====", updateBean.getUrl());
                                intent.setData(Uri.parse(updateBean.getUrl()));
                            } else {
                                intent.setData(Uri.parse("https://www.pgyer.com/sbxl"));
                            }
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ContextHelper.getContext().startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .show();
        }
    }
}
