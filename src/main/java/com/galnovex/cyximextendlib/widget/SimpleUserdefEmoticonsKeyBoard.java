/*
 * Builds the whole chat input bar in code: a row of buttons around the text field, and under it a
 * fixed-height panel that holds the two views given through setFuncViews. The phrase and "+"
 * buttons switch which panel child is visible, hiding the soft keyboard first, while a tap on the
 * text field closes the panel. Typed text decides which of send and "+" is visible. Sending goes
 * through the send listener and then clears the field. After the panel opens or the field is
 * tapped, the scroll callback is posted, so the host can scroll after the layout changes.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input bar of the chat: a phrase button, the text field, a send button (shown while there is
 * text) and a "+" button for the plugins. The phrase and plugin buttons open their view in the
 * function panel below the bar, in place of the soft keyboard.
 */
public class SimpleUserdefEmoticonsKeyBoard extends LinearLayout {

    public interface ScrollToPosFun {
        void Done();
    }

    public interface OnSendClickListener {
        void onSendClick(String text);
    }

    private final TextView mBtnFace;
    private final EditText mEtChat;
    private final TextView mBtnSend;
    private final TextView mBtnMultimedia;
    private final FrameLayout mFuncPanel;
    private View mCommonLanguageView;
    private View mPluginsView;
    private OnClickListener mFaceListener;
    private OnClickListener mMultimediaListener;
    /**
     * Posted to the view's queue each time the panel opens or the field is tapped.
     */
    private ScrollToPosFun mScrollToPosFun;
    private OnSendClickListener mSendListener;

    public SimpleUserdefEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        bar.setPadding(padding, padding, padding, padding);

        mBtnFace = button(context, "常用语");
        // Hidden until showCommonLanguage is called.
        mBtnFace.setVisibility(GONE);
        mEtChat = new EditText(context);
        mEtChat.setMaxLines(4);
        mEtChat.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mBtnSend = button(context, "发送");
        // Send starts hidden because the field starts empty. The text watcher later swaps it with
        // "+".
        mBtnSend.setVisibility(GONE);
        mBtnMultimedia = button(context, "+");
        bar.addView(mBtnFace);
        // Zero width with weight 1 lets the field take all the room the buttons leave.
        bar.addView(mEtChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mBtnSend);
        bar.addView(mBtnMultimedia);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mFuncPanel = new FrameLayout(context);
        mFuncPanel.setVisibility(GONE);
        // The default panel height is 220 dp. setFuncHeight changes it later.
        addView(mFuncPanel, new LayoutParams(LayoutParams.MATCH_PARENT, dp(220)));

        // The panel toggles before the external listener runs, so that listener sees the new panel
        // state.
        mBtnFace.setOnClickListener(v -> {
            togglePanel(mCommonLanguageView);
            if (mFaceListener != null) {
                mFaceListener.onClick(v);
            }
        });
        mBtnMultimedia.setOnClickListener(v -> {
            togglePanel(mPluginsView);
            if (mMultimediaListener != null) {
                mMultimediaListener.onClick(v);
            }
        });
        mBtnSend.setOnClickListener(v -> send());
        // The keyboard's send action goes through the same send path as the button. Returning true
        // consumes the action.
        mEtChat.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        // Tapping the field hides the panel so the soft keyboard can take its place.
        mEtChat.setOnClickListener(v -> {
            mFuncPanel.setVisibility(GONE);
            scrollToPos();
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of whitespace counts as empty, matching the trim in send.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                mBtnSend.setVisibility(hasText ? VISIBLE : GONE);
                mBtnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Views shown in the function panel by the phrase and the "+" button.
     */
    public void setFuncViews(View commonLanguageView, View pluginsView) {
        // Old views are removed first, so repeated calls do not stack children. Both new views
        // fill the panel, and togglePanel shows only one of them at a time.
        mFuncPanel.removeAllViews();
        mCommonLanguageView = commonLanguageView;
        mPluginsView = pluginsView;
        mFuncPanel.addView(commonLanguageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFuncPanel.addView(pluginsView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the phrase button once the phrases are loaded.
     */
    public void showCommonLanguage() {
        mBtnFace.setVisibility(VISIBLE);
    }

    /**
     * Height of the function panel in dp.
     */
    public void setFuncHeight(int height) {
        // Works on the layout params set when the panel was added in the constructor. For example,
        // 300 becomes 300 dp converted to pixels.
        mFuncPanel.getLayoutParams().height = dp(height);
        mFuncPanel.requestLayout();
    }

    /**
     * Closes the function panel and the soft keyboard.
     */
    public void hideView() {
        mFuncPanel.setVisibility(GONE);
        hideSoftInput();
    }

    public EditText getEtChat() {
        return mEtChat;
    }

    public void setBtn_faceListener(OnClickListener listener) {
        mFaceListener = listener;
    }

    public void setBtn_multimediaListener(OnClickListener listener) {
        mMultimediaListener = listener;
    }

    public void addScrollToPosFun(ScrollToPosFun scrollToPosFun) {
        mScrollToPosFun = scrollToPosFun;
    }

    /**
     * Receives the typed text when the user sends it; the field is then cleared.
     */
    public void setOnSendClickListener(OnSendClickListener listener) {
        mSendListener = listener;
    }

    private void send() {
        // The trimmed text is sent, so leading and trailing spaces are dropped. For example, "  hi
        // " sends "hi".
        String text = mEtChat.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mSendListener != null) {
            mSendListener.onSendClick(text);
        }
        // The field is cleared even when no listener is set.
        mEtChat.setText("");
    }

    private void togglePanel(View content) {
        // A null view, as before setFuncViews is called, makes the button do nothing.
        if (content == null) {
            return;
        }
        // A second tap on the button whose view is already showing closes the panel. A tap on the
        // other button switches views instead.
        if (mFuncPanel.getVisibility() == VISIBLE && content.getVisibility() == VISIBLE) {
            mFuncPanel.setVisibility(GONE);
            return;
        }
        hideSoftInput();
        for (int i = 0; i < mFuncPanel.getChildCount(); i++) {
            View child = mFuncPanel.getChildAt(i);
            child.setVisibility(child == content ? VISIBLE : GONE);
        }
        mFuncPanel.setVisibility(VISIBLE);
        scrollToPos();
    }

    private void scrollToPos() {
        if (mScrollToPosFun != null) {
            // Posting delays the callback until after the current layout pass, so the host sees
            // the new panel size.
            post(() -> mScrollToPosFun.Done());
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token. If no soft keyboard is showing, the call changes
            // nothing.
            imm.hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
        }
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(8), dp(6), dp(8), dp(6));
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates the result. For example, 6
        // dp at density 3 is 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
