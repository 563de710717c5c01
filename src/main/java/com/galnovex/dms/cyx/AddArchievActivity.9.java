package com.galnovex.dms.cyx;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private CustomerByIdBean.DataBean customerByIdBean;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    private Intent intent;
    private String isFrom;
    private String potentialCustomersId;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    private String recordVersion;

    // Validates the entered phone number and asks the server whether it is already bound to a lead.
    private void getSearchResult(String str) {
        if (!NumberUtils.checkPhone(this, this.etPhone)) {
            // An invalid number returns before any request is made, and the save button keeps its
            // state.
            Toast.makeText(this, "请输入正确的手机号", 0).show();
            return;
        }
        this.loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).checkPhone(str).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CheckPhoneBean>(this.loading, this) {
            @Override
            public void onNext(CheckPhoneBean checkPhoneBean) {
                if (checkPhoneBean.isSuccess() && checkPhoneBean.getData() != null) {
                    // The server's exist code decides the outcome: "0" enables saving, "1" offers
                    // to edit the bound lead, "2" blocks saving with the server's message, "3"
                    // loads the existing record. Any other code, or an unsuccessful response,
                    // leaves the save button as it was.
                    if (checkPhoneBean.getData().getExist().equals("0")) {
                        "ConversationActivity".equals(AddArchievActivity.this.isFrom);
                        AddArchievActivity.this.rbtSaveAdd.setEnabled(true);
                        AddArchievActivity.this.rbtSaveAdd.setSelected(true);
                    } else if (checkPhoneBean.getData().getExist().equals("1")) {
                        // The dialog cannot be dismissed by tapping outside, so the user must
                        // choose. Cancel only closes it and leaves the save button unchanged.
                        new IosAlertDialog(AddArchievActivity.this).builder().setCancelable(false).setTitle("提示").setMsg("该号码已绑定线索,是否要去编辑？").setPositiveButton("确定", new View.OnClickListener() {

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                AddArchievActivity.this.intent = new Intent(AddArchievActivity.this.getApplicationContext(), EditArchievActivityTel.class);
                                // The lead's clue record id travels under the "customerBusinessId"
                                // key.
                                AddArchievActivity.this.intent.putExtra("customerBusinessId", checkPhoneBean.getData().getClueRecordId());
                                AddArchievActivity.this.intent.putExtra("isFrom", "AddArchievActivity");
                                AddArchievActivity.this.startActivity(AddArchievActivity.this.intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).setNegativeButton("取消", null).show();
                    } else if (checkPhoneBean.getData().getExist().equals("2")) {
                        Toast.makeText(AddArchievActivity.this, checkPhoneBean.getData().getErrMsg(), 0).show();
                        // The save button is only re-enabled by a later check that returns "0".
                        AddArchievActivity.this.rbtSaveAdd.setEnabled(false);
                        AddArchievActivity.this.rbtSaveAdd.setSelected(false);
                    } else if (checkPhoneBean.getData().getExist().equals("3")) {
                        AddArchievActivity.this.getCustomerById(checkPhoneBean.getData().getClueRecordId());
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Concatenating with "" means a null message shows as the text "null" rather than
                // passing null to the toast.
                Toast.makeText(AddArchievActivity.this, "" + th.getMessage(), 0).show();
            }
        });
    }

    /**
     * Loads the existing customer record when the phone check returns "3".
     */
    private void getCustomerById(String str) {
        this.loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCustomerById(str).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CustomerByIdBean>(this.loading, this) {
            @Override
            public void onNext(CustomerByIdBean customerByIdBean) {
                if (customerByIdBean.isSuccess() && customerByIdBean.getData() != null) {
                    AddArchievActivity.this.customerByIdBean = customerByIdBean.getData();
                    // The record version and business id are stored before the form is filled, so
                    // both are set whenever the form shows fetched data.
                    AddArchievActivity.this.recordVersion = AddArchievActivity.this.customerByIdBean.getRecordVersion();
                    AddArchievActivity.this.potentialCustomersId = AddArchievActivity.this.customerByIdBean.getCostomerBusinessId();
                    AddArchievActivity.this.setViewWithByIdData(customerByIdBean.getData());
                }
            }
        });
    }
}
