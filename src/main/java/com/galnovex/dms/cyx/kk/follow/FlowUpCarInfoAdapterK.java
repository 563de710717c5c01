/*
 * Shows a list of car info beans as editable rows, each with a VIN, a model, a plate number, a
 * province prefix spinner and a mileage field. Edits to the plate, mileage and spinner are written
 * straight back into the beans, so getList returns the user's current values. setList must be
 * called before the adapter is asked for its item count. The province short names loaded in
 * onCreateViewHolder are what bind and the spinner listener use to map between a bean's value and
 * a spinner position.
 */
package com.galnovex.dms.cyx.kk.follow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;

import java.util.Arrays;
import java.util.List;

public class FlowUpCarInfoAdapterK extends RecyclerView.Adapter<FlowUpCarInfoAdapterK.MyHolder> {

    private List<JipanCarInfoBeanK.Bean> list;
    private Context context;
    private String[] stringArray;

    public FlowUpCarInfoAdapterK(Context context) {
        this.context = context;
    }

    public void setList(List<JipanCarInfoBeanK.Bean> list) {
        this.list = list;
    }

    public List<JipanCarInfoBeanK.Bean> getList() {
        return list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The array is reloaded for each new holder, and it is always set before any bind because
        // a row is bound only after its holder is created.
        stringArray = context.getResources().getStringArray(R.array.provinceShortName);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flow_car_info_item_k, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {
        myHolder.carInfoVin.setText("vin " + list.get(i).getVin());//VIN
        myHolder.carInfoModel.setText(list.get(i).getInteCarName());//车型
        // Recycled holders still carry the watcher from their previous row. It is detached before
        // setText, so filling in this row's text doesn't fire it, and then a fresh watcher
        // replaces it so listeners don't pile up on each rebind.
        myHolder.etCarCardNo.removeTextChangedListener(myHolder.carNoWatcher);
        myHolder.etCarCardNo.setText(list.get(i).getCarNo());
        myHolder.etCarCardNo.addTextChangedListener(myHolder.carNoWatcher = new TextWatcher() {//车牌号
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The holder's current adapter position is used rather than the captured i, so the
                // edit reaches the bean this row shows now, even after items have shifted.
                list.get(myHolder.getAdapterPosition()).setCarNo(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        myHolder.etMileage.removeTextChangedListener(myHolder.mileageWatcher);
        myHolder.etMileage.setText(list.get(i).getMileage());
        myHolder.etMileage.addTextChangedListener(myHolder.mileageWatcher = new TextWatcher() {//里程表
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                list.get(myHolder.getAdapterPosition()).setMileage(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // indexOf gives -1 when the bean's province is null or not in the array, and max turns
        // that into 0. For example, an unknown prefix shows the first entry instead of making
        // setSelection fail.
        myHolder.spinnerCarCardNo.setSelection(Math.max(0, Arrays.asList(stringArray).indexOf(list.get(i).getProvinceShortName())));
        myHolder.spinnerCarCardNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//车牌号简称
            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the same province array that was used to pick the
                // initial selection.
                list.get(myHolder.getAdapterPosition()).setProvinceShortName(stringArray[position]);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // This throws if setList was never called or was given null.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_info_vin)
        TextView carInfoVin;
        @BindView(R.id.car_info_model)
        TextView carInfoModel;
        @BindView(R.id.et_car_card_no)
        EditText etCarCardNo;
        @BindView(R.id.spinner_car_card_no)
        Spinner spinnerCarCardNo;
        @BindView(R.id.et_mileage)
        EditText etMileage;
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        /**
         * These hold the listeners last attached to the two EditTexts, so the next bind can remove
         * them.
         */
        TextWatcher carNoWatcher;
        TextWatcher mileageWatcher;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
