/*
 * Binds call records into list rows, showing direction, the other party's number, start time and
 * billed seconds. It also opens a playback dialog when a row's play icon is tapped. The adapter
 * registers itself as its own child-click listener in init, and onBindVH registers the play icon
 * on each row. onItemChildClick then turns the tapped record into a RecordInfoBean, with a
 * SongInfo for the audio and the transcript lines, and passes it to DuDuManager.
 */
package com.galnovex.dms.cyx.adapters

import android.os.Build
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.lzx.starrysky.provider.SongInfo
import com.galnovex.baselibrary.base.BaseRVAdapter
import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.CallRecordBean
import com.galnovex.dms.cyx.bean.DialogueBean
import com.galnovex.dms.cyx.utils.DateUtil

/**
 * Dec :电话记录
 */
class CallRecordAdapter(layoutResId: Int) : BaseRVAdapter<CallRecordBean>(layoutResId),
    OnItemChildClickListener {

    /**
     * 呼叫方向 out呼出
     */
    private val out = "out"

    init {
        // Without this line, taps on the views registered in onBindVH never reach
        // onItemChildClick.
        onItemChildClickListener = this
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindVH(holder: BaseRVHolder?, item: CallRecordBean?, position: Int) {
        val tvCallType: TextView? = holder?.getView(R.id.item_tv_callType)
        // Any direction other than "out" is shown as incoming, and so is a null item.
        if (item?.callDirect == out) {
            // 外呼
            tvCallType?.text = "呼出"
            tvCallType?.setTextColor(ContextCompat.getColor(mContext, R.color.color_1371F7))
            tvCallType?.setBackgroundResource(R.drawable.shape_call_type_out_bg)
            // Outgoing rows show the number that was called, and incoming rows show the caller.
            holder?.setText(R.id.item_tv_callName, item?.called)
        } else {
            // 呼入
            tvCallType?.text = "呼入"
            tvCallType?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvCallType?.setBackgroundResource(R.drawable.shape_call_type_in_bg)
            holder?.setText(R.id.item_tv_callName, item?.caller)
        }
        item?.apply {
            // The pattern gives a two-digit year with two spaces before the time, for example
            // "24-03-05  14:30".
            holder?.setText(
                R.id.item_tv_callTime,
                DateUtil.formatDate(beginTime, "yy-MM-dd  HH:mm")
            )
        }
        item?.apply {
            // The value is shown as raw seconds with no minute conversion, so 125 appears as
            // "125秒".
            holder?.setText(
                R.id.item_tv_duration,
                "${billsec}秒"
            )
        }

        // This routes taps on the play icon to the listener set in init.
        holder?.addOnClickListener(R.id.item_iv_playVoice)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position indexes the adapter's own data list, which holds CallRecordBean items.
        val item = adapter?.data?.get(position)
        openCallRecordDialog(item as CallRecordBean)
    }

    /**
     * 打开通话记录对话框
     */
    private fun openCallRecordDialog(item: CallRecordBean) {
        val recordInfoBean = RecordInfoBean()
        val songInfo = SongInfo()
        songInfo.songId = item.sessionId
        // The name is always the caller's number, whatever the call direction.
        songInfo.songName = item.caller
        songInfo.songUrl = item.recordFileUrl
        recordInfoBean.songInfo = songInfo
        // When the transcript is empty, dialogueList on the RecordInfoBean is not set at all.
        if (item.dialogueList.isNotEmpty()) {
            val list = arrayListOf<RecordInfoBean.ResultVo>()
            item.dialogueList.forEach {
                val resultVo = RecordInfoBean.ResultVo()
                resultVo.speaker = it.speaker
                resultVo.text = it.text
                list.add(resultVo)
            }
            recordInfoBean.dialogueList = list
        }


        // The dialog takes a list, so the single record is wrapped in one.
        DuDuManager.openRecordDialog(mContext, arrayListOf(recordInfoBean))
    }
}
