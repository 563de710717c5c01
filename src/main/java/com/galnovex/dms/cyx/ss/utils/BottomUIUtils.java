/*
 * Shows modal bottom-sheet style PopupWindows for picking an action, entering a reject remark,
 * choosing from a wheel or a list, and multi-selecting cars, and reports each choice through one
 * of the nested callback interfaces. Each method inflates its own layout, wires click and touch
 * listeners that dismiss the popup, and then shows the popup over the calling Activity. Most
 * methods close the popup when the user taps above the ll_container panel. The multi-select list
 * stores its joined VIN and id strings in two static fields, which its confirm button then reads.
 * A shared static InputFilter rejects characters from the emoji pattern in the remark fields.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.BottomMultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;
import com.galnovex.dms.cyx.ss.wheel.ArrayWheelAdapter;
import com.galnovex.dms.cyx.ss.wheel.WheelView;
import com.galnovex.dms.cyx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BottomUIUtils {

    /**
     * 电销经理审核并分配弹框
     * @param context
     * @param onTelManagerSelectViewClick
     */
    public static void telManagerSelectView(final Context context, final OnTelManagerSelectViewClick onTelManagerSelectViewClick){
        // The popup is created empty; its content view, size and flags are set at the end, and it
        // is shown only after that.
        final PopupWindow popupWindow = new PopupWindow();
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_bottom_tel_manager_check, null);
        LinearLayout llContainer = layout.findViewById(R.id.ll_container);
        LinearLayout llApprove = layout.findViewById(R.id.ll_approve);
        LinearLayout llReject = layout.findViewById(R.id.ll_reject);
        LinearLayout llDistribute = layout.findViewById(R.id.ll_distribute);
        LinearLayout llCancel = layout.findViewById(R.id.ll_cancel);
        // Tapping the ll_container panel itself also closes the popup, without a callback.
        llContainer.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llApprove.setOnClickListener(v -> {
            // The callback runs before dismiss, so the caller gets type 1 while the popup is still
            // showing.
            onTelManagerSelectViewClick.onClick(1);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llReject.setOnClickListener(v -> {
            onTelManagerSelectViewClick.onClick(2);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llDistribute.setOnClickListener(v -> {
            onTelManagerSelectViewClick.onClick(3);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The popup fills the screen width, so this catches a finger lifted above the top edge of
        // ll_container (y less than its top) and treats it as a tap outside the panel.
        layout.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y=(int) event.getY();
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(y<height) {
                    popupWindow.dismiss();
                }
            }
            // Returning true consumes every touch on the root, including ACTION_DOWN, so later
            // events in the gesture also reach this listener.
            return true;
        });

        popupWindow.setContentView(layout);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        // A non-null background, together with the outside-touchable and focusable flags, lets
        // touches outside the window and the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // context must be an Activity, or this cast throws ClassCastException; the first child of
        // the content view serves only as the window token anchor, and the popup is centred on the
        // screen.
        popupWindow.showAtLocation(((ViewGroup)((Activity)context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     * WSL选择弹框
     * @param context
     * @param onWslSelectViewClick
     */
    public static void wslSelectView(final Context context, final OnWSLSelectViewClick onWslSelectViewClick){
        final PopupWindow popupWindow = new PopupWindow();
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wsl_select, null);
        LinearLayout llContainer = layout.findViewById(R.id.ll_container);
        LinearLayout llOne = layout.findViewById(R.id.ll_one);
        LinearLayout llTwo = layout.findViewById(R.id.ll_two);
        LinearLayout llCancel = layout.findViewById(R.id.ll_cancel);
        llContainer.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llOne.setOnClickListener(v -> {
            // Same pattern as telManagerSelectView: 1 for ll_one, 2 for ll_two, and the cancel and
            // container taps give no callback.
            onWslSelectViewClick.onClick(1);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llTwo.setOnClickListener(v -> {
            onWslSelectViewClick.onClick(2);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same dismissal for a finger lifted above the panel as in telManagerSelectView.
        layout.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y=(int) event.getY();
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(y<height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        popupWindow.setContentView(layout);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(((ViewGroup)((Activity)context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     *  电销经理驳回
     * @param context
     * @param onTelManagerSelectRejectViewClick
     */
    public static void telManagerSelectRejectView(final Context context, final OnTelManagerSelectRejectViewClick onTelManagerSelectRejectViewClick){
        final PopupWindow popupWindow = new PopupWindow();
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_bottom_tel_manager_reject_check, null);
        ImageView imgQc = layout.findViewById(R.id.img_qc);
        EditText edMark = layout.findViewById(R.id.ed_mark);
        final TextView tvOk = layout.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(v -> {
            // With an empty remark the click does nothing except the analytics call, and the popup
            // stays open.
            if(!TextUtils.isEmpty(edMark.getText().toString())) {
                onTelManagerSelectRejectViewClick.onClick(edMark.getText().toString());
                popupWindow.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        edMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps tv_ok disabled while the field is empty, so the emptiness check in the
                // click handler is a second guard.
                if(s.length() == 0){
                    tvOk.setSelected(false);
                    tvOk.setEnabled(false);
                }else{
                    tvOk.setSelected(true);
                    tvOk.setEnabled(true);
                }
            }
        });
        // Both filters run on every edit: the emoji filter drops the whole insertion, and
        // LengthFilter caps the text at 256 chars.
        edMark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(256)});
        // img_qc closes the popup without calling the callback.
        imgQc.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layout.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y=(int) event.getY();
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(y<height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        popupWindow.setContentView(layout);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(((ViewGroup)((Activity)context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     * 跟进选项弹框
     * @param context
     * @param view
     * @param xOff
     * @param yOff
     * @param dltUrl
     * @param onPopupItemViewClick
     */
    public static void followPopView(Context context, View view, int xOff, int yOff, List<String> dltUrl, final OnPopupItemViewClick onPopupItemViewClick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        // The width is a fixed 400 pixels; the last constructor argument makes the popup
        // focusable, so it takes key and outside-touch events.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        // dltUrl must not be null, because size() is called on it here before the adapter gets it.
        Log.e("Satan", dltUrl.size() + "");
        listView.setAdapter(new CommonAdapter<String>(context, dltUrl, R.layout.popup_item) {
            @Override
            public void convert(ViewHolder holder, final String item, int position) {
                holder.setText(R.id.tv, item.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the callback gets the clicked row index, which is
                // also the index into dltUrl.
                mPopupWindow.dismiss();
                onPopupItemViewClick.onClick(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_shadow));
        // With clipping off, the window may extend past the screen edges when the computed
        // position runs near them.
        mPopupWindow.setClippingEnabled(false);
        // xOff and yOff are used as absolute screen coordinates. For example, with a
        // 1920-pixel-high screen, yOff 1800 and a popup 300 high, only 120 pixels remain below, so
        // the popup is moved up to y 1500; likewise it is moved left by its width when it does not
        // fit to the right of xOff.
        int[] xy = PopupWindowUtil.calculatePopWindowPos(view, contentView, xOff,yOff);
        // START|TOP makes xy the top-left corner of the popup, measured from the screen's
        // top-left; view only supplies the window token.
        mPopupWindow.showAtLocation(view, Gravity.START|Gravity.TOP, xy[0], xy[1]);
    }

    /**
     * 滚轮选择器
     * @param context
     */
    public static void alertBottomWheelOption(final Context context, final String title, final List<?> list,
                                              final OnWheelViewClick onWheelViewClick) {
        final PopupWindow popupWindow = new PopupWindow();
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel_option, null);
        TextView btnSure = (TextView) layout.findViewById(R.id.wv_btn_sure);
        TextView tvTitle = (TextView) layout.findViewById(R.id.wv_tv_title);
        ImageView imgClose = (ImageView) layout.findViewById(R.id.img_close);
        final WheelView wv_option = (WheelView) layout.findViewById(R.id.wv_option);
        // The wheel shows list in order, so the index it returns maps straight back into list.
        wv_option.setAdapter(new ArrayWheelAdapter(list));// 设置显示数据
        wv_option.setCyclic(false);// 不可循环滚动
        wv_option.setTextSize(16);// 设置文字大小

        tvTitle.setText(title);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                popupWindow.dismiss();
                // currentItem is the wheel's selected position in list; the popup is closed before
                // the callback runs.
                onWheelViewClick.onClick(v, wv_option.getCurrentItem());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing with img_close never calls the callback.
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = v.findViewById(R.id.ll_container).getTop();
                int y=(int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(y<height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        popupWindow.setContentView(layout);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the other popups this one fills the whole screen height, so the area above
        // ll_container is part of the window and the touch listener closes the popup on a tap
        // there.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Asks the window to resize when the soft keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // BOTTOM gravity with a y offset of the navigation bar height keeps the sheet above that
        // bar.
        popupWindow.showAtLocation(((ViewGroup)((Activity)context).findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0,
                UIUtils.getNavigationBarHeight(ContextHelper.getContext()));
    }

    /**
     * 营销经理审核/驳回
     * @param context
     * @param onOrderManagerRejectAgreeViewClick
     */
    public static void saleManagerRejectOrAgree(final Context context, String agreeReject, final OnSaleManagerRejectAgreeViewClick onOrderManagerRejectAgreeViewClick) {
        final PopupWindow popupWindow = new PopupWindow();
        View layout = LayoutInflater.from(context).inflate(R.layout.order_manager_dialog_activity, null);
        LinearLayout llContainer = layout.findViewById(R.id.ll_container);
        ImageView imgRemark = layout.findViewById(R.id.reason_wx);
        TextView tvTitle = layout.findViewById(R.id.tv_reason_title);
        LinearLayout llDetermine = layout.findViewById(R.id.ll_reject_remark);
        TextView tvAgree = layout.findViewById(R.id.tv_agree_remark);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        EditText edRemark = layout.findViewById(R.id.et_remark);
        // agreeReject picks the mode; any other value leaves the title, visibility and tv_ok state
        // as the layout defines them, and clicks then do nothing but the analytics call.
        if ("驳回".equals(agreeReject)){
            tvTitle.setText("驳回原因");
            llDetermine.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.GONE);
            tvOk.setSelected(false);
            tvOk.setEnabled(false);
        }else if("同意".equals(agreeReject)){
            tvTitle.setText("审核同意");
            llDetermine.setVisibility(View.GONE);
            tvAgree.setVisibility(View.VISIBLE);
            tvOk.setSelected(true);
            tvOk.setEnabled(true);
        }
        tvOk.setOnClickListener(v -> {
            // In 驳回 mode a non-empty remark is required, matching the text watcher's enable rule.
            if ("驳回".equals(agreeReject)){
                if(!TextUtils.isEmpty(edRemark.getText().toString())) {
                    onOrderManagerRejectAgreeViewClick.onClick(edRemark.getText().toString());
                    popupWindow.dismiss();
                }
            }else if("同意".equals(agreeReject)){
                // In 同意 mode the remark is optional, so the callback may receive an empty string.
                onOrderManagerRejectAgreeViewClick.onClick(edRemark.getText().toString());
                popupWindow.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // This watcher runs in both modes, so in 同意 mode typing and then clearing the field
        // disables tv_ok, although it started enabled.
        edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                    tvOk.setSelected(false);
                    tvOk.setEnabled(false);
                }else{
                    tvOk.setSelected(true);
                    tvOk.setEnabled(true);
                }
            }
        });

        llContainer.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imgRemark.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layout.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y=(int) event.getY();
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(y<height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        popupWindow.setContentView(layout);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(((ViewGroup)((Activity)context).findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0, 0);

    }

    /**
     * Static, so one value is shared by every bottomListView popup; each item click overwrites it,
     * and the confirm button reads whatever the last click computed.
     */
    static String soVin;
    static String soVinId;
    /**
     * 丢车多选列表
     * @param context
     * @param mData
     */
    public static void bottomListView(Context context, final List<LoseCarListBean> mData, final OnListItemViewClick onListItemViewClick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_bottom_list_layout, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        final TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        ImageView taKeDanImgDelete = (ImageView) contentView.findViewById(R.id.ji_pan_img_delete);
        final BottomMultipleChoiceAdapter adapter;
        // The adapter displays the same mData list that the click handler mutates, so
        // notifyDataSetChanged is enough to redraw the checkmarks.
        listView.setAdapter(adapter = new BottomMultipleChoiceAdapter(context,mData));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The selection flag is toggled on the caller's bean, so selections stay in mData
            // after the popup closes and show again if the same list is passed in.
            mData.get(position).setSelect(!mData.get(position).isSelect());
            //刷新适配器
            adapter.notifyDataSetChanged();
            StringBuilder stringBuilderId = new StringBuilder();
            StringBuilder stringBuilderVIN = new StringBuilder();
            for (int i = 0; i < mData.size(); i++) {
                Log.e("==choice", mData.get(i).isSelect()+"");
                if(mData.get(i).isSelect()){
                    stringBuilderId.append(mData.get(i).getSoVinId());
                    stringBuilderId.append(",");
                    stringBuilderVIN.append(mData.get(i).getVin());
                    stringBuilderVIN.append(",");
                }
            }
            // Joins the selected ids, each followed by a comma. With none selected, "" splits to
            // one element and gives ""; with one, "12," gives "12"; with two, "12,34," splits to
            // two elements and the trailing comma is cut, giving "12,34".
            if(stringBuilderId.toString().split(",").length == 1){
                soVinId = stringBuilderId.toString().replace(",","");
                Log.e("==soVinId111", soVinId+"");
            }else{
                soVinId = stringBuilderId.substring(0, stringBuilderId.length()-1);
                Log.e("==soVinIdId", soVinId+"");
            }
            // The same joining rule as for the ids, applied to the VINs, so both strings list the
            // selected rows in mData order.
            if(stringBuilderVIN.toString().split(",").length == 1){
                soVin = stringBuilderVIN.toString().replace(",","");
                Log.e("==soVin111", soVin+"");
            }else{
                soVin = stringBuilderVIN.substring(0, stringBuilderVIN.length()-1);
                Log.e("==soVin", soVin+"");
            }

            // Confirm is enabled only when at least one selected row has an id that is not empty.
            if(TextUtils.isEmpty(soVinId)){
                tvConfirm.setSelected(false);
                tvConfirm.setEnabled(false);
            }else{
                tvConfirm.setSelected(true);
                tvConfirm.setEnabled(true);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The VIN string comes first and the id string second, matching
                // OnListItemViewClick's (vin, id) order.
                onListItemViewClick.onClick(soVin,soVinId);
                mPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        taKeDanImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The constructor made the window full height, so this catches a tap above the panel; the
        // height is reset to WRAP_CONTENT below before showing.
        contentView.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y=(int) event.getY();
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(y<height) {
                    mPopupWindow.dismiss();
                }
            }
            return true;
        });
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // This replaces the MATCH_PARENT height passed to the constructor, since the size set last
        // is the one used when the popup is shown.
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAtLocation(((ViewGroup)((Activity)context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     * Shared by every EditText that installs it. The pattern is compiled once, and the filter uses
     * the app-wide ContextHelper context for its toast.
     */
    static InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher=enjoy.matcher(source);
            // find() scans the whole source, not just start to end. If any char matches, returning
            // "" discards the whole insertion, not only the matching char; returning null keeps
            // the input as typed.
            if(matcher.find()){
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }else{
                return null;
            }
        }
    };

    /**
     * Receives 1 for ll_approve, 2 for ll_reject and 3 for ll_distribute; cancel and the other
     * dismissals give no call.
     */
    public interface OnTelManagerSelectViewClick{
        void onClick(int type);
    }

    public interface OnWSLSelectViewClick{
        void onClick(int type);
    }

    /**
     * currentItem is a zero-based index into the list passed to alertBottomWheelOption.
     */
    public interface OnWheelViewClick{
        void onClick(View v, int currentItem);
    }

    public interface OnPopupItemViewClick{
        void onClick(int position);
    }

    public interface OnSaleManagerRejectAgreeViewClick{
        void onClick(String remark);
    }

    /**
     * vin and id are comma-joined lists of the selected rows, in mData order.
     */
    public interface OnListItemViewClick{
        void onClick(String vin, String id);
    }

    public interface OnTelManagerSelectRejectViewClick{
        void onClick(String remark);
    }
}
