/*
 * Looks up each view of the clue-adding screen by its resource ID and stores it in the matching
 * package-visible field of a ClueAddActivity, then clears those fields again on unbind. The
 * two-argument constructor does every lookup in one pass over the given root view. The
 * one-argument form supplies the window's decor view as that root, so the layout must already be
 * inflated. The instance holds the activity only between construction and unbind, and unbind may
 * be called once; a second call throws.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep the returned object and release
 * every bound view through a single unbind call.
 */
public class ClueAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind sets it back to
     * null, which is how a repeated unbind is detected.
     */
    private ClueAddActivity target;

    /**
     * Convenience entry point for an activity: binds against the whole window content.
     */
    @UiThread
    public ClueAddActivity_ViewBinding(ClueAddActivity target) {
        // getDecorView is the top of the window's hierarchy, so every ID in the content layout is
        // reachable from it. Called before setContentView, the IDs would not be found and the
        // first lookup would throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does the actual binding; source may be any view whose subtree contains each ID below.
     */
    @UiThread
    public ClueAddActivity_ViewBinding(ClueAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the ID and casts the result. If the ID is
        // absent or the view is of another class, it throws IllegalStateException naming the field
        // from the quoted description. A layout that drops or retypes any of these views therefore
        // fails here at bind time rather than later with a null.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.aaaTvVoiceConvert = Utils.findRequiredViewAsType(source, R.id.aaa_tv_voice_convert, "field 'aaaTvVoiceConvert'", TextView.class);
        target.radioButtonClientTypeOne = Utils.findRequiredViewAsType(source, R.id.radio_button_client_type_one, "field 'radioButtonClientTypeOne'", RadioButton.class);
        target.radioButtonClientTypeTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_client_type_two, "field 'radioButtonClientTypeTwo'", RadioButton.class);
        target.radioGroupClientType = Utils.findRequiredViewAsType(source, R.id.radio_group_client_type, "field 'radioGroupClientType'", RadioGroup.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
        target.clientNameDelete = Utils.findRequiredViewAsType(source, R.id.client_name_delete, "field 'clientNameDelete'", LinearLayout.class);
        // The sex options are bound as ToggleRadioButton, so the layout must declare that class
        // for these IDs, not a plain RadioButton.
        target.radioButtonSexOne = Utils.findRequiredViewAsType(source, R.id.radio_button_sex_one, "field 'radioButtonSexOne'", ToggleRadioButton.class);
        target.radioButtonSexTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_sex_two, "field 'radioButtonSexTwo'", ToggleRadioButton.class);
        target.radioButtonSexThree = Utils.findRequiredViewAsType(source, R.id.radio_button_sex_three, "field 'radioButtonSexThree'", ToggleRadioButton.class);
        target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.mobileDelete = Utils.findRequiredViewAsType(source, R.id.mobile_delete, "field 'mobileDelete'", LinearLayout.class);
        target.tvUserConsultant = Utils.findRequiredViewAsType(source, R.id.tv_user_consultant, "field 'tvUserConsultant'", TextView.class);
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        target.etChannelRemark = Utils.findRequiredViewAsType(source, R.id.et_channel_remark, "field 'etChannelRemark'", EditText.class);
        target.channelRemarkDelete = Utils.findRequiredViewAsType(source, R.id.channel_remark_delete, "field 'channelRemarkDelete'", LinearLayout.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        target.tvCollectDate = Utils.findRequiredViewAsType(source, R.id.tv_collect_date, "field 'tvCollectDate'", TextView.class);
        target.tvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'tvBuyDate'", TextView.class);
        target.tvClueType = Utils.findRequiredViewAsType(source, R.id.tv_clue_type, "field 'tvClueType'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDotAddress = Utils.findRequiredViewAsType(source, R.id.tv_dot_address, "field 'tvDotAddress'", TextView.class);
        target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
        target.userAddressDelete = Utils.findRequiredViewAsType(source, R.id.user_address_delete, "field 'userAddressDelete'", LinearLayout.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Bound as a TextView, which accepts a view of that class or any subclass declared under
        // this ID.
        target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        target.llCounselor = Utils.findRequiredViewAsType(source, R.id.ll_counselor, "field 'llCounselor'", LinearLayout.class);
        target.llChannel = Utils.findRequiredViewAsType(source, R.id.ll_channel, "field 'llChannel'", LinearLayout.class);
        target.llCollectDate = Utils.findRequiredViewAsType(source, R.id.ll_collect_date, "field 'llCollectDate'", LinearLayout.class);
        target.llBuyDate = Utils.findRequiredViewAsType(source, R.id.ll_buy_date, "field 'llBuyDate'", LinearLayout.class);
        target.llClueType = Utils.findRequiredViewAsType(source, R.id.ll_clue_type, "field 'llClueType'", LinearLayout.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.tvUserCarIndex = Utils.findRequiredViewAsType(source, R.id.tv_user_car_index, "field 'tvUserCarIndex'", TextView.class);
        target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
        // The fields from here down repeat the name, sex and mobile views above under separate
        // link IDs, so each group must exist in the layout.
        target.etLinkClientName = Utils.findRequiredViewAsType(source, R.id.et_link_client_name, "field 'etLinkClientName'", EditText.class);
        target.clientLinkNameDelete = Utils.findRequiredViewAsType(source, R.id.client_link_name_delete, "field 'clientLinkNameDelete'", LinearLayout.class);
        target.radioButtonLinkSexOne = Utils.findRequiredViewAsType(source, R.id.radio_button_link_sex_one, "field 'radioButtonLinkSexOne'", ToggleRadioButton.class);
        target.radioButtonLinkSexTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_link_sex_two, "field 'radioButtonLinkSexTwo'", ToggleRadioButton.class);
        target.radioButtonLinkSexThree = Utils.findRequiredViewAsType(source, R.id.radio_button_link_sex_three, "field 'radioButtonLinkSexThree'", ToggleRadioButton.class);
        target.radioGroupLinkSex = Utils.findRequiredViewAsType(source, R.id.radio_group_link_sex, "field 'radioGroupLinkSex'", RadioGroup.class);
        target.etLinkMobile = Utils.findRequiredViewAsType(source, R.id.et_link_mobile, "field 'etLinkMobile'", EditText.class);
        target.mobileLinkDelete = Utils.findRequiredViewAsType(source, R.id.mobile_link_delete, "field 'mobileLinkDelete'", LinearLayout.class);
        target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClueAddActivity target = this.target;
        // A binding can be cleared only once. The null left by the first call makes a second call
        // fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, through the local copy, so this binder drops its reference to the
        // activity as well as the activity dropping its views.
        this.target = null;

        // Every field set in the constructor is reset here. A field added there without a matching
        // line here would keep its view after unbind.
        target.tvLeft = null;
        target.aaaTvVoiceConvert = null;
        target.radioButtonClientTypeOne = null;
        target.radioButtonClientTypeTwo = null;
        target.radioGroupClientType = null;
        target.etClientName = null;
        target.clientNameDelete = null;
        target.radioButtonSexOne = null;
        target.radioButtonSexTwo = null;
        target.radioButtonSexThree = null;
        target.radioGroupSex = null;
        target.etMobile = null;
        target.mobileDelete = null;
        target.tvUserConsultant = null;
        target.tvChannel = null;
        target.etChannelRemark = null;
        target.channelRemarkDelete = null;
        target.llCarType = null;
        target.tvCollectDate = null;
        target.tvBuyDate = null;
        target.tvClueType = null;
        target.tvCity = null;
        target.tvDotAddress = null;
        target.etUserAddress = null;
        target.userAddressDelete = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.rbtSaveAdd = null;
        target.llSave = null;
        target.llCounselor = null;
        target.llChannel = null;
        target.llCollectDate = null;
        target.llBuyDate = null;
        target.llClueType = null;
        target.llCity = null;
        target.tvUserCarIndex = null;
        target.llClient = null;
        target.etLinkClientName = null;
        target.clientLinkNameDelete = null;
        target.radioButtonLinkSexOne = null;
        target.radioButtonLinkSexTwo = null;
        target.radioButtonLinkSexThree = null;
        target.radioGroupLinkSex = null;
        target.etLinkMobile = null;
        target.mobileLinkDelete = null;
        target.llLink = null;
    }
}
