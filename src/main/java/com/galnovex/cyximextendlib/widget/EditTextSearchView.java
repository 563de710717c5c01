/*
 * Sets up an AppCompat edit text as a single-line field whose keyboard shows a search action.
 * Handling that action is left to the caller.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * One-line search field whose keyboard action is "search".
 */
public class EditTextSearchView extends AppCompatEditText {

    public EditTextSearchView(Context context) {
        this(context, null);
    }

    public EditTextSearchView(Context context, AttributeSet attrs) {
        // Passing the theme's editTextStyle keeps the normal edit text look when the view is
        // inflated without a style of its own.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public EditTextSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
