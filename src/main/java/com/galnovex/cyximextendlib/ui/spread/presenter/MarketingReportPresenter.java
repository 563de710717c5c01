/*
 * Requests marketing statistics for a role and month and passes the results to the view.
 * regRoleData and reqChannelCount each pick a commissioner or a regular endpoint from one flag,
 * while reqSelfCount and reqRoleRSpread share a parameter map built by commonParamBuild. All calls
 * go through NetworkTransformer bound to the view.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;

import io.reactivex.Observable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class MarketingReportPresenter extends MarketingReportContract.Presenter {
    @Override
    public void regRoleData(boolean isCommissioner, int rolId, int createdYear, int createdMonth) {
        // Both endpoints yield the same response type, so one Observable variable holds either and
        // the rest of the chain is shared.
        Observable<BaseResponse<ReportBean>> observable =
                isCommissioner ? RetrofitClient.getApiService().reqCommissionerRCN(rolId, createdYear, createdMonth)
                        : RetrofitClient.getApiService().reqRCN(rolId, createdYear, createdMonth);
        observable.compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<ReportBean>() {
                    @Override
                    public void onSuccess(@Nullable ReportBean reportBean) {
                        mView.onReportResult(reportBean);
                    }
                });
    }

    @Override
    public void reqSelfCount(String type, int rolId, int createdYear, int createdMonth) {
        // Parameters come from commonParamBuild, so the sort key follows type and paging is fixed
        // at page 1 of 500.
        HashMap<String, Object> paramsMap = commonParamBuild(type, rolId, createdYear, createdMonth);
        RetrofitClient.getApiService().reqSelfCount(paramsMap).compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<SelfCountBean>() {
                    @Override
                    public void onSuccess(@Nullable SelfCountBean shareBean) {
                    }
                });
    }

    @Override
    public void reqRoleRSpread(String type, int rolId, int createdYear, int createdMonth) {
        HashMap<String, Object> paramsMap = commonParamBuild(type, rolId, createdYear, createdMonth);
        // This call always uses the commissioner endpoint, with no flag to choose the regular one.
        RetrofitClient.getApiService().reqCommissionerRSpread(paramsMap).compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<RSpreadBean>() {
                    @Override
                    public void onSuccess(@Nullable RSpreadBean rSpreadBean) {
                    }
                });
    }

    @Override
    public void reqChannelCount(boolean isCommissioner, int rolId, int updatedYear, int updatedMonth) {
        Observable<BaseResponse<ShareChannelBean>> observable =
                isCommissioner ? RetrofitClient.getApiService().reqCommissionerChannelCount(rolId, updatedYear, updatedMonth)
                        : RetrofitClient.getApiService().reqChannelCount(rolId, updatedYear, updatedMonth);
        observable.compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<ShareChannelBean>() {
            @Override
            public void onSuccess(@Nullable ShareChannelBean shareChannelBean) {
                // A null bean ends the callback without calling the view; otherwise only its share
                // value is forwarded.
                if (shareChannelBean != null) {
                    mView.onChannelCount(shareChannelBean.getShare());
                }
            }
        });
    }

    @NotNull
    private HashMap<String, Object> commonParamBuild(String type, int rolId, int createdYear, int createdMonth) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Each known type adds one descending-sort flag, e.g. "browse" adds browerCountDesc=true;
        // any other string adds none, and a null type throws NullPointerException because a switch
        // on a String dereferences it.
        switch (type) {
            case "share":
                paramsMap.put("shareCountDesc", true);
                break;
            case "browse":
                paramsMap.put("browerCountDesc", true);
                break;
            case "consult":
                paramsMap.put("consultCountDesc", true);
                break;
            case "visit":
                paramsMap.put("visitCountDesc", true);
                break;
        }
        // Example: ("visit", 3, y, m) yields {visitCountDesc=true, currentPage=1, pageSize=500,
        // type=3, year=y, month=m}; note that rolId, not the type argument, goes under the key
        // "type".
        paramsMap.put("currentPage", 1);
        paramsMap.put("pageSize", 500);
        paramsMap.put("type", rolId);
        paramsMap.put("year", createdYear);
        paramsMap.put("month", createdMonth);
        return paramsMap;
    }
}
