package com.galnovex.cyximextendlib.ui.im.manager;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;

/**
 * Keeps the last announcement and notice rows of the message list, per role and user token, so
 * the list can show them again on its next start.
 */
public class MessageManager {

    /**
     * Same suffix the message list reads with: the DMS "approle" plus the IM user token.
     */
    private static String cacheSuffix() {
        return SPUtils.getDmsSP(BaseApplication.getInstance()).getString("approle", "") + SPUtils.get("user_token");
    }

    public static void setCacheAnnouncement(AnnouncementEvent event) {
        String suffix = cacheSuffix();
        SPUtils.save("announce_content" + suffix, event.getContent());
        SPUtils.save("announce_state" + suffix, event.getState());
        SPUtils.save("announce_datetime" + suffix, event.getDateTime());
    }

    public static void setCacheNotice(NoticesRemindEvent event) {
        String suffix = cacheSuffix();
        SPUtils.save("notice_tztype" + suffix, event.getTzType());
        SPUtils.save("notice_state" + suffix, event.getState());
        SPUtils.save("notice_datetime" + suffix, event.getDateTime());
    }
}
