/*
 * Applies tagged voice-recognition results to the add-archive form: each tag name picks a form
 * field, and its value either fills a text field or selects one option out of a group of three
 * views. Selecting an option marks that view selected and bold, resets its siblings to plain, and
 * stores a matching code on the activity, so view state and stored code change together. After
 * each tag it sends a record-end request with the saved user id, and the record subscriber shows
 * the outcome as a toast.
 */
package com.galnovex.dms.cyx;

import android.graphics.Typeface;
import android.util.Log;

import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * Holds the form activity whose views and fields each tag updates; the same activity is also
 * passed to the request and its subscriber as context.
 */
class AddArchievVoiceListener implements IRecordDataListener {
    final AddArchievActivity activity;

    public AddArchievVoiceListener(AddArchievActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(VoiceChatSocktBean bean) {
        // A null bean or an empty tag list changes nothing and sends no request.
        if (bean == null || Judge.isEmpty(bean.getTags())) return;
        for (VoiceChatSocktBean.TagsBean tag : bean.getTags()) {
            // Built only for the log line, e.g. tag sex with value 男 logs "sex : 男".
            String tagData = tag.getTag_name()+" : "+tag.getValue();
            Log.e("VoiceRecordingDialog","回调数据>>>："+tagData);
            // Tags are matched with separate ifs rather than else-if, but a tag has a single name,
            // so at most one branch applies.
            if ("customerType".equals(tag.getTag_name())){
                if ("公司".equals(tag.getValue())) {
                    activity.tvPersonal.setSelected(false);
                    activity.tvUserCompany.setSelected(true);
                    activity.tvUnitAffiliation.setSelected(false);
                    activity.tvPersonal.setTypeface(Typeface.DEFAULT);
                    activity.tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    activity.tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.customerType = "15231003";//公司
                } else if ("个人".equals(tag.getValue())) {
                    //个人
                    activity.tvPersonal.setSelected(true);
                    activity.tvUserCompany.setSelected(false);
                    activity.tvUnitAffiliation.setSelected(false);
                    activity.tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.tvUserCompany.setTypeface(Typeface.DEFAULT);
                    activity.tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    activity.customerType = "15231001";
                } else {
                    //事业单位
                    activity.tvPersonal.setSelected(false);
                    activity.tvUserCompany.setSelected(false);
                    activity.tvUnitAffiliation.setSelected(true);
                    activity.tvPersonal.setTypeface(Typeface.DEFAULT);
                    activity.tvUserCompany.setTypeface(Typeface.DEFAULT);
                    activity.tvUnitAffiliation.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.customerType = "15231002";
                }
            }
            // The spoken name replaces whatever was already typed.
            if ("customerName".equals(tag.getTag_name())) {
                //名字
                activity.etUserName.setText(tag.getValue());
            }
            if ("sex".equals(tag.getTag_name())) {
                if ("男".equals(tag.getValue())) {
                    activity.gender = "10021001";
                    activity.tvNo.setSelected(false);
                    activity.tvMale.setSelected(true);
                    activity.tvFemale.setSelected(false);
                    activity.tvNo.setTypeface(Typeface.DEFAULT);
                    activity.tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.tvFemale.setTypeface(Typeface.DEFAULT);
                } else if ("女".equals(tag.getValue())) {
                    activity.gender = "10021002";
                    activity.tvNo.setSelected(false);
                    activity.tvMale.setSelected(false);
                    activity.tvFemale.setSelected(true);
                    activity.tvNo.setTypeface(Typeface.DEFAULT);
                    activity.tvMale.setTypeface(Typeface.DEFAULT);
                    activity.tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                } else if ("未知".equals(tag.getValue())) {
                    activity.gender = "10021003";
                    activity.tvNo.setSelected(true);
                    activity.tvMale.setSelected(false);
                    activity.tvFemale.setSelected(false);
                    activity.tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.tvMale.setTypeface(Typeface.DEFAULT);
                    activity.tvFemale.setTypeface(Typeface.DEFAULT);
                } else {
                    // An unrecognised or null sex value clears the stored gender and deselects all
                    // three options.
                    activity.gender = "";
                    activity.tvNo.setSelected(false);
                    activity.tvMale.setSelected(false);
                    activity.tvFemale.setSelected(false);
                    activity.tvNo.setTypeface(Typeface.DEFAULT);
                    activity.tvMale.setTypeface(Typeface.DEFAULT);
                    activity.tvFemale.setTypeface(Typeface.DEFAULT);
                }
            }
            // The spoken number replaces the phone field's current text.
            if ("mobile".equals(tag.getTag_name())) {
                //手机号
                activity.etPhone.setText(tag.getValue());
            }
            if ("intentionaLevel".equals(tag.getTag_name())) {
                //意向等级

            }
            if ("intentionaModel".equals(tag.getTag_name())) {
                //意向车型

            }
            // Sent inside the loop, so a bean with three tags issues three requests; the user id
            // comes from saved preferences and is empty when none is stored.
            RetrofitUtils.getInstance(activity).getRetrofit().create(CustomerApi.class).getRecordEnd(activity.sp.getString("user_id", ""))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new AddArchievRecordSubscriber(this,activity.loading,activity));

        }
    }
}
