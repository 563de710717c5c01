/*
 * Shows a transcript line as a bubble on one of two sides, chosen by the speaker field. Each bind
 * hides both bubbles and then shows and fills exactly one.
 */
package com.galnovex.cyximextendlib.ui.dudu.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;

public class DuDuRecordTextAdapter extends BaseRVAdapter<RecordInfoBean.ResultVo> {

    public DuDuRecordTextAdapter() {
        super(R.layout.dudu_item_record_chat_text);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RecordInfoBean.ResultVo resultVo, int i) {
        // Both bubbles are reset first, because a recycled row may still show the other side's
        // bubble.
        holder.setGone(R.id.tv_user_one,false);
        holder.setGone(R.id.tv_user_two,false);

        // Only the string "1" selects the first view. Any other value, including null, goes to the
        // second view.
        if ("1".equals(resultVo.getSpeaker())){
            holder.setGone(R.id.tv_user_one,true);
            holder.setText(R.id.tv_user_one,resultVo.getText());

        }else {
            holder.setGone(R.id.tv_user_two,true);
            holder.setText(R.id.tv_user_two,resultVo.getText());
        }
    }
}
