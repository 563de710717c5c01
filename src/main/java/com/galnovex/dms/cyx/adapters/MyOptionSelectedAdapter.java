/*
 * Lists the customers that share a repeated phone number, binding the name, translated gender,
 * order type, isTd and consultant into each row, and greying rows whose chooseFlg is not "0". The
 * constructor registers the adapter itself as BaseQuickAdapter's item click listener. onItemClick
 * then forwards each click to the listener supplied through setmOnItemClickListener.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.SelectedAdapter;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

/**
 * ClassName: MyOptionSelectedAdapter
 * Description: 重复手机号客户的可选列表
 */

public class MyOptionSelectedAdapter extends SelectedAdapter<RepeatPhoneListBean.DataBean> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    public MyOptionSelectedAdapter(Context context,int layoutId) {
        super(layoutId);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, RepeatPhoneListBean.DataBean repeatPhoneListBean, int position) {
        helper.setText(R.id.name,repeatPhoneListBean.getCustomerName());
        helper.setText(R.id.sex,SqlLiteUtil.getTcNameByCode(context,repeatPhoneListBean.getGENDER()));
        helper.setText(R.id.orderType,SqlLiteUtil.getTcNameByCode(context,repeatPhoneListBean.getOrderType()));
        helper.setText(R.id.isTd,SqlLiteUtil.getTcNameByCode(context,repeatPhoneListBean.getIsTd()));
        helper.setText(R.id.consultant,repeatPhoneListBean.getContantName());
        // "0" gives a white background and any other value, including null, gives gray, so every
        // bind resets the background of a recycled row.
        if ("0".equals(repeatPhoneListBean.getChooseFlg())){
            helper.setBackgroundRes(R.id.ll, R.color.white);
        }else helper.setBackgroundRes(R.id.ll, R.color.gray_9b9b9b);
    }

    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(BaseQuickAdapter adapter, View v, int position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Requires setmOnItemClickListener to have been called with a listener before any row
            // is clicked.
            mOnItemClickListener.onItemClick( adapter,  view,  position);

    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
