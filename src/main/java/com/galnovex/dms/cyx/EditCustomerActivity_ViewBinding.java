/*
 * Wires the views of an EditCustomerActivity layout into that activity's fields with Butter Knife,
 * and routes clicks on six views to the activity's handler methods. One of the constructors runs
 * once, after the layout exists, and looks up every view by resource id, casting it to the field's
 * type. The six clickable views are also kept in this object so that unbind can later detach their
 * listeners. Calling unbind then clears every field it set on the activity and releases those
 * views, and it may be called only once.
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
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

public class EditCustomerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays non-null from construction until unbind,
     * and unbind uses the null value to detect a second call.
     */
    private EditCustomerActivity target;

    /**
     * Holds the view behind tvSpeak as a plain View so unbind can remove its click listener even
     * after the activity's typed field has been cleared; the five fields below follow the same
     * rule.
     */
    private View tvSpeakView;
    private View llCarTypeView;
    private View layoutComeChannelView;
    private View layoutComeTypeView;
    private View llImgView;
    private View layoutValidReasonView;

    /**
     * Binds against the whole window, so the activity must already have set its content view;
     * otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public EditCustomerActivity_ViewBinding(EditCustomerActivity target) {
        // The decor view is the window's root, so searching it reaches every view the activity's
        // layout inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCustomerActivity_ViewBinding(final EditCustomerActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException with the quoted field
        // description if the id is absent or the view has a different type, so a layout change
        // that drops or retypes a view fails here at startup, not later with a null field.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
        target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        // For views that carry both a field and a click handler, the view is found once as a plain
        // View, then cast for the field, kept for unbind, and given a listener; the same four
        // steps repeat for each such view below.
        View view = Utils.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak' and method 'remarkSpeak'");
        target.tvSpeak = Utils.castView(view, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
        tvSpeakView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap invokes
        // remarkSpeak once; the listener keeps a reference to the activity until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remarkSpeak();
            }
        });
        // The remark box is bound as the custom MyEditTextForScorllViewLeft class, so the layout
        // must declare that exact class or the cast fails.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MyEditTextForScorllViewLeft.class);
        target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
        target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
        target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        // rClass, comeNum and groupValid are all OptionGroupView instances, the project's own
        // widget, and unlike the RadioGroup for sex they are bound only as fields here.
        target.rClass = Utils.findRequiredViewAsType(source, R.id.rg_class, "field 'rClass'", OptionGroupView.class);
        target.tvTimeBuild = Utils.findRequiredViewAsType(source, R.id.tv_time_build, "field 'tvTimeBuild'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // etNum is typed as TextView, so the layout may use a TextView or any subclass such as
        // EditText at that id and the cast still succeeds.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
        target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
        target.tvLeaveTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_select, "field 'tvLeaveTimeSelect'", TextView.class);
        target.llLeaveTime = Utils.findRequiredViewAsType(source, R.id.ll_leave_time, "field 'llLeaveTime'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'llSaveLayout'", LinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvNumMan = Utils.findRequiredViewAsType(source, R.id.tv_num_man, "field 'tvNumMan'", TextView.class);
        target.tvNumWoman = Utils.findRequiredViewAsType(source, R.id.tv_num_woman, "field 'tvNumWoman'", TextView.class);
        target.tvNumChild = Utils.findRequiredViewAsType(source, R.id.tv_num_child, "field 'tvNumChild'", TextView.class);
        target.reLeaveTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_leave_time_layout, "field 'reLeaveTimeLayout'", RelativeLayout.class);
        target.tvSaleNameOwer = Utils.findRequiredViewAsType(source, R.id.tv_sale_name_ower, "field 'tvSaleNameOwer'", TextView.class);
        target.tvComeType = Utils.findRequiredViewAsType(source, R.id.tv_come_type, "field 'tvComeType'", TextView.class);
        target.comeNum = Utils.findRequiredViewAsType(source, R.id.group_come_num, "field 'comeNum'", OptionGroupView.class);
        target.tvComeChannel = Utils.findRequiredViewAsType(source, R.id.tv_come_channel, "field 'tvComeChannel'", TextView.class);
        target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
        target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
        target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
        // The local variable view is reused for each click-bound view; its previous value has
        // already been stored in tvSpeakView, so overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'chooseCarType'");
        target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        llCarTypeView = view;
        // A tap anywhere inside the llCarType container, not just on a child, calls chooseCarType.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseCarType();
            }
        });
        target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
        target.tvComeChannelDetail = Utils.findRequiredViewAsType(source, R.id.tv_come_channel_detail, "field 'tvComeChannelDetail'", TextView.class);
        target.tvComeNumDetail = Utils.findRequiredViewAsType(source, R.id.tv_come_num_detail, "field 'tvComeNumDetail'", TextView.class);
        target.tvComeTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_come_type_detail, "field 'tvComeTypeDetail'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        // The come-channel row is clickable as a whole and opens the channel choice through
        // chooseComeChannel.
        view = Utils.findRequiredView(source, R.id.layout_come_channel, "field 'layoutComeChannel' and method 'chooseComeChannel'");
        target.layoutComeChannel = Utils.castView(view, R.id.layout_come_channel, "field 'layoutComeChannel'", RelativeLayout.class);
        layoutComeChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseComeChannel();
            }
        });
        // Same pattern for the come-type row; its handler is chooseComeType.
        view = Utils.findRequiredView(source, R.id.layout_come_type, "field 'layoutComeType' and method 'chooseComeType'");
        target.layoutComeType = Utils.castView(view, R.id.layout_come_type, "field 'layoutComeType'", RelativeLayout.class);
        layoutComeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseComeType();
            }
        });
        // headImg is a CircleImageView, the project's own widget class.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
        target.headImgRightIcon = Utils.findRequiredViewAsType(source, R.id.head_img_right_icon, "field 'headImgRightIcon'", ImageView.class);
        // The llImg container, not headImg itself, receives the click that calls chooseHead, so a
        // tap on the icon or on the image both reach the handler when they sit inside it.
        view = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'chooseHead'");
        target.llImg = Utils.castView(view, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        llImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseHead();
            }
        });
        target.layoutValid = Utils.findRequiredViewAsType(source, R.id.layout_valid, "field 'layoutValid'", RelativeLayout.class);
        // Only the reason row gets a click handler; layoutValid above and groupValid below are
        // bound as fields alone.
        view = Utils.findRequiredView(source, R.id.layout_valid_reason, "field 'layoutValidReason' and method 'chooseValidReason'");
        target.layoutValidReason = Utils.castView(view, R.id.layout_valid_reason, "field 'layoutValidReason'", RelativeLayout.class);
        layoutValidReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseValidReason();
            }
        });
        target.tvComeValid = Utils.findRequiredViewAsType(source, R.id.tv_come_valid, "field 'tvComeValid'", TextView.class);
        target.groupValid = Utils.findRequiredViewAsType(source, R.id.group_valid, "field 'groupValid'", OptionGroupView.class);
        target.tvValidReason = Utils.findRequiredViewAsType(source, R.id.tv_valid_reason, "field 'tvValidReason'", TextView.class);
        target.tvValidReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_valid_reason_detail, "field 'tvValidReasonDetail'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.layoutRebackReason = Utils.findRequiredViewAsType(source, R.id.layout_back_reason, "field 'layoutRebackReason'", RelativeLayout.class);
        target.etRebackReason = Utils.findRequiredViewAsType(source, R.id.et_reback_reason, "field 'etRebackReason'", MyEditTextForScorllViewLeft.class);
        // line1 uses findRequiredView without a type, so any View subclass at that id is accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMinusMan = Utils.findRequiredViewAsType(source, R.id.tv_minus_man, "field 'tvMinusMan'", TextView.class);
        target.tvAddMan = Utils.findRequiredViewAsType(source, R.id.tv_add_man, "field 'tvAddMan'", TextView.class);
        target.etNumMan = Utils.findRequiredViewAsType(source, R.id.et_num_man, "field 'etNumMan'", EditText.class);
        target.tvMinusWoman = Utils.findRequiredViewAsType(source, R.id.tv_minus_woman, "field 'tvMinusWoman'", TextView.class);
        target.tvAddWoman = Utils.findRequiredViewAsType(source, R.id.tv_add_woman, "field 'tvAddWoman'", TextView.class);
        target.etNumWoman = Utils.findRequiredViewAsType(source, R.id.et_num_woman, "field 'etNumWoman'", EditText.class);
        target.tvMinusChild = Utils.findRequiredViewAsType(source, R.id.tv_minus_child, "field 'tvMinusChild'", TextView.class);
        target.tvAddChild = Utils.findRequiredViewAsType(source, R.id.tv_add_child, "field 'tvAddChild'", TextView.class);
        target.etNumChild = Utils.findRequiredViewAsType(source, R.id.et_num_child, "field 'etNumChild'", EditText.class);
        // xingClassify follows the same lookup rule as the other TextView fields.
        target.xingClassify=Utils.findRequiredViewAsType(source,R.id.xingClassify,"field 'xingClassify'",TextView.class);
        target.llReadNum = Utils.findRequiredViewAsType(source, R.id.ll_read_num, "field 'llReadNum'", RelativeLayout.class);
        target.llReadNumMan = Utils.findRequiredViewAsType(source, R.id.ll_read_num_man, "field 'llReadNumMan'", RelativeLayout.class);
        target.llReadNumWoman = Utils.findRequiredViewAsType(source, R.id.ll_read_num_woman, "field 'llReadNumWoman'", RelativeLayout.class);
        target.llReadNumChild = Utils.findRequiredViewAsType(source, R.id.ll_read_num_child, "field 'llReadNumChild'", RelativeLayout.class);
        target.llNum=Utils.findRequiredViewAsType(source,R.id.ll_num,"field 'llNum'", RelativeLayout.class);
        target.llNumMan=Utils.findRequiredViewAsType(source,R.id.ll_num_man,"field 'llNumMan'", RelativeLayout.class);
        target.llNumWoman=Utils.findRequiredViewAsType(source,R.id.ll_num_woman,"field 'llNumWoman'", RelativeLayout.class);
        target.llNumChild=Utils.findRequiredViewAsType(source,R.id.ll_num_child,"field 'llNumChild'", RelativeLayout.class);
        target.tvSaleNameSelect=Utils.findRequiredViewAsType(source,R.id.tv_sale_name_select,"field 'tvSaleNameSelect'", TextView.class);
        // This is the last required lookup; if the constructor returns, every field listed in
        // unbind has been given a non-null view.
        target.ll_sales_name=Utils.findRequiredViewAsType(source,R.id.ll_sales_name,"field 'll_sales_name'",RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCustomerActivity target = this.target;
        // Reads the stored target before clearing it, so a second unbind call sees null and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so this binding no longer holds the activity, even
        // though the local copy is still used below.
        this.target = null;

        // Setting every bound field to null lets the views be collected once the activity lets go
        // of its layout; the list matches the assignments made in the constructor field by field.
        target.tvLeft = null;
        target.tvTime = null;
        target.tvTimeSelect = null;
        target.tvMinus = null;
        target.tvAdd = null;
        target.etUserName = null;
        target.etPhone = null;
        target.tvSaleName = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.ll_time_select = null;
        target.rbtSexNo = null;
        target.rbtSexMale = null;
        target.rbtFemale = null;
        target.rgSex = null;
        target.rClass = null;
        target.tvTimeBuild = null;
        target.tvSave = null;
        target.etNum = null;
        target.tvLeaveTime = null;
        target.tvLeaveTimeSelect = null;
        target.llLeaveTime = null;
        target.tvTitle = null;
        target.llSaveLayout = null;
        target.tvSex = null;
        target.tvClass = null;
        target.tvNumMan = null;
        target.tvNumWoman = null;
        target.tvNumChild = null;
        target.reLeaveTimeLayout = null;
        target.tvSaleNameOwer = null;
        target.tvComeType = null;
        target.comeNum = null;
        target.tvComeChannel = null;
        target.tvCarSelect = null;
        target.lvCarSelect = null;
        target.llAddCarType = null;
        target.llCarType = null;
        target.llCarLayout = null;
        target.tvComeChannelDetail = null;
        target.tvComeNumDetail = null;
        target.tvComeTypeDetail = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.layoutComeChannel = null;
        target.layoutComeType = null;
        target.headImg = null;
        target.headImgRightIcon = null;
        target.llImg = null;
        target.layoutValid = null;
        target.layoutValidReason = null;
        target.tvComeValid = null;
        target.groupValid = null;
        target.tvValidReason = null;
        target.tvValidReasonDetail = null;
        target.imageView3 = null;
        target.layoutRebackReason = null;
        target.etRebackReason = null;
        target.line1 = null;
        target.tvNum = null;
        target.tvMinusMan = null;
        target.tvAddMan = null;
        target.etNumMan = null;
        target.tvMinusWoman = null;
        target.tvAddWoman = null;
        target.etNumWoman = null;
        target.tvMinusChild = null;
        target.tvAddChild = null;
        target.etNumChild = null;
        target.xingClassify=null;
        target.llReadNum = null;
        target.llReadNumMan = null;
        target.llReadNumWoman = null;
        target.llReadNumChild = null;
        target.llNum=null;
        target.llNumMan=null;
        target.llNumWoman=null;
        target.llNumChild=null;
        target.tvSaleNameSelect=null;
        target.ll_sales_name=null;

        // Removing the listener drops the anonymous listener and with it the reference to the
        // activity, which would otherwise outlive unbind through the view.
        tvSpeakView.setOnClickListener(null);
        tvSpeakView = null;
        // The car-type container's listener is removed before its saved reference is cleared, in
        // the same order as above.
        llCarTypeView.setOnClickListener(null);
        llCarTypeView = null;
        // Same clean-up for the come-channel row, so chooseComeChannel can no longer be reached
        // after unbind.
        layoutComeChannelView.setOnClickListener(null);
        layoutComeChannelView = null;
        // Same clean-up for the come-type row's chooseComeType listener.
        layoutComeTypeView.setOnClickListener(null);
        layoutComeTypeView = null;
        // Same clean-up for the llImg container that called chooseHead.
        llImgView.setOnClickListener(null);
        llImgView = null;
        // The last of the six click-bound views; after this, no view in the layout holds a
        // listener that calls into the activity.
        layoutValidReasonView.setOnClickListener(null);
        layoutValidReasonView = null;
    }
}
