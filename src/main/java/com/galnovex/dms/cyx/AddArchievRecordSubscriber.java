/*
 * Reports the result of the upload request sent by the voice listener as short toasts on that
 * listener's activity, and hands the loading dialog and context to the shared base subscriber.
 */
package com.galnovex.dms.cyx;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

class AddArchievRecordSubscriber extends CommonSubscriber<BaseResponse<String>> {
    /**
     * Kept only to reach the activity that the toasts are shown on.
     */
    final AddArchievVoiceListener listener;

    public AddArchievRecordSubscriber(AddArchievVoiceListener listener, DialogCenterLoading loading, Context context) {
        super(loading, context);
        this.listener = listener;
    }

    @Override
    public void onNext(BaseResponse<String> crmCusVisitBaseResponse) {
        Toast.makeText(listener.activity, "上传成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first; the message is toasted only when it is non-empty, so a null or
        // blank message adds no toast.
        super.onError(e);
        if (!TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(listener.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
