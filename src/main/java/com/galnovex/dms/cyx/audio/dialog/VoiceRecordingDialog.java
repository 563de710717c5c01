/*
 * Shows a full-screen dialog that records microphone audio as raw PCM, streams it over a WebSocket
 * service and passes the parsed result to a caller. Opening the dialog registers a broadcast
 * receiver and configures the recorder. After one second it starts and binds the socket service.
 * Status broadcasts from the service switch the button between start and stop modes through
 * isStop. Receiver, binder and service references are static, so instances share them until the
 * static onDestoryRelease frees them.
 */
package com.galnovex.dms.cyx.audio.dialog;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.fragment.BaseDialogFragment;
import com.galnovex.baselibrary.utils.FileUtil;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.galnovex.dms.cyx.audio.utils.VoiceAnimationUtils;
import com.galnovex.dms.cyx.audio.view.BlurMaskView;
import com.galnovex.websocket.client.XWebSocketClient;
import com.galnovex.websocket.service.XWebSocketClientService;
import com.galnovex.websocket.utils.XWebSocketUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

public class VoiceRecordingDialog extends BaseDialogFragment  {
    /**
     * The latest instance and its host activity are held statically; other static methods and the
     * WS_URI initializer depend on them.
     */
    static VoiceRecordingDialog dialog;
    static FragmentActivity mContext;

    public static final String TAG = VoiceRecordingDialog.class.getName();
    @BindView(R.id.btn_recording)
    Button mRecordingBtn;
    @BindView(R.id.blurView)
    BlurMaskView blurView;
    @BindView(R.id.tv_status)
    TextView mStatusTv;
    CountDownTimer timer;

    /**
     * Latest recognition result parsed from a socket message; each new message replaces it, and it
     * stays null if none arrives.
     */
    private VoiceChatSocktBean mVCSB;
    /**
     * True means the next click stops and closes; false means the next click starts recording. It
     * begins true, so a click before the socket opens just closes the dialog.
     */
    private boolean isStop;

    private static VoiceMessageReceiver voiceMessageReceiver;
    private static XWebSocketClientService.XWebSocketClientBinder binder;
    private static XWebSocketClientService xWebSClientService;
    private static boolean isConnected;
    private static XWebSocketClient client;
    /**
     * Set once closing has begun so late open or close broadcasts no longer rewrite the status
     * text.
     */
    private boolean mIsCloseDialog;
    /**
     * Built during construction, so getEmployeeName reads preferences through the mContext that
     * newInstance set just before; an empty saved name leaves user_id empty.
     */
    private String WS_URI = "ws://203.0.113.10:8100/ws/audio_push?user_id=" + getEmployeeName();

    IRecordDataListener mListener;



    /**
     * Stores the activity before constructing, because the WS_URI field initializer reads it.
     */
    public static VoiceRecordingDialog newInstance(FragmentActivity mContext) {
        VoiceRecordingDialog.mContext = mContext;
        dialog = new VoiceRecordingDialog();
        return dialog;
    }

    /**
     * Uses the static activity's fragment manager, so newInstance must have been called first.
     */
    public VoiceRecordingDialog show() {
        show(mContext.getSupportFragmentManager(), "");
        return this;
    }

    public VoiceRecordingDialog setOnRecordDataListener(IRecordDataListener listener){
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_recording;
    }

