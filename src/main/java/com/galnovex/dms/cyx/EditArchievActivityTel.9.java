package com.galnovex.dms.cyx;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import java.text.ParseException;

public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.et_phone)
    EditText etPhone;
    private String ctCode;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    private String isFrom;
    private Intent intent;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Other certificate types never touch the birth date, and empty text leaves the last
            // shown date in place.
            if ("90711003".equals(ctCode)) {
                if (!TextUtils.isEmpty(s.toString())) {
                    //证件类型为身份证
                    if (IDCard.IDCardValidate(s.toString())) {
                        // Runs only after IDCard.IDCardValidate accepts the text; the birth date
                        // is read from characters 7–14, so text whose characters 7–14 are 19900512
                        // shows 1990-05-12.
                        String yyyy = s.toString().substring(6, 10);
                        String MM = s.toString().substring(10, 12);
                        String dd = s.toString().substring(12, 14);
                        tvDateForBirth.setText(yyyy + "-" + MM + "-" + dd);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据手机号查询
     *
     * @param phone 手机号
     */
    private void getSearchResult(String phone) {
        // Validation reads etPhone directly rather than the phone argument; on failure no request
        // is sent and the save button keeps its state.
        if (!NumberUtils.checkPhone(this, etPhone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            loading.show();
            RetrofitUtils.getInstance(this).getRetrofit()
                    .create(CustomerApi.class)
                    .checkPhone(phone)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<CheckPhoneBean>(loading,this) {
                        @Override
                        public void onNext(CheckPhoneBean result) {
                            // An unsuccessful result, null data or an exist value not handled
                            // below changes nothing on screen.
                            if (result.isSuccess()) {
                                if (null != result.getData()) {
                                    if (result.getData().getExist().equals("0")) {
                                        // The success toast is suppressed when the screen was
                                        // opened from ConversationActivity.
                                        if (!"ConversationActivity".equals(isFrom)) {
                                            Toast.makeText(EditArchievActivityTel.this, "成功", Toast.LENGTH_SHORT).show();
                                        }
                                        // Only this branch enables the save button; the "2" branch
                                        // disables it again.
                                        rbtSaveAdd.setEnabled(true);
                                        rbtSaveAdd.setSelected(true);
                                    } else if (result.getData().getExist().equals("1")) {
                                        // Not cancelable, so the user must pick one of the two
                                        // buttons.
                                        new IosAlertDialog(EditArchievActivityTel.this).builder()
                                                .setCancelable(false)
                                                .setTitle("提示")
                                                .setMsg("该号码已绑定线索,是否要去编辑？")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(View view) {
                                                        // Opens a new instance of this same activity for the
                                                        // existing clue record, marking it as coming from
                                                        // AddArchievActivity.
                                                        intent = new Intent(EditArchievActivityTel.this.getApplicationContext(), EditArchievActivityTel.class);
                                                        intent.putExtra("customerBusinessId", result.getData().getClueRecordId());
                                                        intent.putExtra("isFrom", "AddArchievActivity");
                                                        startActivity(intent);
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                    }
                                                }).setNegativeButton("取消", null).show();
                                    } else if (result.getData().getExist().equals("2")) {
                                        Toast.makeText(EditArchievActivityTel.this, result.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
                                        rbtSaveAdd.setEnabled(false);
                                        rbtSaveAdd.setSelected(false);
                                    } else if (result.getData().getExist().equals("3") || result.getData().getExist().equals("4")) {
                                        getCustomerById(result.getData().getClueRecordId());//根据记录id查询信息
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Appending "" makes a null message show as the text "null".
                            Toast.makeText(EditArchievActivityTel.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }

                    });
        }
    }
}
