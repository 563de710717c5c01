/*
 * Turns a tap on an already checked button into a full clear of its group.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioButton that a second tap unchecks again, leaving its RadioGroup with no choice.
 */
@SuppressLint("AppCompatCustomView")
public class ToggleRadioButton extends RadioButton {

    public ToggleRadioButton(Context context) {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * RadioButton's own toggle only checks. Here a tap flips the state, and on unchecking also
     * clears the group.
     */
    @Override
    public void toggle() {
        setChecked(!isChecked());
        if (!isChecked()) {
            ViewParent parent = getParent();
            // clearCheck sets the group's checked id to -1 so its listeners see "no choice".
            // Outside a RadioGroup the button just unchecks.
            if (parent instanceof RadioGroup) {
                ((RadioGroup) parent).clearCheck();
            }
        }
    }
}
