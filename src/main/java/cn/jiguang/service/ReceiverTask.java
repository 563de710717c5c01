/*
 * Runnable that handles one broadcast Intent. It first calls JCoreInterface.init and stops if that
 * fails. It then branches on the action string: boot, unlock and doze/power-save changes build an
 * "rtc" Bundle for j.a().b under "intent.RTC"; connectivity changes add a connection-state flag
 * and go under "intent.CONNECTIVITY_CHANGE"; package add/remove builds JSON for cn.jiguang.a.c.c.
 * Whenever no early return happens, the intent is finally passed to cn.jiguang.d.d.b with its
 * "sdktype" extra, and any Throwable is logged.
 */
package cn.jiguang.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.d.d.j;
import cn.jiguang.d.d.q;
import cn.jiguang.g.a_2;
import cn.jiguang.g.h;

import java.lang.reflect.Method;

import org.json.JSONObject;

final class ReceiverTask implements Runnable {

	final Intent intent;
	final Context context;
	/**
	 * Compared with equals() on the receiver side, so it must be non-null; a null value ends in
	 * the outer catch and is only logged.
	 */
	final String action;

	ReceiverTask(Context context, Intent intent, String action) {
		this.context = context;
		this.intent = intent;
		this.action = action;
	}

	@Override
	public final void run() {
		try {
			boolean isInitSuccess = JCoreInterface.init(context, false);
			// On failure nothing is forwarded, not even the final cn.jiguang.d.d.b call.
			if (!isInitSuccess) {
				cn.jiguang.e.d.c("ServiceRunner", "onReceive :JCoreInterface init failed");
				return;
			}

			if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals(Intent.ACTION_USER_PRESENT)) {
				// Boot gets a 500 delay and unlock gets 0, e.g. ACTION_BOOT_COMPLETED puts
				// rtc_delay=500.
				int rtc_delay = 0;
				if (!action.equals(Intent.ACTION_USER_PRESENT)) {
					rtc_delay = 500;
				}
				Bundle bundle = new Bundle();
				bundle.putInt("rtc_delay", rtc_delay);
				bundle.putString("rtc", "rtc");
				j.a().b(context, "intent.RTC", bundle);

			} else if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
				String appData = intent.getDataString();
				if (appData == null) {
					cn.jiguang.e.d.c("ServiceRunner", action + ": Get no data from intent.");
					return;
				} else if (appData.trim().length() > 8 && appData.startsWith("package:")) {
					appData = appData.substring(8);
				} else {
					cn.jiguang.e.d.c("ServiceRunner", "Get wrong data string from intent: " + appData);
					return;
				}

				JSONObject json = null;
				// An added package sends JSON built from extra data looked up via cn.jiguang.g.d;
				// a removed one sends JSON only when a_2.i returns false.
				if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
					json = h.a(appData, cn.jiguang.g.d.a(cn.jiguang.g.d.a(context, appData)));
					cn.jiguang.a.c.c.a(context, json);
				} else if (!a_2.i(context, appData)) {
					json = h.a(appData);
					cn.jiguang.a.c.c.a(context, json);
				}

				// Runs for both actions, whether or not JSON was built.
				cn.jiguang.a.c.c.a(context, appData);
			} else if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
				NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
				if (networkInfo == null) {
					return;
				}

				if (ConnectivityManager.TYPE_MOBILE_MMS == networkInfo.getType() || ConnectivityManager.TYPE_MOBILE_SUPL == networkInfo.getType()) {
					// Ignore MMS and SUPL mobile networks.
					return;
				}

				// A true noConnectivity extra overrides whatever state networkInfo reports.
				boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
				// The broadcast's own extras are reused, so their keys travel with
				// connection-state.
				Bundle bundle = intent.getExtras();
				if (bundle == null) {
					bundle = new Bundle();
				}
				if (noConnectivity) {
					bundle.putBoolean("connection-state", false);
				} else {
					try {
						// States other than CONNECTED and DISCONNECTED leave connection-state
						// unset, but the bundle is still sent.
						if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
							bundle.putBoolean("connection-state", true);
							q.a(context);
						} else if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
							bundle.putBoolean("connection-state", false);
						}
					} catch (Throwable e) {
						// Fall back to checking the connection state directly.
						boolean result = a_2.c(context);
						bundle.putBoolean("connection-state", result);
						if (result) {
							q.a(context);
						}
					}
				}
				j.a().b(context, "intent.CONNECTIVITY_CHANGE", bundle);

			} else if (action.equals("android.os.action.DEVICE_IDLE_MODE_CHANGED") || action.equals("android.os.action.POWER_SAVE_MODE_CHANGED")) {
				// deal with Doze Mode.
				PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

				if (null != powerManager) {
					try {
						Class<?> powerClass = Class.forName("android.os.PowerManager");

						if (null != powerClass) {
							// Starts true, so RTC is sent only when the reflected call returns
							// false; a missing method throws and is swallowed silently.
							boolean dzMode = true;
							if (action.equals("android.os.action.DEVICE_IDLE_MODE_CHANGED")) {
								Method methodIsDeviceIdleMode = powerClass.getDeclaredMethod("isDeviceIdleMode");
								if (null != methodIsDeviceIdleMode) {
									dzMode = (Boolean) methodIsDeviceIdleMode.invoke(powerManager);
								}

							} else if (action.equals("android.os.action.POWER_SAVE_MODE_CHANGED")) {
								Method methodIsPowerSaveMode = powerClass.getDeclaredMethod("isPowerSaveMode");
								if (null != methodIsPowerSaveMode) {
									dzMode = (Boolean) methodIsPowerSaveMode.invoke(powerManager);
								}
							}
							// Leaving idle or power-save mode schedules an immediate RTC with
							// delay 0.
							if (!dzMode) {
								Bundle bundle = new Bundle();
								bundle.putInt("rtc_delay", 0);
								bundle.putString("rtc", "rtc");
								j.a().b(context, "intent.RTC", bundle);
							}
						}
					} catch (Throwable e) {
					}
				}
			} else if (action.equals("cn.jpush.android.intent.ACTION_REPORT_HISTORY")) {
			    q.a(context);
			}

			// Reached by every action, including unmatched ones, unless an earlier branch
			// returned; the sdktype extra may be null.
			cn.jiguang.d.d.b.a();
			cn.jiguang.d.d.b.a(context, intent.getStringExtra("sdktype"), intent);
		} catch (Throwable e) {
			cn.jiguang.e.d.c("ServiceRunner", "onReceiver error:" + e.getMessage());
		}
	}

}
