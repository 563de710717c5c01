/*
 * Reports the result of the record-end upload with a short Toast. It keeps the TagDataListener
 * only to reach its activity as the Toast context, while the loading dialog and context go to
 * CommonSubscriber.
 */
package com.galnovex.dms.cyx.kk.archives;

import android.content.Context;
import android.widget.Toast;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

class RecordEndSubscriber extends CommonSubscriber<BaseResponse<String>> {

    final TagDataListener listener;//主要是为了取activity

    RecordEndSubscriber(TagDataListener listener1, DialogCenterLoading dialogCenterLoading, Context context) {
        super(dialogCenterLoading, context);
        this.listener = listener1;
    }

    @Override
    public void onNext(BaseResponse<String> stringBaseResponse) {
        // Any delivered response counts as success; the response body is not inspected.
        Toast toast = Toast.makeText(listener.activity, "上传成功", Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast toast = Toast.makeText(listener.activity, e.getMessage()+"", Toast.LENGTH_SHORT);
        toast.show();
    }
}
