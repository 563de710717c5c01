package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.adapter.CommonLanguageAdapter;

import java.util.List;

/**
 * Phrase panel of the chat keyboard: one row per phrase; the settings icon of the first row
 * opens the phrase list.
 */
public class CommonLanguageView extends FrameLayout {

    private final CommonLanguageAdapter mAdapter;
    private OnClickListener mSettingClickListener;

    public CommonLanguageView(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommonLanguageAdapter(R.layout.item_emoticon);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_setting && mSettingClickListener != null) {
                mSettingClickListener.onClick(view);
            }
        });
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<SpannableString> data) {
        mAdapter.replaceData(data);
    }

    public void setOnSettingClickListener(OnClickListener listener) {
        mSettingClickListener = listener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }
}
