package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Multi-line remark field inside a ScrollView: text starts at the top left, and while the text
 * can scroll vertically the touch stays with the field instead of scrolling the page.
 */
@SuppressLint("AppCompatCustomView")
public class MyEditTextForScorllViewLeft extends EditText {

    public MyEditTextForScorllViewLeft(Context context) {
        super(context);
        setGravity(Gravity.START | Gravity.TOP);
    }

    public MyEditTextForScorllViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START | Gravity.TOP);
    }

    public MyEditTextForScorllViewLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.START | Gravity.TOP);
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
