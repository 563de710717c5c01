/*
 * Lists every brand that CarApi.getBrandsall returns. A tap opens CarSeriessdictActivity for that
 * brand and passes the isto_model and isto_color flags through. When that screen returns RESULT_OK
 * under request code 50002, its result intent is handed unchanged to this screen's caller and this
 * screen closes, so the selection chain unwinds in one step. data backs the adapter, and each row
 * wraps its BrandsallBean as the pojo that the click handler reads back.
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
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeCarTypeActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.recycle_view)
	RecyclerView recycleView;

	private List<SingleTextPojo> data;
	private SingleTextAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * The field initialisers are overwritten in onCreate. isto_model then defaults to true when
	 * the extra is absent, and isto_color to false.
	 */
	private boolean isto_model = false;
	private boolean isto_color = false;
	private List<BrandsallBean> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_like_car_type);
		UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
		UIUtils.setStatusBarFontColor(this, true);
		ButterKnife.bind(this);
		isto_model = getIntent().getBooleanExtra("isto_model", true);
		isto_color = getIntent().getBooleanExtra("isto_color", false);
		tvLeft.setOnClickListener(this);
		data = new ArrayList<>();
		layoutManager = new LinearLayoutManager(LikeCarTypeActivity.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycleView.setLayoutManager(layoutManager);
		recycleView.addItemDecoration(new CustomDecoration(LikeCarTypeActivity.this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
		adapter = new SingleTextAdapter(this, data, 0);
		recycleView.setAdapter(adapter);
		adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
			@Override
			public void onClick(View view, int i) {
				// Returns early when isFastClick reports false, so only taps it accepts can start
				// the next screen.
				if (!ViewCanClickUtils.isFastClick()) return;
				Intent intent = new Intent(LikeCarTypeActivity.this, CarSeriessdictActivity.class);
				// The brand is sent twice: as an object extra and as its Gson JSON string under
				// "brandsallJson".
				intent.putExtra("brandsall", (BrandsallBean) (data.get(i).getPojo()));
				intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(i).getPojo()));
				intent.putExtra("isto_model", isto_model);
				intent.putExtra("isto_color", isto_color);
				// The request code must match the 50002 case in onActivityResult, or the result is
				// not forwarded.
				startActivityForResult(intent, 50002);
			}
		});
		doAction();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, which leaves the brand list open for another
		// choice.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 50002:
					setResult(RESULT_OK, data);
					finish();
					break;
			}
		}
	}

	private void doAction() {
		loading.show();
		// Clearing before the request stops rows from being duplicated if doAction runs again.
		data.clear();
		RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
				.getBrandsall()
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading, this) {
					@Override
					public void onNext(NormalListResult<BrandsallBean> response) {
						// If the request fails or the data is null, the list stays empty. On
						// success, each brand becomes a row labelled with its brand name, and one
						// notify follows the loop.
						if (response.isSuccess()) {
							if (response.getData() != null) {
								for (int i = 0; i < response.getData().size(); i++) {
									BrandsallBean brandsall = response.getData().get(i);
									data.add(new SingleTextPojo(brandsall.getBrandName(), brandsall));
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
		switch (v.getId()) {
			case R.id.tv_left:
				finish();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
