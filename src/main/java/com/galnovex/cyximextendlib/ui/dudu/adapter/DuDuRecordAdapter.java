/*
 * Binds recording rows. Each row gets its song title and registers four child views for the
 * adapter's child-click callback. The adapter also keeps a position-keyed table of each row's seek
 * bar, play icon and current-time label. Playback code reads this table through getMapList to
 * update the views of a given row. The table is kept consistent with view recycling, so no two
 * positions point at the same views.
 */
package com.galnovex.cyximextendlib.ui.dudu.adapter;

import android.os.Build;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;

import java.util.Map;

public class DuDuRecordAdapter extends BaseRVAdapter<RecordInfoBean> {
    public DuDuRecordAdapter() {
        super(R.layout.dudu_item_rocord_list);
    }

    //按位置存储每一项的控件Map
    SparseArray<Map<String, Object>> mapList = new SparseArray<>();

    /**
     * android.util.ArrayMap, used for the per-row map below, needs API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindVH(BaseRVHolder holder, RecordInfoBean recordInfoBean, int position) {

        //初始化View进度条
        SeekBar seekBar = holder.getView(R.id.sb_rocord_play);
        ImageView ivPlay = holder.getView(R.id.iv_player);
        TextView tvCurrTime = holder.getView(R.id.tv_curr_time);
        // Taps on these four views reach the adapter's child-click listener rather than the row's
        // own click listener.
        holder.addOnClickListener(R.id.iv_player);
        holder.addOnClickListener(R.id.iv_fast_left);
        holder.addOnClickListener(R.id.iv_fast_right);
        holder.addOnClickListener(R.id.tv_turn_text);

        holder.setText(R.id.tv_title,recordInfoBean.getSongInfo().getSongName());

        // Readers of getMapList look up the views by the keys "seekBar", "player" and "currTime".
        Map<String, Object> map = new ArrayMap<>();
        map.put("seekBar", seekBar);
        map.put("player", ivPlay);
        map.put("currTime", tvCurrTime);

        // When a position is bound again, its entry is replaced with the new views. Entries for
        // other positions that still hold these recycled views are dropped first.
        for (int i = mapList.size() - 1; i >= 0; i--) {
            // The views are matched by reference. For example, if a holder bound at position 2 is
            // rebound at position 9, entry 2 is removed and entry 9 now holds these views.
            if (mapList.valueAt(i).get("seekBar") == seekBar) {
                mapList.removeAt(i);
            }
        }
        // append behaves like put when the key already exists or is not the largest key. It only
        // takes its faster path when the position is larger than every stored key.
        mapList.append(position, map);
    }

    //获取控件Map列表
    public SparseArray<Map<String, Object>> getMapList() {
        return mapList;
    }
}
