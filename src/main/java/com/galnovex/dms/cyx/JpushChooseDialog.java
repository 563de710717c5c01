/*
 * Shows a centred prompt built from the role display name that SqlLiteUtil.getTcNameByCode returns
 * for the "appRole" extra. The prompt asks whether to switch to that role. "no" only closes the
 * screen. "yes" closes it and then runs doMessageClickAction, which branches on the "kind" extra
 * read in onCreate.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

public class JpushChooseDialog extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.no)
	TextView no;
	@BindView(R.id.yes)
	TextView yes;
	private String appRole;
	private String businessId;
	private String kind;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jpush_layout);
		// The height is half of nowheight under integer division, so 1921 gives 960.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		appRole = getIntent().getStringExtra("appRole");
		businessId = getIntent().getStringExtra("businessId");
		kind = getIntent().getStringExtra("kind");
		// Binding must happen before tvTitle, yes or no are used below. Reading the extras does
		// not depend on it.
		ButterKnife.bind(this);
		tvTitle.setText("您当前为" + SqlLiteUtil.getTcNameByCode(this, appRole) + "角色，此消息只有" + SqlLiteUtil.getTcNameByCode(this, appRole) + "角色才能查看，是否要切换" + SqlLiteUtil.getTcNameByCode(this, appRole) + "角色查看？");
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.no:
				finish();
				break;
			case R.id.yes:
				// finish only schedules the close, so doMessageClickAction still runs afterwards
				// on this instance.
				finish();
				doMessageClickAction();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public void doMessageClickAction() {
		// Switching on a null String throws NullPointerException, so a missing "kind" extra
		// returns here first.
		if (kind == null) {
			return;
		}
		switch (kind) {
			case "0":
				break;
			case "1":
				break;
			case "2":
				break;
			case "3":
				break;
			case "5":
				break;
			case "7":
				break;
			case "8":
				break;
		}
	}
}
