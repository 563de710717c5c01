/*
 * Shows the configurations of one vehicle model, loaded from the server, and hands the chosen one
 * back to the screen that started it. onCreate reads the brand, series and model beans from the
 * launching intent, binds the list to the shared data list and calls doAction. doAction fills that
 * list from the response and refreshes the adapter. When isto_color is true, a tapped row opens
 * the colour screen under request code 50002, and an OK result from it is forwarded unchanged.
 * Otherwise the row is returned directly, and tv_anyway returns the beans with no configuration or
 * colour chosen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfiguresallActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SingleTextAdapter adapter;
    /**
     * Backing list shared with the adapter, which is built on this same instance, so rows added in
     * doAction appear after notifyDataSetChanged.
     */
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    /**
     * Must arrive in the "modelsdict" extra: onCreate reads its model id at once to build url, and
     * doAction sends the same id in the request.
     */
    private ModelsdictBean modeldictBean;
    /**
     * Replaced in onCreate by the intent value, so this initializer has no effect once the screen
     * is created.
     */
    private boolean isto_color = false;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    /**
     * Built from the model id and used only as an argument to SqlLiteUtil.resetCarConfigureData,
     * together with the fetched beans.
     */
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configursall);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        // A caller that omits the extra gets the colour flow, because the default here is true.
        isto_color = getIntent().getBooleanExtra("isto_color", true);
        url = "https://dms.example/cyxdms.basedata/package/getPackageByModelId?modelId="+modeldictBean.getModelId();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
        data = new ArrayList<>();
        // The adapter mode follows the flow: 0 when rows lead to the colour screen, 1 when a row
        // is returned directly, so isto_color false gives 1.
        adapter = new SingleTextAdapter(ConfiguresallActivity.this, data, isto_color ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tap is acted on only when isFastClick returns true; otherwise it is ignored.
                if (ViewCanClickUtils.isFastClick()) {
                    if (isto_color) {
                        Intent intent = new Intent(ConfiguresallActivity.this, Car_Colorsall_Activity.class);
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", seriessdictBean);
                        intent.putExtra("modelsdict", modeldictBean);
                        // The cast holds because doAction stores only Carinfo_ConfigsdictBean
                        // objects as row pojos.
                        intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo());
                        // Each bean is sent twice, as the serializable object and as a JSON
                        // string, so the receiver can read either form.
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                        intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                        intent.putExtra("configsdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        intent.putExtra("isto_color", isto_color);
                        intent.putExtra("come","Carinfo_ConfigsdictBean");
                        // The request code must match the check in onActivityResult, or the colour
                        // screen's result would not be passed on.
                        startActivityForResult(intent, 50002);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", seriessdictBean);
                        intent.putExtra("modelsdict", modeldictBean);
                        intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                        intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                        intent.putExtra("configsdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        intent.putExtra("come","Carinfo_ConfigsdictBean");
                        // The selection goes back through setResult to whichever screen started
                        // this one for a result, and finish closes this screen.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the colour screen is handled: its intent is returned unchanged to
        // this screen's caller and this screen closes, so both screens close in one step. Any
        // other result leaves this list open for another choice.
        if (resultCode == RESULT_OK && requestCode == 50002) {
        	setResult(RESULT_OK, data);
            finish();
        }
    }
    /**
     * Every bean received in doAction is appended here, and the list is then passed with url to
     * SqlLiteUtil.
     */
    List<Carinfo_ConfigsdictBean> list = new ArrayList<>();
    private void doAction() {
        // The same loading dialog is handed to the CommonSubscriber below together with this
        // activity.
        loading.show();
        // Clearing first means the list shows only rows from the response that follows.
        data.clear();
        Map<String, String> param = new HashMap<>();
        param.put("appRole", sp.getString("currentRole", ""));
        param.put("jwt", sp.getString("jwt", ""));
        // The request is a CarApi call keyed by the model id with an empty second argument,
        // composed with RxUtils.rxSchedulerHelper; each emitted response reaches onNext.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CarApi.class)
                .getConfigsdict(modeldictBean.getModelId(), "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Carinfo_ConfigsdictBean>>(loading, ConfiguresallActivity.this) {
                    @Override
                    public void onNext(NormalListResult<Carinfo_ConfigsdictBean> result) {
                        // An unsuccessful response or null data adds nothing and skips the
                        // refresh. A successful one with three configurations adds three rows
                        // labelled with their config names, in response order.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                Carinfo_ConfigsdictBean bean = result.getData().get(i);
                                data.add(new SingleTextPojo(bean.getConfigName(), bean));
                                list.add(bean);
                            }
                            // The received beans are stored before the adapter is told to redraw.
                            SqlLiteUtil.resetCarConfigureData(ConfiguresallActivity.this,list,url);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back closes the screen without calling setResult, so a caller waiting for a result
        // receives RESULT_CANCELED.
        if (v.getId() == R.id.tv_left) {
            finish();
        }else if (v.getId() == R.id.tv_anyway) {
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            intent.putExtra("modelsdict", modeldictBean);
            // configsdict and colorsallpojo carry empty strings instead of beans, so a receiver
            // reading these extras must accept a String in that case.
            intent.putExtra("configsdict", "");
            intent.putExtra("colorsallpojo", "");
            intent.putExtra("anyway", "配置不限");//配置不限制
            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
            intent.putExtra("configsdictJson", GsonUtils.toJson(""));
            intent.putExtra("colorsallpojoJson", GsonUtils.toJson(""));
            setResult(RESULT_OK, intent);
            finish();
        }
        // Tracking runs for every click after either branch, because finish only schedules the
        // close and does not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
