/*
 * Binds each outbound call record to one row of item_aicall_info_k2, writing the send time, a
 * readable call result and four intention fields into textView1 to textView6. callResult maps the
 * result code to a Chinese label; the other fields are shown as received.
 */
package com.galnovex.dms.cyx.kk.aicall;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.dms.cyx.R;

public class AICallInfoAdapter extends BaseRVAdapter<AICallInfoBean.RecordsBean> {

    public AICallInfoAdapter() {
        super(R.layout.item_aicall_info_k2);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, AICallInfoBean.RecordsBean item, int position) {
        holder.setText(R.id.textView1, item.getSendTime());
        holder.setText(R.id.textView2, callResult(item.getCallResult()));
        holder.setText(R.id.textView3, item.getIntentionaCar());
        holder.setText(R.id.textView4, item.getIntentiona());
        holder.setText(R.id.textView5, item.getIntentionaTime());
        holder.setText(R.id.textView6, item.getIntentionaAddress());
    }



    private String callResult(String callResult1) {
        String callResult2 = "";
        // Switching on a String throws NullPointerException when callResult1 is null, so a record
        // without a result code fails here. Codes outside "0" to "6", for example "7", match no
        // case.
        switch (callResult1) {
            case "0":
                callResult2 = "外呼成功";
                break;
            case "1":
                callResult2 = "关机";
                break;
            case "2":
                callResult2 = "正在通话";
                break;
            case "3":
                callResult2 = "无人接听";
                break;
            case "4":
                callResult2 = "空号";
                break;
            case "5":
                callResult2 = "停机";
                break;
            case "6":
                callResult2 = "无法接通";
                break;
        }
        // Unmatched codes return the empty initial value, so the row shows a blank result.
        return callResult2;
    }
}
