/*
 * RecyclerView adapter for editable service rows. Each row shows a code, a name, a type name
 * looked up through SqlLiteUtil, a price field and a choose check box. Edits go back into the list
 * passed to the constructor: the check box and a row tap set each bean's choose flag, and typing
 * in the price field sets actualSellPrice, so getList returns the beans with the user's changes.
 * Each bind removes the holder's previous TextWatcher before setting the price text and attaches a
 * new one afterwards.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.MaintanaceBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class MaintanaceAdapter extends RecyclerView.Adapter<MaintanaceAdapter.MyViewHolder> {
    public MaintanaceAdapter(Context context, List<MaintanaceBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }


    private List<MaintanaceBean.DataBean> list;
    private Context context;


    public List<MaintanaceBean.DataBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sale_order_maintenance_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        myViewHolder.textView1.setText(list.get(position).getServiceCode());
        myViewHolder.textView2.setText(list.get(position).getServiceName());
        myViewHolder.textView3.setText(SqlLiteUtil.getTcNameByCode(context, list.get(position).getServiceType()));
        // Removed before setText so the programmatic text is not written by the old watcher into
        // the bean at the holder's position.
        myViewHolder.editText1.removeTextChangedListener(myViewHolder.textWatcher);
        String actualSellPrice = list.get(position).getActualSellPrice();
        // Shows actualSellPrice when it is set and differs from directivePrice; otherwise
        // directivePrice is parsed as a double and formatted by NumberUtils. parseDouble throws if
        // directivePrice is null or not numeric.
        myViewHolder.editText1.setText(actualSellPrice != null && !actualSellPrice.equals(list.get(position).getDirectivePrice()) ? actualSellPrice : NumberUtils.doubleToString(Double.parseDouble(list.get(position).getDirectivePrice())));
        myViewHolder.linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap anywhere on the row toggles the check box; setChecked also fires the check
                // listener, which writes the same value, and the bean is found by the current
                // adapter position rather than the captured position.
                myViewHolder.choose.setChecked(!myViewHolder.choose.isChecked());
                list.get(myViewHolder.getAdapterPosition()).setChoose(myViewHolder.choose.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        myViewHolder.choose.setChecked(list.get(position).getChoose());
        myViewHolder.choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition is used because the position captured at bind time can be
                // stale once items move.
                list.get(myViewHolder.getAdapterPosition()).setChoose(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // A new watcher per bind, kept on the holder so the next bind of this holder can detach
        // it.
        myViewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The holder may be recycled for another row, so resolve the current row
                int adapterPosition = myViewHolder.getAdapterPosition();
                // NO_POSITION occurs while the holder is not attached to a current adapter
                // position; such edits are dropped instead of indexing with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    list.get(adapterPosition).setActualSellPrice(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        myViewHolder.editText1.addTextChangedListener(myViewHolder.textWatcher);

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView1)
        TextView textView1;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.editText1)
        EditText editText1;
        @BindView(R.id.choose)
        CheckBox choose;
        @BindView(R.id.linearLayout1)
        LinearLayout linearLayout1;
        /**
         * Not bound by ButterKnife; it holds the watcher attached during the latest bind, or null
         * before the first bind.
         */
        TextWatcher textWatcher;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through MaintanaceAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
