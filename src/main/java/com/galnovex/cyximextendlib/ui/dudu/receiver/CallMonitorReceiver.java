/*
 * Watches phone call state through one shared receiver instance that is registered for phone-state
 * broadcasts. On each broadcast it subscribes its PhoneStateListener to call-state changes through
 * TelephonyManager. The listener strips dashes and spaces from the incoming number and logs
 * offhook, ringing and idle transitions. On ringing it also builds a DuDuCallDialog from the
 * context stored by the last broadcast. registerReceiver and unRegisterReceiver act on the same
 * instance, and unregistering also stops the listener and clears the stored context.
 */
package com.galnovex.cyximextendlib.ui.dudu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuCallDialog;

public class CallMonitorReceiver extends BroadcastReceiver {

    /**
     * Context from the most recent broadcast. The listener reads it when a call rings, and
     * unRegisterReceiver resets it to null.
     */
    Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;

        String action = intent.getAction();
        // Removes dashes and then spaces from the dialed number, e.g. "138-0000 1111" becomes
        // "13800001111".
        if(action.equals(Intent.ACTION_NEW_OUTGOING_CALL)){
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            String callPhoneNumber = phoneNumber.replace("-", "");
            callPhoneNumber = callPhoneNumber.replace(" ", "");
        }else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            //去电/来电监听
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Subscribes the shared listener to call-state callbacks; those callbacks rely on
            // mContext being set just above.
            manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }


    //来电监听
    private PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // Applies the same dash and space removal as the outgoing branch, before the switch,
            // so the ringing log shows the cleaned number.
            String phoneNumber = incomingNumber.replace("-", "");
            phoneNumber = phoneNumber.replace(" ","");
            switch (state){
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d("hy" , "接听处理逻辑");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d("hy" , "来电处理逻辑：" + phoneNumber);
                    DuDuCallDialog dialog = DuDuCallDialog.newInstance(mContext);
                    dialog.dismiss();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d("hy" , "空闲/挂断处理逻辑");
                    break;
            }
        }
    };

    /**
     * 注册
     */
    public static void registerReceiver(Context context) {
        // The filter names only the phone-state action, so broadcasts received through this
        // registration take the second branch of onReceive.
        IntentFilter intent = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        context.registerReceiver(InstanceHolder.INSTANCE, intent);
    }

    public static void unRegisterReceiver(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. After
        // it, LISTEN_NONE stops call-state callbacks for the same listener, and the context
        // reference is dropped.
        context.unregisterReceiver(InstanceHolder.INSTANCE);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(InstanceHolder.INSTANCE.listener, PhoneStateListener.LISTEN_NONE);
        InstanceHolder.INSTANCE.mContext = null;
    }

    /**
     * 采用静态内部类创建单例，既保证效率又保证懒加载
     *
     */
    private static class InstanceHolder {
        /**
         * Both static methods use this one instance, so the listener stopped on unregister is the
         * same object subscribed in onReceive.
         */
        private static final CallMonitorReceiver INSTANCE = new CallMonitorReceiver();
    }
}
