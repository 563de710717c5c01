package com.galnovex.cyximextendlib.ui.plugin.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;

public class CommonLanguageListAdapter extends BaseRVAdapter<CommonMsgBean.SystemSentece> {
    public CommonLanguageListAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CommonMsgBean.SystemSentece systemSentece, int position) {
        // Multi-line entries show only their first line
        if(systemSentece.getContent().contains("\n") || systemSentece.getContent().contains("\r\n")){
            // indexOf cannot return -1 here, since both tests imply the content holds a "\n".
            holder.setText(R.id.tv_common_language, systemSentece.getContent().substring(0, systemSentece.getContent().indexOf("\n")));

        }else {
            // Single-line entries are shown trimmed. Null content would already
            // throw at the contains check.
            holder.setText(R.id.tv_common_language, systemSentece.getContent().trim());
        }

    }
}
