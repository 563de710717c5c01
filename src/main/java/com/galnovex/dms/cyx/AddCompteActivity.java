/*
 * Screen for adding or editing one competitor entry. The user picks a brand, then a series of that
 * brand, then focus points, each in a child screen started for a result, and may add a remark.
 * Every result is written into one bean, which is returned to the caller as competitorDTO on save.
 * Edit mode is chosen when the title extra is 修改竞品; the bean passed as data is then shown and
 * edited in place. A brand must be chosen before a series, and choosing a new brand clears the
 * series.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.ss.activity.CompeteBrandActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或修改竞品
 */
public class AddCompteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.re_brand)
    RelativeLayout reBrand;
    @BindView(R.id.tv_chexi)
    TextView tvChexi;
    @BindView(R.id.re_chexi)
    RelativeLayout reChexi;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.re_guanzhu)
    LinearLayout reGuanzhu;
    /**
     * Request codes that tell onActivityResult which child screen has returned.
     */
    private static final int BRAND_SELECT = 0x1;
    private static final int CHEXI_SELECT = 0x2;
    private static final int BUY_CAR_REASON = 0x3;
    private Intent intent;
    private String title;


    /**
     * Id of the chosen brand; it is sent to the series picker and stored as the series entry's
     * parent.
     */
    private String brandId;
    private String brandFailModelDesc;
    private String chexiId;
    private String chexiFailModelDesc;
    /**
     * Collects the selections and is returned to the caller on save.
     */
    private SelectFailModelDTOBean dataBean = new SelectFailModelDTOBean();
    /**
     * The entry being edited; only read in edit mode.
     */
    private SelectFailModelDTOBean dataBeanUpdata = new SelectFailModelDTOBean();
    /**
     * Focus points from the last pick; each new pick replaces the whole list.
     */
    private List<BuyCarReasonBeanNew.DataBean> bean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_contest_activity);
        ButterKnife.bind(this);
        if (StatusBarUtil.isMIUI6Later())
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1.0f);
        UIUtils.setStatusBarFontColor(this, true);
        rbtSave.setSelected(true);

        // The title extra is required, since equals is called on it below to choose the mode.
        title = getIntent().getStringExtra("title");

        tvTitle.setText(title);
        if (title.equals("修改竞品")) {
            dataBeanUpdata = (SelectFailModelDTOBean) getIntent().getSerializableExtra("data");
            // A level 2 entry is a series whose brand is its parent, while any other level means
            // the entry is the brand itself; e.g. level 2, parentId 7, failModelId 12 gives
            // brandId 7.
            brandId = "2".equals(dataBeanUpdata.getLevel()) ? dataBeanUpdata.getParentId() : dataBeanUpdata.getFailModelId();
            tvBrand.setText(dataBeanUpdata.getFailBrand());
            tvChexi.setText(dataBeanUpdata.getFailSeries());
            etRemark.setText(dataBeanUpdata.getCompetitorRemark());
            // Focus point names each followed by three spaces, so points A and B show as "A   B
            // ".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataBeanUpdata.getCompetitorList().size(); i++) {
                stringBuffer.append(dataBeanUpdata.getCompetitorList().get(i).getBasedataName());
                stringBuffer.append("   ");
            }
            tvGuanzhu.setText(stringBuffer.toString());
            // The edited entry becomes the working bean, so the save checks pass without picking
            // anything again.
            dataBean = dataBeanUpdata;
        }

        initListener();

    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        reBrand.setOnClickListener(this);
        reChexi.setOnClickListener(this);
        reGuanzhu.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Failed checks break out of the switch early, but the tracking call below still runs for
        // every click.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.re_brand:
                //进入品牌列表
                intent = new Intent(this, CompeteBrandActivity.class);
                intent.putExtra("title", "竞争品牌");
                intent.putExtra("level", "1");
                intent.putExtra("brandId", "");
                startActivityForResult(intent, BRAND_SELECT);
                break;
            case R.id.re_chexi:
                // The series list is tied to a brand, so it cannot be opened before a brand is
                // chosen.
                if (TextUtils.isEmpty(dataBean.getFailBrand())) {
                    Toast.makeText(this, "请选择竞争品牌", Toast.LENGTH_SHORT).show();
                    break;
                }
                intent = new Intent(this, CompeteBrandActivity.class);
                intent.putExtra("title", "竞争车系");
                intent.putExtra("level", "2");
                intent.putExtra("brandId", brandId);
                startActivityForResult(intent, CHEXI_SELECT);
                break;
            case R.id.re_guanzhu:
                //进入关注点列表
                intent = new Intent(this, BuyCarHobbyActivityDialog.class);
                intent.putExtra("title", "竞品关注点");
                startActivityForResult(intent, BUY_CAR_REASON);
                break;
            case R.id.rbt_save:
                // The remark is copied before the checks, so it stays on the bean even when saving
                // is refused.
                dataBean.setCompetitorRemark(etRemark.getText().toString());
                if (TextUtils.isEmpty(dataBean.getFailBrand())) {
                    Toast.makeText(this, "请选择竞争品牌", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(dataBean.getFailSeries())) {
                    Toast.makeText(this, "请选择竞争车系", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Checks run in the order brand, series, focus points, and only the first missing
                // item is reported.
                if (dataBean.getCompetitorList().size() == 0) {
                    Toast.makeText(this, "请选择竞品关注点", Toast.LENGTH_SHORT).show();
                    break;
                }
                // This local shadows the intent field and carries only the result bean.
                Intent intent = new Intent();
                intent.putExtra("competitorDTO", dataBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of a picker, leaves everything unchanged.
        if (requestCode == BRAND_SELECT && resultCode == RESULT_OK) {
            brandId = data.getStringExtra("failModelId");
            brandFailModelDesc = data.getStringExtra("failModelDesc");
            tvBrand.setText(brandFailModelDesc);
            dataBean.setFailBrand(brandFailModelDesc);
            // The old series belonged to the previous brand, so both the bean value and its label
            // are cleared and a series must be picked again.
            dataBean.setFailSeries("");
            tvChexi.setText("");
            dataBean.setIsValid("10041001");
            // Level 1 marks the entry as brand only until a series is chosen.
            dataBean.setLevel("1");
            dataBean.setFailModelId(brandId);
        } else if (requestCode == CHEXI_SELECT && resultCode == RESULT_OK) {
            chexiId = data.getStringExtra("failModelId");
            chexiFailModelDesc = data.getStringExtra("failModelDesc");
            tvChexi.setText(chexiFailModelDesc);
            // Level 2 with the brand as parent and the series as model id; onCreate reverses this
            // to recover brandId when editing.
            dataBean.setLevel("2");
            dataBean.setFailSeries(chexiFailModelDesc);
            dataBean.setIsValid("10041001");
            dataBean.setParentId(brandId);
            dataBean.setFailModelId(chexiId);
        } else if (requestCode == BUY_CAR_REASON && resultCode == RESULT_OK) {
            // Replaces the earlier focus points entirely instead of adding to them.
            bean = (List<BuyCarReasonBeanNew.DataBean>) data.getSerializableExtra("guanzhu");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bean.size(); i++) {
                stringBuffer.append(bean.get(i).getBasedataName());
                stringBuffer.append("   ");
            }
            dataBean.setCompetitorList(bean);
            tvGuanzhu.setText(stringBuffer.toString());
        }
    }


}
