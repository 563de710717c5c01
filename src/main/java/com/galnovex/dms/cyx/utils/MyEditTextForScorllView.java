package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText inside a ScrollView: while its own text can scroll vertically, the touch stays with
 * the field instead of scrolling the page.
 */
@SuppressLint("AppCompatCustomView")
public class MyEditTextForScorllView extends EditText {

    public MyEditTextForScorllView(Context context) {
        super(context);
    }

    public MyEditTextForScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextForScorllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
