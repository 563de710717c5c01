/*
 * Binds the views of an AddCustomerActivity by id and wires five layout areas to its handler
 * methods, then undoes both on unbind. The constructor assigns the view fields, and for five ids
 * it also registers a click listener that calls a method on the activity. Each of those five views
 * is kept in a field of this class. unbind nulls the target, clears every activity field, and then
 * removes the five listeners through the kept views. Because those listeners call the activity
 * directly, removing them is what stops clicks from reaching it once the bindings are cleared.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.CircleImageView;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

public class AddCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, so a second unbind finds null and throws.
     */
    private AddCustomerActivity target;

    /**
     * Views that received click listeners in the constructor. They are kept only so unbind can
     * remove those listeners, and each is non-null once construction has completed.
     */
    private View comeChannelView;
    private View comeTypeView;
    private View comeNumView;
    private View carTypeView;
    private View imgView;

    /**
     * Searches the window's decor view, so it must run after the content view is set, otherwise
     * the required lookups throw.
     */
    @UiThread
    public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it. They keep calling this
     * captured activity even after this.target is cleared.
     */
    @UiThread
    public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
        this.target = target;

        // Holds one looked-up view at a time and is reassigned for each listener binding, so its
        // value is only meaningful between a lookup and the store into a field.
        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
        target.tvMinusMan = Utils.findRequiredViewAsType(source, R.id.tv_minus_man, "field 'tvMinusMan'", TextView.class);
        target.tvAddMan = Utils.findRequiredViewAsType(source, R.id.tv_add_man, "field 'tvAddMan'", TextView.class);
        target.etNumMan = Utils.findRequiredViewAsType(source, R.id.et_num_man, "field 'etNumMan'", EditText.class);
        target.tvMinusWoman = Utils.findRequiredViewAsType(source, R.id.tv_minus_woman, "field 'tvMinusWoman'", TextView.class);
        target.tvAddWoman = Utils.findRequiredViewAsType(source, R.id.tv_add_woman, "field 'tvAddWoman'", TextView.class);
        target.etNumWoman = Utils.findRequiredViewAsType(source, R.id.et_num_woman, "field 'etNumWoman'", EditText.class);
        target.tvMinusChild = Utils.findRequiredViewAsType(source, R.id.tv_minus_child, "field 'tvMinusChild'", TextView.class);
        target.tvAddChild = Utils.findRequiredViewAsType(source, R.id.tv_add_child, "field 'tvAddChild'", TextView.class);
        target.etNumChild = Utils.findRequiredViewAsType(source, R.id.et_num_child, "field 'etNumChild'", EditText.class);
        // These two fields use the project's own edit-text class. The cast check requires the
        // layout to declare exactly that type or a subclass.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", MyEditTextForScorllView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditTextForScorllView.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvSaleSelect = Utils.findRequiredViewAsType(source, R.id.tv_sale_select, "field 'tvSaleSelect'", TextView.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
        target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
        target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
        target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
        target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        // rgClass and comeNum are OptionGroupView instances. Any selection logic lives in that
        // class, not in this binding.
        target.rgClass = Utils.findRequiredViewAsType(source, R.id.rg_class, "field 'rgClass'", OptionGroupView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ll_sales_name = Utils.findRequiredViewAsType(source, R.id.ll_sales_name, "field 'll_sales_name'", RelativeLayout.class);
        target.edUserNameSearch = Utils.findRequiredViewAsType(source, R.id.ed_user_name_search, "field 'edUserNameSearch'", ImageView.class);
        target.edUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.ed_user_phone_search, "field 'edUserPhoneSearch'", ImageView.class);
        target.reInshopTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_inshop_time_layout, "field 'reInshopTimeLayout'", RelativeLayout.class);
        target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
        target.tvLeaveTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_select, "field 'tvLeaveTimeSelect'", TextView.class);
        target.reLeaveTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_leave_time_layout, "field 'reLeaveTimeLayout'", RelativeLayout.class);
        target.tvSaleNameOwer = Utils.findRequiredViewAsType(source, R.id.tv_sale_name_ower, "field 'tvSaleNameOwer'", TextView.class);
        target.tvComeType = Utils.findRequiredViewAsType(source, R.id.tv_come_type, "field 'tvComeType'", TextView.class);
        target.comeNum = Utils.findRequiredViewAsType(source, R.id.group_come_num, "field 'comeNum'", OptionGroupView.class);
        target.tvComeChannel = Utils.findRequiredViewAsType(source, R.id.tv_come_channel, "field 'tvComeChannel'", TextView.class);
        target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
        target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
        target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
        target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
        target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
        // This view is both a field and a click target, so it is found untyped first and then
        // cast. The description string names both so a missing id reports each use.
        view = Utils.findRequiredView(source, R.id.layout_come_channel, "field 'layoutComeChannel' and method 'chooseComeChannel'");
        target.layoutComeChannel = Utils.castView(view, R.id.layout_come_channel, "field 'layoutComeChannel'", RelativeLayout.class);
        // Kept so unbind can detach the listener. The activity's layoutComeChannel field is nulled
        // separately, and nulling it does not remove the listener.
        comeChannelView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched. A fast double tap therefore calls chooseComeChannel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseComeChannel();
            }
        });
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
        // This id has no activity field and is bound only for its click, so findRequiredView is
        // used without a cast and the error text names just the method.
        view = Utils.findRequiredView(source, R.id.layout_come_type, "method 'chooseComeType'");
        comeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseComeType();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_come_num, "method 'chooseComeNum'");
        comeNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseComeNum();
            }
        });
        // The car-type and head-image areas follow the same pattern. A missing id throws here,
        // after the earlier fields and listeners have already been set on the activity.
        view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'chooseCarType'");
        carTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCarType();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_img, "method 'chooseHead'");
        imgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseHead();
            }
        });
    }

    /**
     * Overrides must call through to this method. The order matters: target is cleared first so a
     * repeat call throws, then fields are nulled, then listeners are detached.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field assigned in the constructor is nulled, including layoutComeChannel
        // and headImg. Code in the activity that runs after unbind sees null for each of them.
        target.tvLeft = null;
        target.tvTime = null;
        target.tvTimeSelect = null;
        target.tvMinusMan = null;
        target.tvAddMan = null;
        target.etNumMan = null;
        target.tvMinusWoman = null;
        target.tvAddWoman = null;
        target.etNumWoman = null;
        target.tvMinusChild = null;
        target.tvAddChild = null;
        target.etNumChild = null;
        target.etUserName = null;
        target.etPhone = null;
        target.tvSaleName = null;
        target.tvSaleSelect = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.rbtSave = null;
        target.rbg = null;
        target.ll_time_select = null;
        target.rbtSexNo = null;
        target.rbtSexMale = null;
        target.rbtFemale = null;
        target.rgSex = null;
        target.rgClass = null;
        target.tvNum = null;
        target.ll_sales_name = null;
        target.edUserNameSearch = null;
        target.edUserPhoneSearch = null;
        target.reInshopTimeLayout = null;
        target.tvLeaveTime = null;
        target.tvLeaveTimeSelect = null;
        target.reLeaveTimeLayout = null;
        target.tvSaleNameOwer = null;
        target.tvComeType = null;
        target.comeNum = null;
        target.tvComeChannel = null;
        target.tvCarSelect = null;
        target.xing = null;
        target.lvCarSelect = null;
        target.llAddCarType = null;
        target.llCarLayout = null;
        target.layoutComeChannel = null;
        target.headImg = null;

        // Removing each listener drops the reference from the view to a listener that holds the
        // activity. Without this, a click on a still-attached view would call into an activity
        // whose fields are now null.
        comeChannelView.setOnClickListener(null);
        comeChannelView = null;
        comeTypeView.setOnClickListener(null);
        comeTypeView = null;
        comeNumView.setOnClickListener(null);
        comeNumView = null;
        carTypeView.setOnClickListener(null);
        carTypeView = null;
        imgView.setOnClickListener(null);
        imgView = null;
    }
}
