package com.galnovex.dms.cyx;

import android.content.Context;
import android.widget.Toast;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

/**
 * Handles the getRecordEnd response. Success shows a short toast, and failure toasts the error
 * message after the base handling.
 */
class EditArchievActivityTel$36$1 extends CommonSubscriber<BaseResponse<String>> {
    final EditArchievActivityTel$36 this$1;

    EditArchievActivityTel$36$1(EditArchievActivityTel$36 listener, DialogCenterLoading loading, Context context) {
        super(loading, context);
        this.this$1 = listener;
    }

    @Override
    public void onNext(BaseResponse<String> stringBaseResponse) {
        Toast.makeText(this.this$1.this$0, "上传成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Concatenation turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(this.this$1.this$0, new StringBuilder().append("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
