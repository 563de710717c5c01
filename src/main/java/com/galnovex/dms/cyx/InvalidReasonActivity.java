/*
 * Shows a bottom-anchored sheet of reasons for the type given in the "what" extra, lets the user
 * pick one, and hands the pick back to the caller. onCreate reads the type and calls
 * getIncalidReason, which starts either the invalid-reason request or the defeat-reason request.
 * Each request fills its own list and installs its own adapter. onItemClick checks the same type
 * to choose the list and adapter, and stores the pick in cancelCauseId and cancelExplain. onClick
 * copies those two fields into the result intent when the confirm view is tapped.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.InvalidReasonAdapter;
import com.galnovex.dms.cyx.adapters.InvalidReasonAdapterDefeat;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanNew;
import com.galnovex.dms.cyx.bean.InvalidReasonBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.Utility;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class InvalidReasonActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@BindView(R.id.list_view_wx)
	MyListView listViewWx;
	@BindView(R.id.tv_ok)
	TextView tvOk;
	@BindView(R.id.tv_reason_title)
	TextView tvReasonTitle;
	@BindView(R.id.et_remark)
	EditText etRemark;
	@BindView(R.id.reason_wx)
	ImageView reasonWx;
	/**
	 * Rows from the invalid-reason response, in adapter order. onItemClick indexes this list by
	 * the tapped position, so its order must match what the adapter shows.
	 */
	List<InvalidReasonBean.DataBean.RecordsBean> list;
	private InvalidReasonAdapter adapter;
	private Object param;
	private String whatType;
	private List<DefeatReasonBeanNew.DataBean> defeatReasonBeanList = new ArrayList<>();
	private InvalidReasonAdapterDefeat adapterDefeat;
	/**
	 * Both fields start empty, so confirming before any row is tapped returns empty strings rather
	 * than null.
	 */
	private String cancelCauseId = "";
	private String cancelExplain = "";
	/**
	 * One request fetches page 1 with up to 100 records, and no later page is requested.
	 */
	private int pageNum = 1;
	private int limit = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invalid_reason_activity);
		ButterKnife.bind(this);
		tvOk.setSelected(true);
		// Integer arithmetic divides before it multiplies. A nowheight of 1920 gives 480 * 3 =
		// 1440, and 1001 gives 250 * 3 = 750.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 4 * 3);
		getWindow().getAttributes().gravity = Gravity.BOTTOM;
		// The "what" extra is required, because getIncalidReason and onItemClick both call equals
		// on it.
		whatType = getIntent().getStringExtra("what");
		list = new ArrayList<>();
		getIncalidReason();
		listViewWx.setOnItemClickListener(this);
		reasonWx.setOnClickListener(this);
		tvOk.setOnClickListener(this);
	}

	/**
	 * 获取理由
	 */
	private void getIncalidReason() {
		// A value other than "无效", "战败" or "下表" sets no title, starts no request and installs no
		// adapter.
		if (whatType.equals("无效")) {
			getInvalidReason();  //无效原因
			tvReasonTitle.setText("无效原因");
			Utility.setListViewHeightBasedOnChildren(listViewWx);
		} else if (whatType.equals("战败") || whatType.equals("下表")) {
			tvReasonTitle.setText(whatType + "原因");
			getDefeatReason(); //战败原因
			Utility.setListViewHeightBasedOnChildren(listViewWx);
		}
	}

	private void getInvalidReason() {
		loading.show();
		RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
				.causeOfInvalidity(limit,
						pageNum,
						param)
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<InvalidReasonBean>(loading, this) {

					@Override
					public void onNext(InvalidReasonBean invalidReasonBean) {
						// Records are appended, and a new adapter is built over the shared list,
						// only when the response reports success and carries data.
						if (invalidReasonBean.isSuccess() && invalidReasonBean.getData() != null) {
							list.addAll(invalidReasonBean.getData().getRecords());
							adapter = new InvalidReasonAdapter(InvalidReasonActivity.this, list);
							listViewWx.setAdapter(adapter);
						}
					}
				});

	}

	private void getDefeatReason() {
		RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
				.getDefeatReasonNew()
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<DefeatReasonBeanNew>(loading, this) {

					@Override
					public void onNext(DefeatReasonBeanNew defeatReasonBean) {
						// This path checks only for non-null data. Each entry is appended to
						// defeatReasonBeanList before a new adapter is built on it.
						if (defeatReasonBean.getData() != null) {
							for (int i = 0; i < defeatReasonBean.getData().size(); i++) {
								defeatReasonBeanList.add(defeatReasonBean.getData().get(i));
							}
							adapterDefeat = new InvalidReasonAdapterDefeat(InvalidReasonActivity.this,
									defeatReasonBeanList);
							listViewWx.setAdapter(adapterDefeat);
						}
					}
				});
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			// Closing here sets no result, so the caller receives Android's default
			// RESULT_CANCELED.
			case R.id.reason_wx:
				finish();
				break;
			// Confirm always returns RESULT_OK with both extras, using whatever the last row tap
			// stored.
			case R.id.tv_ok:
				Intent intent = new Intent();
				intent.putExtra("cancelCauseId", cancelCauseId);
				intent.putExtra("cancelExplain", cancelExplain);
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every type other than "无效" takes the defeat branch. That branch relies on adapterDefeat
		// having been created by the defeat response and on position indexing
		// defeatReasonBeanList.
		if (whatType.equals("无效")) {
			adapter.setChecked(position);
			cancelCauseId = list.get(position).getBasedataId();
			cancelExplain = list.get(position).getBasedataName();
			adapter.notifyDataSetChanged();
		} else {
			adapterDefeat.setChecked(position);
			cancelCauseId = defeatReasonBeanList.get(position).getDefeatReasonId();
			cancelExplain = defeatReasonBeanList.get(position).getDrDesc();
			adapterDefeat.notifyDataSetChanged();
		}
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}
}
