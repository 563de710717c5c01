/*
 * Static helpers for call features: opening the recording-details dialog, and dialing a contact
 * according to a call mode held in Hawk under CALL_PHONE_MODEL. getCallPhoneModel fetches that
 * mode from the server and stores it, and openCallPhone reads it, using "1" until something has
 * been stored. Dialing goes through callNormalPhone, which opens the system dialer from the
 * application context. A private builder also produces a fixed three-record sample list.
 */
package com.galnovex.cyximextendlib.ui.dudu.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lzx.starrysky.provider.SongInfo;
import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuRecordDetailsDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 嘟嘟业务类
 */
public class DuDuManager {

    /**
     * Hawk key for the call mode; openCallPhone handles "1", "2" and "3" and treats any other
     * value like "1".
     */
    public static final String CALL_PHONE_MODEL = "call_phone_model"; //拨打电话模式

    /**
     * @describe 打开通话详情
     *
     */
    public static void openRecordDialog(Context mContext, List<RecordInfoBean> listRecords) {
        // newInstance keeps the context in a static field, and the dialog casts it to
        // FragmentActivity, so callers must pass an activity.
        DuDuRecordDetailsDialog  mRecordDialog = DuDuRecordDetailsDialog.newInstance(mContext);

        // initData has to come before showDialog, because the list is read when the dialog builds
        // its adapter.
        mRecordDialog.initData(listRecords).showDialog();

    }

    /**
     * Builds three sample records with song ids "1" to "3", each with a short two-speaker
     * transcript.
     */
    private static List<RecordInfoBean> getRecordList() {
        List<RecordInfoBean> listRecords = new ArrayList<>();
        RecordInfoBean recordInfoBean = new RecordInfoBean();

        SongInfo songInfo = new SongInfo();
        songInfo.setSongId("1");
        songInfo.setSongName("心雨");
        songInfo.setSongUrl("http://music.163.com/song/media/outer/url?id=317151.mp3");
        recordInfoBean.setSongInfo(songInfo);

        List<RecordInfoBean.ResultVo> dialogueList = new ArrayList<>();
        RecordInfoBean.ResultVo resultVo = new RecordInfoBean.ResultVo();
        resultVo.setSpeaker("1");
        resultVo.setText("在吗？");

        RecordInfoBean.ResultVo resultVo2 = new RecordInfoBean.ResultVo();
        resultVo2.setSpeaker("2");
        resultVo2.setText("你明天去哪玩啊？");

        RecordInfoBean.ResultVo resultVo3 = new RecordInfoBean.ResultVo();
        resultVo3.setSpeaker("1");
        resultVo3.setText("发的？");

        RecordInfoBean.ResultVo resultVo4 = new RecordInfoBean.ResultVo();
        resultVo4.setSpeaker("2");
        resultVo4.setText("当时发生的？");

        RecordInfoBean.ResultVo resultVo5 = new RecordInfoBean.ResultVo();
        resultVo5.setSpeaker("2");
        resultVo5.setText("问问？");

        RecordInfoBean.ResultVo resultVo6 = new RecordInfoBean.ResultVo();
        resultVo6.setSpeaker("1");
        resultVo6.setText("版本分布分布");

        // Insertion order is the order in which the transcript lines are listed.
        dialogueList.add(resultVo);
        dialogueList.add(resultVo2);
        dialogueList.add(resultVo3);
        dialogueList.add(resultVo4);
        dialogueList.add(resultVo5);
        dialogueList.add(resultVo6);

        recordInfoBean.setDialogueList(dialogueList);

        listRecords.add(recordInfoBean);


        RecordInfoBean recordInfoBean2 = new RecordInfoBean();

        SongInfo songInfo2 = new SongInfo();
        songInfo2.setSongId("2");
        songInfo2.setSongName("偏爱");
        songInfo2.setSongUrl("http://music.163.com/song/media/outer/url?id=1397674264.mp3");

        recordInfoBean2.setSongInfo(songInfo2);


        List<RecordInfoBean.ResultVo> dialogueList2 = new ArrayList<>();
        RecordInfoBean.ResultVo resultVo21 = new RecordInfoBean.ResultVo();
        resultVo21.setSpeaker("1");
        resultVo21.setText("Hello？");

        RecordInfoBean.ResultVo resultVo22 = new RecordInfoBean.ResultVo();
        resultVo22.setSpeaker("2");
        resultVo22.setText("我知道你是谁了！！！");

        dialogueList2.add(resultVo21);
        dialogueList2.add(resultVo22);

        recordInfoBean2.setDialogueList(dialogueList2);

        listRecords.add(recordInfoBean2);


        RecordInfoBean recordInfoBean3 = new RecordInfoBean();

        SongInfo songInfo3 = new SongInfo();
        songInfo3.setSongId("3");
        songInfo3.setSongName("我曾用心爱着你");
        songInfo3.setSongUrl("http://music.163.com/song/media/outer/url?id=281951.mp3");

        recordInfoBean3.setSongInfo(songInfo3);


        List<RecordInfoBean.ResultVo> dialogueList3 = new ArrayList<>();
        RecordInfoBean.ResultVo resultVo31 = new RecordInfoBean.ResultVo();
        resultVo31.setSpeaker("1");
        resultVo31.setText("喔喔喔？");

        RecordInfoBean.ResultVo resultVo32 = new RecordInfoBean.ResultVo();
        resultVo32.setSpeaker("2");
        resultVo32.setText("你明白了没？");

        dialogueList3.add(resultVo31);
        dialogueList3.add(resultVo32);

        recordInfoBean3.setDialogueList(dialogueList3);

        listRecords.add(recordInfoBean3);


        return listRecords;
    }

