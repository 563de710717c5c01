/*
 * Shows a full-height bottom dialog that lists call recordings, where each row can be played
 * through the StarrySky player, skipped 15 seconds either way, scrubbed with its seek bar, or
 * expanded to show its transcript. Callers go through newInstance, then initData, then showDialog;
 * showDialog inflates the layout, binds views and wires the timer, adapter and listeners in a
 * fixed order. A playback-state observer tied to the activity drives a periodic progress task and
 * resets the play icon. Tapping a row's play button copies that row's views into shared fields,
 * which both the task and the observer then update. Detaching from the window stops playback and
 * removes the task and observer.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.starrysky.PlaybackStage;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;
import com.galnovex.cyximextendlib.ui.dudu.adapter.DuDuRecordAdapter;
import com.galnovex.cyximextendlib.ui.dudu.adapter.DuDuRecordTextAdapter;
import com.galnovex.cyximextendlib.utils.DialogUtils;
import com.galnovex.cyximextendlib.utils.IMTimeUtils;
import com.galnovex.dms.hq.R;

import java.util.List;
import java.util.Map;

/**
 * @description: 通话记录详情
 */
public class DuDuRecordDetailsDialog extends Dialog {

    /**
     * Static, so it holds whichever context was last passed to newInstance. It is cast to
     * FragmentActivity as the observer's lifecycle owner, so it must be one, and it also supplies
     * the icon drawables.
     */
    private static Context mContext;
    @BindView(R.id.iv_close)
    ImageView mCloseIv;
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    /**
     * These point at the views of the row whose play button was last tapped. They stay null until
     * the first such tap and are replaced on every later one.
     */
    TextView mCurrTimeTv;
    TextView mTotalTimeTv;
    SeekBar mSeekBar;
    ImageView mPlayerIv;
    RecyclerView mChatTextRV;

    List<RecordInfoBean> listRecords;

    private DuDuRecordAdapter mAdapter;

    TimerTaskManager mTimerTask;

    /**
     * Target seek position in milliseconds computed by the skip buttons; completion and errors set
     * it back to 0.
     */
    private long mProgress = 0;

    private Dialog mDialog = this;

    /**
     * Set after show and cleared on detach; setPlayBitmap changes icons only while it is true.
     */
    private boolean isActiveDialog;

    /**
     * Kept so that onDetachedFromWindow can remove this exact observer instance.
     */
    private Observer<PlaybackStage> mPlaybackObserver;

