/*
 * Presents the same brand list as LikeCarTypeActivity but opens CarSeriessdictActivityTwo. The
 * isto_model flag defaults to true and isto_color to false when their extras are absent. A
 * RESULT_OK return under request code 50002 is passed unchanged to this screen's caller before
 * this screen closes. The status bar is set through StatusBarUtil.darkMode instead of a colour
 * change. The adapter and its click listener are set up before the RecyclerView gets its layout
 * manager and adapter.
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
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeCarTypeActivityTwo extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.recycle_view)
	RecyclerView recycleView;

	private List<SingleTextPojo> data;
	private SingleTextAdapter adapter;
	private LinearLayoutManager layoutManager;
	private boolean isto_model = false;
	private boolean isto_color = false;
	private List<BrandsallBean> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_like_car_type);
		ButterKnife.bind(this);
		StatusBarUtil.darkMode(this, true);
		isto_model = getIntent().getBooleanExtra("isto_model",true);
		isto_color = getIntent().getBooleanExtra("isto_color",false);
		tvLeft.setOnClickListener(this);
		data = new ArrayList<>();
		adapter = new SingleTextAdapter(this, data, 0);
		adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
			@Override
			public void onClick(View v, int i) {
				// Taps for which isFastClick returns false are dropped before any intent is built.
				if (!ViewCanClickUtils.isFastClick()) return;
				Intent intent = new Intent(LikeCarTypeActivityTwo.this, CarSeriessdictActivityTwo.class);
				// The next screen receives the brand both as an object extra and as JSON under
				// "brandsallJson", plus both flags unchanged.
				intent.putExtra("brandsall",(BrandsallBean)(data.get(i).getPojo()));
				intent.putExtra("brandsallJson",GsonUtils.toJson(data.get(i).getPojo()));
				intent.putExtra("isto_model",isto_model);
				intent.putExtra("isto_color",isto_color);
				// 50002 pairs with the case in onActivityResult that forwards the result.
				startActivityForResult(intent,50002);
			}
		});
		layoutManager = new LinearLayoutManager(LikeCarTypeActivityTwo.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycleView.setLayoutManager(layoutManager);
		recycleView.addItemDecoration(new CustomDecoration(LikeCarTypeActivityTwo.this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
		recycleView.setAdapter(adapter);
		doAction();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK under 50002 is forwarded. Any other outcome keeps this screen open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 50002:
					setResult(RESULT_OK,data);
					finish();
					break;
			}
		}
	}

	private void doAction() {
		loading.show();
		// Clearing data first keeps a repeated doAction from stacking duplicate rows.
		data.clear();
		Map<String, Object> objectMap = new HashMap<>();
		// The role and jwt values come from the inherited preferences, and each falls back to an
		// empty string when unset.
		objectMap.put("appRole", sp.getString("currentRole", ""));
		objectMap.put("jwt", sp.getString("jwt", ""));
		RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
				.getBrandsall()
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading, this) {
					@Override
					public void onNext(NormalListResult<BrandsallBean> response) {
						// Rows are added only for a successful response with non-null data. Each
						// brand is labelled by its brand name, and the adapter is refreshed once
						// after the loop.
						if(response.isSuccess()){
							if(response.getData()!=null){
								for (int i = 0; i < response.getData().size(); i++) {
									BrandsallBean brandsall = response.getData().get(i);
									data.add(new SingleTextPojo(brandsall.getBrandName(),brandsall));
									list.add(brandsall);
								}
								adapter.notifyDataSetChanged();
							}
						}
					}
				});
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_left:
				finish();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