    /**
     * AXB模式
     * @param mContext
     * @param bean
     */
    public static void AXBCallPhone(Context mContext, CallUserBean bean,String certCode,String useCode) {
        // Returns early when Judge.isEmpty reports the bean as empty. Otherwise it shows the mode
        // dialog with the bean and useCode, and that dialog's normal option dials the bean's
        // called number.
        Log.e("Satan", "嘟嘟拨打电话");
        if (Judge.isEmpty(bean)) {
            return;
        }
        DuDuModelDialog.newInstance(mContext)
                .showDialog(bean, useCode)
                .setNormalItemListener(() -> callNormalPhone(bean.getCalled()))
                ;

    }
    /**
     * Dials with no callback.
     */
    public static void openCallPhone(Context mContext, CallUserBean bean) {
        openCallPhone(mContext, bean, null);

    }

    /**
     * Only reports the mode through the callback, because there is no bean to dial.
     */
    public static void openCallPhone(Context mContext, DialogOkImpl impl) {
        openCallPhone(mContext, null, impl);

    }

    public static void openCallPhone(Context mContext, CallUserBean bean, final DialogOkImpl okImpl) {
        // Bean and callback are each checked separately, so either may be null. Example: a stored
        // "5" reaches the default branch, dials getCalled and reports 1.
        final String callModel = Hawk.get(CALL_PHONE_MODEL, "1");
        switch (callModel) {
            case "1":
                if (bean != null) {
                    callNormalPhone(bean.getCalled());
                }
                if (okImpl != null) {
                    okImpl.itemClick(1);
                }
                break;
            // Modes "2" and "3" both dial getZhihuiphone and differ only in the number passed to
            // the callback.
            case "2":
                if (bean != null) {
                    callNormalPhone(bean.getZhihuiphone());
                }
                if (okImpl != null) {
                    okImpl.itemClick(2);
                }
                break;
            case "3":
                Log.e("Satan", "嘟嘟拨打电话");
                if (bean != null) {
                    callNormalPhone(bean.getZhihuiphone());
                }
                if (okImpl != null) {
                    okImpl.itemClick(3);
                }
                break;
            default:
                if (bean != null) {
                    callNormalPhone(bean.getCalled());
                }
                if (okImpl != null) {
                    okImpl.itemClick(1);
                }
                break;
        }

    }

    /**
     * 拨打普通电话
     *
     * @param phoneNumber
     */
    public static void callNormalPhone(String phoneNumber) {
        // Empty numbers are skipped. ACTION_DIAL opens the dialer with the number filled in but
        // does not place the call.
        if (!Judge.isEmpty(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().getApplicationContext().startActivity(intent);
        }
    }


    /**
     * The subscription is registered with RxDisposable. On error nothing is stored, so
     * openCallPhone keeps using the previous mode or the "1" default.
     */
    public static void getCallPhoneModel() {
        RxDisposable.addSubscribe(RetrofitClient.getApiService().getCallPhoneModel()
                .compose(new NetworkNoViewTransformer<>())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String callPhoneModerBean) {
                        Log.d("hy", "拨打电话模式==>" + callPhoneModerBean);
                        // The server string is stored as it arrives; values other than "1" to "3"
                        // fall through to the default branch in openCallPhone.
                        Hawk.put(DuDuManager.CALL_PHONE_MODEL, callPhoneModerBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d("hy", String.valueOf(throwable.getMessage()));
                    }
                }));

    }

    /**
     * Receives the number of the mode used: 1, 2 or 3.
     */
    public interface DialogOkImpl {
        void itemClick(int position);
    }
}
