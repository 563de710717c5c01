/*
 * Shows a bottom sheet that loads the factor list from the server, keeps a parallel list of choice
 * flags, and lets taps toggle them. The adapter reads both lists, the row listener flips the flag
 * at the tapped index, and OK walks the two lists together to build the result. Rows exist only
 * after the load fills both lists in step, so the indexes of a tap, an entry and its flag always
 * match.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.BuyCarHobbyAdapter;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for picking several buy-car factors (title "购车因素") or competitor focus points
 * (title "竞品关注点") from the server's factor list. OK returns, under RESULT_OK, the chosen
 * entries as the list "guanzhu", their ids as "buyCarFactor" and their names as
 * "buyCarFactorName", each id and name followed by a comma ("3,7," and "A,B,").
 */
public class BuyCarHobbyActivityDialog extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivClose;
    private MyListView listView;
    private TextView tvOk;
    private String title;
    private BuyCarHobbyAdapter adapter;
    /**
     * Entries are kept in server order. choices must stay the same size, which holds because both
     * lists are rebuilt together.
     */
    private final List<BuyCarReasonBeanNew.DataBean> list = new ArrayList<>();
    /**
     * Choice flags, one per entry of list at the same index.
     */
    private final List<ManagerAssign> choices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_choose_activity_dialog);
        // The sheet takes three quarters of nowheight from BaseActivity, dividing before
        // multiplying. For example, 1600 or 1601 both give 1200 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (nowheight / 4) * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvTitle = findViewById(R.id.tv_reason_title);
        ivClose = findViewById(R.id.reason_wx);
        listView = findViewById(R.id.list_view_wx);
        tvOk = findViewById(R.id.tv_ok);

        // The title also names what must be chosen in the toast shown when nothing is picked.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        tvOk.setSelected(true);
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        adapter = new BuyCarHobbyAdapter(this, list, choices);
        adapter.setOnItemViewClickListener(new BuyCarHobbyAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int posion) {
                // Toggles the flag at the row index, which relies on choices having an entry for
                // every row.
                choices.get(posion).setChoose(!choices.get(posion).isChoose());
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);
        getFactors();
    }

    private void getFactors() {
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .carBuyingFactor()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BuyCarReasonBeanNew>(loading, this) {
                    @Override
                    public void onNext(BuyCarReasonBeanNew bean) {
                        // Both lists are cleared together and one false flag is added per entry,
                        // so the indexes line up. Null data leaves both lists empty.
                        list.clear();
                        choices.clear();
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                            for (int i = 0; i < list.size(); i++) {
                                ManagerAssign choice = new ManagerAssign();
                                choice.setChoose(false);
                                choices.add(choice);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_ok:
                returnChoice();
                break;
            default:
                break;
        }
        // Each click is reported to the analytics helper after it is handled, the close tap
        // included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void returnChoice() {
        ArrayList<BuyCarReasonBeanNew.DataBean> chosen = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        // Walks the entries in list order, so ids and names come out in that order, each followed
        // by a comma.
        for (int i = 0; i < list.size(); i++) {
            if (choices.get(i).isChoose()) {
                chosen.add(list.get(i));
                ids.append(list.get(i).getBasedataId()).append(",");
                names.append(list.get(i).getBasedataName()).append(",");
            }
        }
        // With nothing chosen, the sheet stays open and shows a toast built from the title.
        if (chosen.isEmpty()) {
            Toast.makeText(this, "请选择" + title, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // ArrayList is Serializable, so the chosen entries travel as one extra.
        intent.putExtra("guanzhu", (Serializable) chosen);
        intent.putExtra("buyCarFactor", ids.toString());
        intent.putExtra("buyCarFactorName", names.toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
