/*
 * Presenter that fetches chat history records for a screen that jumps to a message position. It
 * loads either a paged, optionally searched list or a count of records relative to one log entry
 * in a chosen direction. Both methods fill a HashMap of query values, call the API service through
 * NetworkTransformer and pass the MsgRecordBean to mView.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgPositionContract;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class HistoryMsgPositionPresenter extends HistoryMsgPositionContract.Presenter {
    @Override
    public void loadAllMsgRecords(int count, int page, int isSearch, String targetId, String word) {
        // The five values are stored under fixed keys. word may be null because HashMap accepts
        // null values, and how a null is sent depends on getMsgRecord.
        HashMap<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("page", page);
        params.put("isSearch", isSearch);
        params.put("targetId", targetId);
        params.put("word", word);
        RetrofitClient.getApiService()
                .getMsgRecord( params )
                .compose( new NetworkTransformer<>( mView ) )
                .subscribe( new RxCallback<MsgRecordBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgRecordBean msgRecordBeans) {
                        mView.showAllMsgRecordsSuccess( msgRecordBeans );
                    }
                } );
    }

    @Override
    public void loadOrienMsgRecord(int isUp, int count, String targetId) {
        HashMap<String, Object> params = new HashMap<>();
        // isUp is sent under the key action and targetId under the key logId. isUp is also
        // returned with the result, so the view knows which direction the records came from.
        params.put("action", isUp);
        params.put("count", count);
        params.put("logId", targetId);
        RetrofitClient.getApiService()
                .getOrienMsgRecord(params)
                .compose( new NetworkTransformer<>(mView))
                .subscribe( new RxCallback<MsgRecordBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgRecordBean msgRecordBeans) {
                        mView.showOrienMsgRecordSuccess( msgRecordBeans, isUp );
                    }
                } );
    }
}
