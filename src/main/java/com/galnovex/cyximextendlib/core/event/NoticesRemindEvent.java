/*
 * A notice message published on the default EventBus through the static post method. The
 * constructor stores its content argument in tzType. getTzType returns the im_empty_notice_msg
 * string resource whenever Judge.isEmpty reports tzType as empty, so subscribers get fallback
 * text. The other getters turn null into "".
 */
package com.galnovex.cyximextendlib.core.event;

import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;

import org.greenrobot.eventbus.EventBus;

public class NoticesRemindEvent {
    private String dateTime;
    private String tzType;
    private String state;

    public String getDateTime() {
        return dateTime == null ? "" : dateTime;
    }

    public String getTzType() {
        return Judge.isEmpty(tzType) ? StringUtils.getString(R.string.im_empty_notice_msg) : tzType;
    }

    public String getState() {
        return state == null ? "" :state;
    }

    public NoticesRemindEvent(String dateTime, String content, String state) {
        this.dateTime = dateTime;
        this.tzType = content;
        this.state = state;
    }

    public static void post(String dateTime, String content, String state) {
        EventBus.getDefault().post(new NoticesRemindEvent(dateTime,content,state));
    }
}