    protected DuDuRecordDetailsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // The other constructors chain to this one, so the bottom-dialog setup runs for every
        // instance.
        DialogUtils.initBottomDialog(mDialog, false);
    }

    public DuDuRecordDetailsDialog(@NonNull Context context) {
        this(context, com.galnovex.cyximextendlib.R.style.FullHeightDialog);
    }

    public DuDuRecordDetailsDialog(@NonNull Context context, int themeResId) {
        this(context, false, null);
    }

    /**
     * Stores the context before constructing the dialog, because initListener later reads it from
     * the static field.
     */
    public static DuDuRecordDetailsDialog newInstance(final Context mContext) {
        DuDuRecordDetailsDialog.mContext = mContext;
        return new DuDuRecordDetailsDialog(mContext);
    }

    /**
     * When not showing, it builds and shows the dialog; when already showing, it dismisses it
     * instead, so a second call closes the dialog. Returns this for chaining.
     */
    public DuDuRecordDetailsDialog showDialog() {
        if (mDialog == null || !mDialog.isShowing()) {
            final View view = LayoutInflater.from(getContext()).inflate(com.galnovex.cyximextendlib.R.layout.dudu_activity_record_details, null);
            mDialog.setContentView(view);
            // Binding has to follow setContentView so that the annotated view ids resolve in the
            // inflated layout.
            ButterKnife.bind(this);
            // initView must run before initListener because the observer uses the timer, and
            // initRecyclerView must run before it because the click listener is set on the
            // adapter.
            initView();
            initRecyclerView();
            initListener();
            mCloseIv.setOnClickListener(v -> {
                mDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mDialog.show();
            isActiveDialog = true;
        } else {
            mDialog.dismiss();
        }
        return this;

    }

    /**
     * Only takes effect if called before showDialog, because the list is read just once, when the
     * adapter is built.
     */
    public DuDuRecordDetailsDialog initData(List<RecordInfoBean> listRecords) {
        this.listRecords = listRecords;
        return this;
    }

    private void initView() {
        mTimerTask = new TimerTaskManager();
    }

    private void initRecyclerView() {
        mAdapter = new DuDuRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // With a null list the adapter stays empty.
        if (listRecords != null) {
            mAdapter.replaceData(listRecords);
        }
    }

    private void initListener() {
        StarrySky.with().setRepeatMode(1);
        // The observer is tied to the activity and removed again when this dialog detaches.
        StarrySky.with().playbackState().observe((FragmentActivity) mContext, mPlaybackObserver = playbackStage -> {
            if (playbackStage == null) {
                return;
            }
            // Stages are matched as strings; NONE and BUFFERING do nothing. START refreshes the
            // rows and starts the progress task, PAUSE stops it, and STOP, COMPLETION and ERROR
            // stop it and restore the play icon.
            switch (playbackStage.getStage()) {
                case "NONE":
                    break;
                case "BUFFERING":
                    break;
                case "START"://播放中
                    mAdapter.notifyDataSetChanged();
                    mTimerTask.startToUpdateProgress();
                    break;
                case "PAUSE": //暂停
                    mTimerTask.stopToUpdateProgress();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "STOP": //停止
                    mTimerTask.stopToUpdateProgress();
                    setPlayBitmap();
                    break;
                case "COMPLETION": //完成
                    mTimerTask.stopToUpdateProgress();
                    // Completion rewinds only the selected row's seek bar and time text.
                    mSeekBar.setProgress(0);
                    mCurrTimeTv.setText("00:00");
                    mProgress = 0;
                    setPlayBitmap();
                    break;
                case "ERROR": //失败
                    mProgress = 0;
                    mTimerTask.stopToUpdateProgress();
                    setPlayBitmap();
                    ToastUtils.showToastShort(mDialog.getContext(), playbackStage.getErrorMessage());
                    break;
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // The playing position and duration are read on every child click but used only by the
            // skip buttons.
            RecordInfoBean recordInfoBean = ((DuDuRecordAdapter) adapter).getItem(position);

            //当前歌曲进度
            long currProgress = StarrySky.with().getPlayingPosition();
            //当前歌曲总进度
            long totalProgress = StarrySky.with().getDuration();

            if (id == com.galnovex.cyximextendlib.R.id.iv_player) {
                // Points the shared fields at the tapped row so that the progress task, the seek
                // listener and the observer all act on it.
                mSeekBar = (SeekBar) adapter.getViewByPosition(mRecyclerView, position, com.galnovex.cyximextendlib.R.id.sb_rocord_play);
                mCurrTimeTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, com.galnovex.cyximextendlib.R.id.tv_curr_time);
                mTotalTimeTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, com.galnovex.cyximextendlib.R.id.tv_total_time);
                mPlayerIv = (ImageView) adapter.getViewByPosition(mRecyclerView, position, com.galnovex.cyximextendlib.R.id.iv_player);

                // Reinstalls the progress task and seek listener so they are bound to the newly
                // selected row's views.
                initSeekBarListener();

                // Tapping the row whose song is playing pauses it; any other row resets the rest
                // of the list and then starts its own song.
                if (StarrySky.with().isCurrMusicIsPlaying(recordInfoBean.getSongInfo().getSongId())) {
                    StarrySky.with().pauseMusic();
                    setPlayBitmap();
                } else {
                    //若播放其他歌曲,动画需重置
                    SparseArray<Map<String, Object>> sparseArray = mAdapter.getMapList();
                    // The adapter's map is keyed by row position, and each entry holds "seekBar",
                    // "player" and "currTime" views. Every row except the tapped one is cleared,
                    // detached from its seek listener, and triggers a pause.
                    for (int i = 0; i < sparseArray.size(); i++) {
                        Map<String, Object> map = sparseArray.valueAt(i);
                        SeekBar sba = (SeekBar) map.get("seekBar");
                        ImageView ivb = (ImageView) map.get("player");
                        TextView tv = (TextView) map.get("currTime");
                        int key = sparseArray.keyAt(i);
                        if (key != position) {
                            sba.setProgress(0);
                            sba.setSecondaryProgress(0);
                            tv.setText("00:00");
                            ivb.setImageDrawable(ContextCompat.getDrawable(mContext, com.galnovex.cyximextendlib.R.mipmap.dudu_ic_record_player));
                            sba.setOnSeekBarChangeListener(null);
                            StarrySky.with().pauseMusic();
                        }
                    }

                    // The pause icon is shown at once, while the progress task starts only when
                    // the observer receives START.
                    StarrySky.with().playMusicByInfo(recordInfoBean.getSongInfo());
                    mPlayerIv.setImageDrawable(ContextCompat.getDrawable(mContext, com.galnovex.cyximextendlib.R.mipmap.dudu_ic_record_suspended));
                }

            } else if (id == com.galnovex.cyximextendlib.R.id.iv_fast_left) {//后退
                // Skipping is ignored unless this row's song is the one currently playing.
                if (!StarrySky.with().isCurrMusicIsPlaying(recordInfoBean.getSongInfo().getSongId())) {
                    return;
                }
                // Example: at 10,000 ms the target is -5,000, so playback seeks to 0.
                mProgress = currProgress - 15_000;
                StarrySky.with().seekTo(0 <= mProgress ? mProgress : 0);

            } else if (id == com.galnovex.cyximextendlib.R.id.iv_fast_right) {//前进

                if (!StarrySky.with().isCurrMusicIsPlaying(recordInfoBean.getSongInfo().getSongId())) {
                    return;
                }

                // Example: at 50,000 ms of 60,000 the target is 65,000, so playback seeks to
                // 60,000.
                mProgress = currProgress + 15_000;
                StarrySky.with().seekTo(totalProgress >= mProgress ? mProgress : totalProgress);

            } else if (id == com.galnovex.cyximextendlib.R.id.tv_turn_text) {//查看文本
                // Reveals the row's nested list and fills it with that record's dialogue; each tap
                // creates a fresh adapter.
                mChatTextRV = (RecyclerView) adapter.getViewByPosition(mRecyclerView, position, com.galnovex.cyximextendlib.R.id.recyclerView);
                mChatTextRV.setVisibility(View.VISIBLE);
                DuDuRecordTextAdapter textAdapter = new DuDuRecordTextAdapter();
                mChatTextRV.setAdapter(textAdapter);
                textAdapter.replaceData(recordInfoBean.getDialogueList());
            }
        });
    }


    private void initSeekBarListener() {
        // Runs only between startToUpdateProgress and stopToUpdateProgress. Position, duration and
        // buffered position are in milliseconds and are cast to int for the bar.
        mTimerTask.setUpdateProgressTask(() -> {
            // 获取当前的播放进度
            long curr = StarrySky.with().getPlayingPosition();
            // 获取歌曲总时长
            long duration = StarrySky.with().getDuration();
            // 缓存进度
            long buffered = StarrySky.with().getBufferedPosition();
            // The max is reset only when the duration differs, so progress values stay in the same
            // millisecond scale.
            if (mSeekBar.getMax() != duration) {
                mSeekBar.setMax((int) duration);
            }
            // progress 更新播放进度
            mSeekBar.setProgress((int) curr);
            //secondaryProgress 更新缓冲进度
            mSeekBar.setSecondaryProgress((int) buffered);

            mCurrTimeTv.setText(IMTimeUtils.formatMusicTime(curr));
            mTotalTimeTv.setText(IMTimeUtils.formatMusicTime(duration));
        });

        // Only the end of a drag does anything: it seeks to the bar's progress, which is in
        // milliseconds because max equals the duration.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动完成之后seekTo到指定位置
                StarrySky.with().seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared before stopMusic so that setPlayBitmap makes no further icon changes once the
        // dialog is detached.
        isActiveDialog = false;
        // Closing the dialog stops playback and removes the progress task and the playback
        // observer, so nothing keeps writing to its views.
        StarrySky.with().stopMusic();
        mTimerTask.removeUpdateProgressTask();
        StarrySky.with().playbackState().removeObserver(mPlaybackObserver);
    }

    /**
     * Restores the play icon on the selected row, but only while the dialog is active and a row
     * has been selected.
     */
    private void setPlayBitmap() {
        if (isActiveDialog) {
            if (mPlayerIv != null)
                mPlayerIv.setImageDrawable(ContextCompat.getDrawable(mContext, com.galnovex.cyximextendlib.R.mipmap.dudu_ic_record_player));
        }
    }
}
