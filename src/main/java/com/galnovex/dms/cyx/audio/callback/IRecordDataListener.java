/*
 * Callback that receives the parsed voice recognition result from the dialog.
 */
package com.galnovex.dms.cyx.audio.callback;

import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;

public interface IRecordDataListener {

    void onData(VoiceChatSocktBean data);
}
