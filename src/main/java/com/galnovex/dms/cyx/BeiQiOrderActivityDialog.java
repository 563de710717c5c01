/*
 * Shows a bottom-anchored dialog that collects a customer type (personal or company), an
 * ID-document type and an ID number, then sends them for the potential customer named in the
 * launch intent. initData reads the intent extras and a local dictionary, sets the starting type
 * and locks any prefilled fields. initListener then wires the clicks, a text watcher that
 * validates the number, and a layout listener that resizes the window. The submit button is
 * re-enabled or disabled after each change, depending on which values the current type needs.
 * Switching customer type first runs a server duplicate check keyed on the mobile phone, and the
 * document type is picked through BeiqiOrderIdcardDialog using startActivityForResult.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.BQOrderBean;
import com.galnovex.dms.cyx.bean.BQOrderCheckBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.OrderBQIdcarBean;
import com.galnovex.dms.cyx.utils.ApiException;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BeiQiOrderActivityDialog extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.tv_close_order_bq)
    TextView tvCloseOrderBq;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    /**
     * Holds dictionary codes: 15231001 is handled as personal and 15231003 as company; it is sent
     * unchanged on submit.
     */
    private String customerType;
    private String mobilePhone;
    private Rect rect;
    private List<Dictdata_TCCodeBean> list = new ArrayList<>();
    /**
     * Request code given to startActivityForResult for the document-type picker and checked again
     * in onActivityResult.
     */
    private static final int IDCARD_TYPE_ORDER_BQ = 0;
    /**
     * Text of the number field just before each edit, so afterTextChanged can skip re-validating
     * an unchanged 18-character value.
     */
    private String before;
    /**
     * Set only in initData to the starting type, "personal" or "company"; onClick uses it to
     * decide whether tapping a type toggle resets locally or asks the server.
     */
    private String selectStatus;
    @BindView(R.id.ll_root_order_bq)
    LinearLayout mRootView;
    /**
     * Holds only the two document-type entries that initData keeps, and is serialized into the
     * picker intent.
     */
    private List<OrderBQIdcarBean> orderBQIdcarBeans = new ArrayList<>();
    @BindView(R.id.tv_id_sign)
    TextView tvIdSign;

    //获取跟进详情传参
    private int potentialCustomersId;
    private String idCardType;//证件类型
    private String idCardNum;//证件号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beiqi_order_activity_dialog);
        ButterKnife.bind(this);
        rbtSaveAdd.setSelected(true);
        // The window fills the width and half of the inherited nowheight, anchored at the bottom;
        // for example, nowheight 1920 gives 960 px.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initData must run before initListener so that a prefilled idCardNum goes into the field
        // before the watcher exists, and is therefore not re-validated or toasted.
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        // Keeps only the type-1508 entries with codes 15081002 and 15081001, in the order
        // returned; every other code is skipped by continue.
        list = SqlLiteUtil.getTcCodeListByType(this, "1508");
        orderBQIdcarBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            OrderBQIdcarBean orderBQIdcarBean = new OrderBQIdcarBean();
            if (list.get(i).getCodeId().equals("15081002")) {
                orderBQIdcarBean.setCodeCnDesc(list.get(i).getCodeCnDesc());
                orderBQIdcarBean.setCodeId(list.get(i).getCodeId());
            } else if (list.get(i).getCodeId().equals("15081001")) {
                orderBQIdcarBean.setCodeCnDesc(list.get(i).getCodeCnDesc());
                orderBQIdcarBean.setCodeId(list.get(i).getCodeId());
            } else {
                continue;
            }
            orderBQIdcarBeans.add(orderBQIdcarBean);
        }
        // Any customerType other than the two known codes, including null, is forced to personal
        // (15231001) below, so it is never empty after this block.
        customerType = getIntent().getStringExtra("customerType");
        idCardType = getIntent().getStringExtra("idCardType");
        idCardNum = getIntent().getStringExtra("idCardNum");
        potentialCustomersId = getIntent().getIntExtra("potentialCustomersId", 0);
        if (getIntent().hasExtra("mobilePhone")) {
            mobilePhone = getIntent().getStringExtra("mobilePhone");
        }
        //根据customerType 设置为"个人"   或者"公司"
        if ("15231001".equals(customerType)) {
            tvPersonal.setSelected(true);
            tvUserCompany.setSelected(false);
            tvCome.setText("");
            tvCome.setHint("请选择");
            tvCome.setEnabled(true);
            selectStatus = "personal";
        } else if ("15231003".equals(customerType)) {
            tvUserCompany.setSelected(true);
            tvPersonal.setSelected(false);
            // Company mode shows a fixed document label and disables the picker; submit then sets
            // idCardType to 15081003 itself.
            tvCome.setText("统一社会信用代码");
            tvCome.setEnabled(false);
            selectStatus = "company";

        } else {
            //默认为：个人
            tvPersonal.setSelected(true);
            tvUserCompany.setSelected(false);
            customerType = "15231001";
            selectStatus = "personal";
        }

        // A prefilled document type or number locks its own field and both customer-type toggles,
        // so the type cannot be switched for an existing ID.
        if (!TextUtils.isEmpty(idCardType)) {
            tvCome.setText(SqlLiteUtil.getTcNameByCode(this, idCardType));
            tvCome.setEnabled(false);
            tvPersonal.setEnabled(false);
            tvUserCompany.setEnabled(false);
        }
        if (!TextUtils.isEmpty(idCardNum)) {
            etContactName.setText(idCardNum);
            etContactName.setEnabled(false);
            tvPersonal.setEnabled(false);
            tvUserCompany.setEnabled(false);
        }

        // Because customerType is always set by now, submit starts enabled only when both
        // idCardType and idCardNum were passed in.
        if (!TextUtils.isEmpty(customerType) && !TextUtils.isEmpty(idCardType) && !TextUtils.isEmpty(idCardNum)) {
            rbtSaveAdd.setSelected(true);
            rbtSaveAdd.setEnabled(true);
        } else {
            rbtSaveAdd.setSelected(false);
            rbtSaveAdd.setEnabled(false);
        }
    }

    private void initListener() {
        reasonWx.setOnClickListener(this);
        tvCome.setOnClickListener(this);
        tvCloseOrderBq.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvUserCompany.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);


        etContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the value in the field, not in the onTextChanged parameter of the same
                // name.
                before = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button tvCloseOrderBq is shown only while the field has text.
                if (s.length() > 0) {
                    tvCloseOrderBq.setVisibility(View.VISIBLE);
                } else {
                    tvCloseOrderBq.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断选中的是 公司  还是   个人
                if ("15231001".equals(customerType)) {
                    // Personal type: only an 18-character value that differs from the text before
                    // the edit is validated. Other lengths disable submit.
                    if (s.length() == 18 && !s.toString().equals(before)) {
                        try {
                            // An invalid 18-character number only shows a toast: idCardNum keeps
                            // its previous value and the button state is left as it was.
                            if (IDCard.IDCardValidate(s.toString()) == false) {
                                Toast.makeText(BeiQiOrderActivityDialog.this, "请输入正确的证件号码", Toast.LENGTH_SHORT).show();
                            } else {
                                idCardNum = s.toString();
                                // Personal mode still needs a chosen document type, so a valid
                                // number alone does not enable submit.
                                if (!TextUtils.isEmpty(customerType) && !TextUtils.isEmpty(idCardType) && !TextUtils.isEmpty(idCardNum)) {
                                    rbtSaveAdd.setSelected(true);
                                    rbtSaveAdd.setEnabled(true);
                                } else {
                                    rbtSaveAdd.setSelected(false);
                                    rbtSaveAdd.setEnabled(false);
                                }

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (s.length() != 18) {
                        // Any length other than 18 disables submit, for example while the first 17
                        // characters are typed. An unchanged 18-character value reaches neither
                        // branch.
                        rbtSaveAdd.setSelected(false);
                        rbtSaveAdd.setEnabled(false);
                    }
                } else if ("15231003".equals(customerType)) {
                    // Company mode accepts any non-empty text with no format check and does not
                    // require idCardType.
                    idCardNum = s.toString();
                    if (!TextUtils.isEmpty(customerType) && !TextUtils.isEmpty(idCardNum)) {
                        rbtSaveAdd.setSelected(true);
                        rbtSaveAdd.setEnabled(true);
                    } else {
                        rbtSaveAdd.setSelected(false);
                        rbtSaveAdd.setEnabled(false);
                    }
                }

            }
        });
        // Runs on every layout pass. If the bottom of the visible display frame equals nowheight,
        // the window is half of nowheight high; otherwise it is 300 px taller. For example,
        // nowheight 1920 gives 960 or 1260.
        etContactName.getViewTreeObserver().

                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rect = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        if (rect.bottom == nowheight) {
                            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        } else {
                            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2 + 300);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        }
                    }
                });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_come://选择证件类型
                // The picker returns a result only when the title matches this exact string.
                Intent intent2 = new Intent(this, BeiqiOrderIdcardDialog.class);
                intent2.putExtra("title", "证件类型");
                intent2.putExtra("list", (Serializable) orderBQIdcarBeans);
                startActivityForResult(intent2, IDCARD_TYPE_ORDER_BQ);
                break;
            case R.id.tv_close_order_bq:
                // Clearing the field runs the watcher too. In personal mode that does not reset
                // idCardNum, so the old number stays stored while the button is disabled here.
                etContactName.setText("");
                rbtSaveAdd.setSelected(false);
                rbtSaveAdd.setEnabled(false);
                break;
            case R.id.tv_personal:
                // Tapping the starting type resets it locally with no server call, clearing
                // idCardType and disabling submit. Tapping the other type goes through the
                // duplicate check in getChangeStatus.
                if ("personal".equals(selectStatus)) {
                    customerType = "15231001";
                    tvPersonal.setSelected(true);
                    tvUserCompany.setSelected(false);
                    tvCome.setText("");
                    tvCome.setHint("请选择");
                    tvCome.setEnabled(true);
                    idCardType = "";
                    rbtSaveAdd.setSelected(false);
                    rbtSaveAdd.setEnabled(false);
                } else {
                    getChangeStatus("15231001");
                }

                break;
            case R.id.tv_user_company:
                // Reselecting company sets idCardType to 15081003 but leaves the submit button as
                // it is.
                if ("company".equals(selectStatus)) {
                    customerType = "15231003";
                    tvPersonal.setSelected(false);
                    tvUserCompany.setSelected(true);
                    tvCome.setText("统一社会信用代码");
                    tvCome.setEnabled(false);
                    idCardType = "15081003";
                } else {
                    getChangeStatus("15231003");
                }
                break;
            case R.id.rbt_save_add: //提交
                try {
                    // Only document code 15081001 is checked with IDCard.IDCardValidate here. The
                    // break leaves the switch, skipping submit, but the click is still tracked
                    // below.
                    if ("15081001".equals(idCardType)) {
                        if (IDCard.IDCardValidate(idCardNum) == false) {
                            Toast.makeText(BeiQiOrderActivityDialog.this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    // Company submissions always send document code 15081003, whatever was chosen
                    // earlier.
                    if ("15231003".equals(customerType)) {
                        idCardType = "15081003";
                    }
                    toDoSubmit();
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(BeiQiOrderActivityDialog.this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Analytics click tracking runs after every branch, including the early break on an
        // invalid number.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //提交证件信息至DMS
    private void toDoSubmit() {
        loading.show();
        // Arguments are sent in this order: number, document type, potential customer id, customer
        // type.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).updatePotenInfoById(idCardNum,
                idCardType,
                potentialCustomersId,
                customerType).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BQOrderBean>(loading, this) {
            @Override
            public void onNext(BQOrderBean model) {
                // The dialog finishes on success and on failure alike; only the toast differs. A
                // failure shows the server's errMsg if it is non-empty, otherwise a generic
                // message.
                if (model.isSuccess()) {
                    Toast.makeText(BeiQiOrderActivityDialog.this, "客户信息已发送至DMS，请及时在DMS中完成订单相关操作。", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (!TextUtils.isEmpty(model.getErrMsg().toString())) {
                        Toast.makeText(BeiQiOrderActivityDialog.this, model.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BeiQiOrderActivityDialog.this, "客户信息发送失败，请联系管理员。", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException's message is shown as it is. Any other error appends the
                // exception text to a generic message, and the dialog then finishes.
                if (e instanceof ApiException) {
                    Toast.makeText(BeiQiOrderActivityDialog.this, ((ApiException) e).getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BeiQiOrderActivityDialog.this, "客户信息发送失败，请联系管理员。" + e.toString(), Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closing the picker gives a non-OK result, which leaves the document type and button
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == IDCARD_TYPE_ORDER_BQ) {
                // ctCode is the code the picker looked up for the chosen label; ctName is the
                // label, shown in tvCome.
                idCardType = data.getStringExtra("ctCode");
                String ctName = data.getStringExtra("ctName");
                tvCome.setText(ctName);
                if (!TextUtils.isEmpty(customerType) && !TextUtils.isEmpty(idCardType) && !TextUtils.isEmpty(idCardNum)) {
                    rbtSaveAdd.setSelected(true);
                    rbtSaveAdd.setEnabled(true);
                } else {
                    rbtSaveAdd.setSelected(false);
                    rbtSaveAdd.setEnabled(false);
                }
            }
        }
    }

    /***
     * 切换"个人"或者"公司" 状态
     */
    private void getChangeStatus(String mCustomerType) {
        // Asks the server whether a customer with this phone already exists under mCustomerType.
        // mobilePhone stays null if the intent had no such extra.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getDuplicateCheckingByPhoneAndType(mCustomerType,
                mobilePhone).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BQOrderCheckBean>(loading, this) {
            @Override
            public void onNext(BQOrderCheckBean model) {
                // The type switches only when the call succeeds and exist is 0. Otherwise the old
                // type stays, and the toast shows data's errMsg, or the top-level errMsg if that
                // is empty.
                if (model.isSuccess() && model.getData().getExist() == 0) {
                    // A switch changes neither selectStatus nor the submit button. Personal clears
                    // idCardType, and company forces 15081003.
                    customerType = mCustomerType;
                    if ("15231001".equals(customerType)) {
                        tvPersonal.setSelected(true);
                        tvUserCompany.setSelected(false);
                        tvCome.setText("");
                        tvCome.setHint("请选择");
                        tvCome.setEnabled(true);
                        idCardType = "";
                    } else if ("15231003".equals(customerType)) {
                        tvPersonal.setSelected(false);
                        tvUserCompany.setSelected(true);
                        tvCome.setText("统一社会信用代码");
                        tvCome.setEnabled(false);
                        idCardType = "15081003";
                    }
                } else {
                    if (!TextUtils.isEmpty(model.getData().getErrMsg())) {
                        Toast.makeText(BeiQiOrderActivityDialog.this, model.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BeiQiOrderActivityDialog.this, model.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the customer type is left unchanged and only a toast is shown.
                Toast.makeText(BeiQiOrderActivityDialog.this, "切换失败，请联系管理员", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
