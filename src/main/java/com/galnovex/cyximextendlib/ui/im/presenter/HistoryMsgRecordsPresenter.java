/*
 * Presenter for a history message list that loads records page by page, optionally filtered by a
 * search word, and can load more records relative to a given log entry. Each method fills a
 * HashMap of query values, sends it through the API service with NetworkTransformer and passes the
 * MsgRecordBean to mView.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgRecordsContract;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class HistoryMsgRecordsPresenter extends HistoryMsgRecordsContract.Presenter {
    @Override
    public void loadAllMsgRecords(int count, int page, int isSearch, String targetId, String word) {
        // Uses the same keys as HistoryMsgPositionPresenter.loadAllMsgRecords. For example, count
        // 20, page 1 and isSearch 0 produce a map with those three numbers plus targetId and word.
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
                    public void onSuccess(@Nullable MsgRecordBean msgRecordBean) {
                        mView.showAllMsgRecordsSuccess( msgRecordBean );
                    }
                } );
    }

    @Override
    public void loadOrienMsgRecord(int isUp, int count, String targetId) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the position presenter, this method does not hand isUp back with the result, so
        // the view has to track which direction it asked for.
        params.put("action", isUp);
        params.put("count", count);
        params.put("logId", targetId);
        RetrofitClient.getApiService()
                .getOrienMsgRecord( params )
                .compose( new NetworkTransformer<>(mView) )
                .subscribe( new RxCallback<MsgRecordBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgRecordBean msgRecordBean) {
                        mView.showOrienMsgRecordSuccess( msgRecordBean );
                    }
                } );
    }
}
