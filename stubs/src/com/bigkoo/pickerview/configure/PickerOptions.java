// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings collected by the builders and read by the picker views. */
public class PickerOptions {

    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;

    /** 0: the built-in title bar (cancel, title, submit); else this layout, given to customListener. */
    public int layoutRes;
    public CustomListener customListener;

    public boolean isDialog;
    /** Shown wheels: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean restoreItem;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int textSizeTitle = 18;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;

    // Wheel looks that the plain NumberPicker wheels do not draw; kept as set.
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public int[] textXOffset = new int[6];
    public int textSizeSubCal;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