    @Override
    protected void initEventAndData() {
        //设置宽度
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        StatusBarUtil.immersive(getDialog().getWindow());
        //注意!!!!!!
        // 防止灭屏
        // 调了这个才能保证 录音时间超过锁屏时长录音不会中断
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        VoiceAnimationUtils.openAlphaAnimation(blurView);

        mRecordingBtn.setText("结束");
        isStop = true;

        // Waits one second before setting the socket URI and starting and binding the service; the
        // activity check skips this if the dialog was detached during the wait.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                XWebSocketUtils.setUri(WS_URI);
                startXWebSClientService();
                bindService();
            }
        }, 1000);


        // Registration happens now, a second before the service is started, so the first status
        // broadcast already has a receiver.
        doRegisterReceiver();
        initRecordConfig();
        initCallbackListener();
    }

    private String getEmployeeName() {
        SharedPreferences sp = mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String empName = sp.getString("employee_name", "");
        return empName;
    }

    /**
     * Mono 16-bit PCM at 8000 Hz yields 8000 samples × 2 bytes = 16000 bytes per second of audio
     * sent to the socket.
     */
    private void initRecordConfig() {
        RecordManager instance = RecordManager.getInstance();
        instance.changeFormat(RecordConfig.RecordFormat.PCM);
        instance.changeRecordConfig(instance.getRecordConfig().setChannelConfig(AudioFormat.CHANNEL_IN_MONO));
        instance.changeRecordConfig(instance.getRecordConfig().setSampleRate(8000));
        instance.changeRecordConfig(instance.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
    }


    private void initCallbackListener() {
        //录音流程回调
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Log.d(TAG, "onStateChange=>> " + state.toString());
            }

            @Override
            public void onError(String error) {
                Log.d(TAG, "onError=>> " + error);
            }
        });
        //录音操作结果回调
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                Log.d(TAG, "File=>> " + result.getAbsolutePath());
                Log.d(TAG, "录音格式=>> " + RecordManager.getInstance().getRecordConfig().toString());
            }
        });
        //分贝回调
        RecordManager.getInstance().setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });
        //录音数据回调
        RecordManager.getInstance().setRecordDataListener(new RecordDataListener() {
            // Each PCM chunk is sent straight to the socket service; chunks produced before the
            // service connection completes are dropped because xWebSClientService is still null.
            @Override
            public void onData(byte[] data) {
                Log.e(TAG, "音频数据字节==>>" + data.length);
                if (data != null) {
                    if (xWebSClientService != null) {
                        xWebSClientService.sendMsg(data);
                    }
                }
            }
        });
        //Fft数据回调
        RecordManager.getInstance().setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {
            }
        });
    }


    @OnClick(R.id.btn_recording)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recording) {
            playRecording();
        }
    }

    /**
     * Stops the recorder unless already idle, sends "EOS" to the server, deletes the recorder's
     * Record folder and cancels the countdown. Only with isCloseDialog true does it close the
     * dialog and call the listener; onDestroy passes false because the dialog is already going
     * away.
     */
    private void onStopRelease(boolean isCloseDialog) {
        if (RecordHelper.RecordState.IDLE != RecordManager.getInstance().getState()) {
            RecordManager.getInstance().stop();
        }
        sendEOSMsg();
        deleteRecordFile();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (isCloseDialog) {
            mIsCloseDialog = isCloseDialog;
            // A result with tags closes the dialog at once; otherwise the button is hidden, a
            // no-speech message is shown and the dialog closes after 1200 ms.
            if (mVCSB != null && !Judge.isEmpty(mVCSB.getTags())) {
                dismiss();
            } else {
                Log.e(TAG, "onStopRelease: mVCSB null");
                mRecordingBtn.setVisibility(View.GONE);
                mStatusTv.setText("抱歉，未识别到语音!");
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1200);
            }

            // Called right away in both branches, so the listener may receive null when no message
            // was parsed.
            if (mListener != null){
                mListener.onData(mVCSB);
            }

        }


    }

    /**
     * Permissions are checked on every click; when granted the click toggles by isStop, when
     * refused only a permission dialog is shown and the state is unchanged.
     */
    private void playRecording() {
        RxPermissionsUtil.check(getActivity(), new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        if (isStop) {
                            mRecordingBtn.setText("开始");
                            onStopRelease(true);
                            isStop = false;
                        } else {
                            // The countdown starts before the recorder so the 60-second limit
                            // covers the whole recording.
                            startCountDown();
                            RecordManager.getInstance().start();
                            isStop = true;
                        }
                    }

                    @Override
                    public void onFailed() {
                        CustomDialogUtils.showPermissionManagerDialog(mContext, "录音");
                    }
                });

    }

    private void sendEOSMsg() {
        if (xWebSClientService != null) {
            xWebSClientService.sendMsg("EOS");
        }
    }

    private void deleteRecordFile() {
        FileUtil.deleteFolderFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Record", true);
    }


    /**
     * Ticks once a second for at most 60 s; for example millisUntilFinished of 45000 shows "45秒".
     * When it runs out, recording stops and the dialog closes as if stop had been clicked.
     */
    private void startCountDown() {
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRecordingBtn.setText(millisUntilFinished / 1000L + "秒");
            }

            @Override
            public void onFinish() {
                onStopRelease(true);
                isStop = false;
            }
        }.start();
    }


    /**
     * isConnected records whether the bind request was accepted, not whether the socket is open;
     * onDestoryRelease unbinds and stops the service only when it is true.
     */
    private void bindService() {
        Intent intent = new Intent(mContext, XWebSocketClientService.class);
        isConnected = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * The service is started as well as bound, and onDestoryRelease stops it explicitly.
     */
    private void startXWebSClientService() {
        Intent intent = new Intent(mContext, XWebSocketClientService.class);
        mContext.startService(intent);
    }

    /**
     * Static so the static release method can unbind it; on connect it fills the shared static
     * fields that the record callback and sendEOSMsg read.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "WebSocket服务成功断开");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "WebSocket服务成功绑定");
            binder = (XWebSocketClientService.XWebSocketClientBinder) service;
            xWebSClientService = binder.getService();
            client = xWebSClientService.client;
        }
    };

    private void doRegisterReceiver() {
        voiceMessageReceiver = new VoiceMessageReceiver();
        IntentFilter filter = new IntentFilter(XWebSocketClientService.XWebSocketACTION);
        mContext.registerReceiver(voiceMessageReceiver, filter);
    }

    private class VoiceMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("message");
            int status = intent.getIntExtra("status", -1);
            if (!Judge.isEmpty(msg) && XWebSocketClientService.STATUS_MESSAGE == status) {
                LogUtil.e(TAG, "接收信息===>>" + "\n" + msg);
                mVCSB = GsonUtils.fromJson(msg, VoiceChatSocktBean.class);
            } else if (XWebSocketClientService.STATUS_OPEN == status) {
                if (mStatusTv == null) {
                    return;
                }
                if (mIsCloseDialog) {
                    return;
                }
                mStatusTv.setText("服务已连接，请说话.....");
                mRecordingBtn.setText("开始");
                isStop = false;
            } else if (XWebSocketClientService.STATUS_CLOSE == status) {
                if (mStatusTv == null) {
                    return;
                }
                if (mIsCloseDialog) {
                    return;
                }
                mStatusTv.setText("连接已断开，请重试.....");
                mRecordingBtn.setText("结束");
                isStop = true;
            } else if (XWebSocketClientService.STATUS_ERROR == status) {
                if (mStatusTv == null) {
                    return;
                }
                mStatusTv.setText("连接失败，请重试.....");
                mRecordingBtn.setText("结束");
                isStop = true;
            }
        }
    }

    /**
     * Static so it works without an instance; each part is freed at most once because the receiver
     * is nulled and isConnected cleared.
     */
    public static void onDestoryRelease() {
        if (voiceMessageReceiver != null) {
            mContext.unregisterReceiver(voiceMessageReceiver);
            voiceMessageReceiver = null;
        }
        if (isConnected) {
            mContext.unbindService(serviceConnection);
            mContext.stopService(new Intent(mContext, XWebSocketClientService.class));
            xWebSClientService = null;
            binder = null;
            client = null;
            isConnected = false;
        }
    }

    /**
     * Stops an unfinished recording only when a countdown is still running, then clears
     * keep-screen-on and releases the socket service. The static references are cleared only for
     * the current instance and not during a configuration change, so a recreated dialog keeps its
     * activity.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            onStopRelease(false);
        }
        super.onDestroy();
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onDestoryRelease();
        if (dialog == this && !getActivity().isChangingConfigurations()) {
            dialog = null;
            mContext = null;
        }
    }
}
