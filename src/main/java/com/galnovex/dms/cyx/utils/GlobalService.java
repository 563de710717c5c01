/*
 * Runs as an unbound service that, as an Observer, shows or closes a non-cancelable update dialog.
 * update receives a JSON string holding the version number and release notes, fills the dialog and
 * shows it; a null argument cancels and discards the dialog. Confirming clears the stored login
 * values and opens a download page chosen by the app's package name, while cancelling only
 * dismisses the dialog.
 */
package com.galnovex.dms.cyx.utils;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalService extends Service implements Observer {
    /**
     * Built on the first non-null update and reused afterwards until a null update discards it.
     */
    AlertDialog mDialog;
    private ListView lv_content;
    private TextView tvOk;
    private TextView tvCancel;
    private TextView message;
    private ScheduledExecutorService mScheduledExecutorService;
    private String url;
    private SharedPreferences sp;
    private SharedPreferences.Editor userInfo_editor;
    private TextView tv_version_num;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding.
        return null;
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be a String or null; any other type fails this cast.
        String version = (String) arg;
        if (version != null) {
            if (mDialog == null) {
                // Built on the application context rather than on an activity, which is why the
                // window type is set to a system overlay before showing.
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseApplcation.getmContext());
                builder.setCancelable(false);
                View view = View.inflate(BaseApplcation.getmContext(), R.layout.dialog_logout, null);
                tv_version_num = (TextView) view.findViewById(R.id.tv_version_num);
                tvOk = (TextView) view.findViewById(R.id.yes);
                tvCancel = (TextView) view.findViewById(R.id.no);
                message = (TextView) view.findViewById(R.id.message);
                lv_content = (ListView) view.findViewById(R.id.lv_content);
                tvOk.setSelected(true);
                builder.setView(view);

                mDialog = builder.create();
            }
            // Content and listeners are refreshed only while the dialog is hidden; an update that
            // arrives while it is showing is ignored.
            if (mDialog != null && !mDialog.isShowing()) {
                message.setText("更新内容");
                JSONObject object = null;
                try {
                    // optString returns an empty string for a missing key instead of throwing.
                    object = new JSONObject(version);
                    String versionNo = object.optString("versionNo");
                    tv_version_num.setText("V"+versionNo);
                    String remark = object.optString("remark");
                    url = object.optString("url");
                    // Release notes use the literal "qw&er" as a line separator, and each piece
                    // becomes a bulleted row; "Fix loginqw&erNew menu" gives "•Fix login" and
                    // "•New menu".
                    String[] split = remark.split("qw&er");
                    List<String> mList = new ArrayList<String>();
                    for (int i = 0; i < split.length; i++) {
                        String s = "•";
                        mList.add(s + split[i]);
                    }
                    ArrayAdapter<String> string = new ArrayAdapter<String>(BaseApplcation.mContext, R.layout.update_app_item, R.id.tv_content_one, mList);
                    lv_content.setAdapter(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Blanks the stored password, employee and dealer data, organisation
                        // values, token, cookie, user id and role in the userinfo preferences;
                        // commit writes them synchronously before the page opens.
                        sp = BaseApplcation.getmContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                        userInfo_editor = sp.edit();
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("employee_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.commit();


                        Intent intent = new Intent();
                        // Each known package name maps to its own download page; the pre build
                        // reuses the show build's page.
                        if(BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx")){
                            intent.setData(Uri.parse("https://www.pgyer.com/APP_ID_RELEASE"));
                        }else if(BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.show")){
                            intent.setData(Uri.parse("https://www.pgyer.com/APP_ID_SHOW"));
                        }else if(BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.dev")){
                            intent.setData(Uri.parse("https://www.pgyer.com/APP_ID_DEV"));
                        }else if(BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.test")){
                            intent.setData(Uri.parse("https://www.pgyer.com/APP_ID_TEST"));
                        }else if(BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.pre")){
                            intent.setData(Uri.parse("https://www.pgyer.com/APP_ID_SHOW"));
                        }
                        intent.setAction(Intent.ACTION_VIEW);
                        // Needed because the activity is started from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // An unrecognised package name leaves the intent without data, so no
                        // activity starts, but the dialog still closes.
                        if (intent.getData() != null) {
                            BaseApplcation.getmContext().startActivity(intent);
                        }
                        mDialog.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows;
                // older versions use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                mDialog.show();
            }
        } else {
            // Dropping the reference makes the next non-null update inflate a fresh view.
            if (mDialog != null) {
                mDialog.cancel();
                mDialog = null;
            }
        }
    }
}
