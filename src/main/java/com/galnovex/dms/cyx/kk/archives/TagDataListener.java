/*
 * Receives tag results from voice recording and copies them into the EditArchievActivityK form.
 * onData walks the tags. "customerType" and "sex" tags set the activity's customerType or gender
 * code, mark the matching option selected and clear the others. For each tag it also sends a
 * record-end request for the stored user id, and RecordEndSubscriber shows that request's outcome
 * as a Toast. It writes the activity's fields directly, so those views must already be bound.
 */
package com.galnovex.dms.cyx.kk.archives;

import android.util.Log;

import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

class TagDataListener implements IRecordDataListener {

    final EditArchievActivityK activity;//主要是为了取activity

    TagDataListener(EditArchievActivityK activity1) {
        this.activity = activity1;
    }

    @Override
    public void onData(VoiceChatSocktBean data) {
        // Null data or an empty tag list ends the call before anything changes or any request is
        // sent.
        if (data==null||Judge.isEmpty(data.getTags())){
            return;
        }
        for (VoiceChatSocktBean.TagsBean tagsBean : data.getTags()) {
            String tag = tagsBean.getTag_name() + " : " + tagsBean.getValue();
            Log.e("VoiceRecordingDialog", "回调数据>>>：" + tag);

            // Only the values "公司" and "个人" select an option; any other value clears both and sets
            // an empty code. A later "customerType" tag in the same list overwrites an earlier
            // one.
            if ("customerType".equals(tagsBean.getTag_name())) {//客户类型
                if ("公司".equals(tagsBean.getValue())) {
                    activity.tvPersonal.setSelected(false);
                    activity. tvUserCompany.setSelected(true);
                    activity.  customerType = "15231003";
                } else if ("个人".equals(tagsBean.getValue())) {
                    activity.   tvPersonal.setSelected(true);
                    activity. tvUserCompany.setSelected(false);
                    activity. customerType = "15231001";
                }else{
                    activity.   tvPersonal.setSelected(false);
                    activity. tvUserCompany.setSelected(false);
                    activity.  customerType = "";
                }
            }

            // Same pattern with three options: each recognised value selects exactly one of
            // tvMale, tvFemale and tvNo, and any other value clears all three and sets gender to
            // "".
            if ("sex".equals(tagsBean.getTag_name())) {//性别
                if ("男".equals(tagsBean.getValue())) {
                    activity.  gender = "10021001";
                    activity. tvNo.setSelected(false);
                    activity.            tvMale.setSelected(true);
                    activity. tvFemale.setSelected(false);
                } else if ("女".equals(tagsBean.getValue())) {
                    activity.  gender = "10021002";
                    activity.   tvNo.setSelected(false);
                    activity.   tvMale.setSelected(false);
                    activity.  tvFemale.setSelected(true);
                } else if ("未知".equals(tagsBean.getValue())) {
                    activity.  gender = "10021003";
                    activity. tvNo.setSelected(true);
                    activity.  tvMale.setSelected(false);
                    activity.   tvFemale.setSelected(false);
                }else {
                    activity.  gender = "";
                    activity. tvNo.setSelected(false);
                    activity.  tvMale.setSelected(false);
                    activity.   tvFemale.setSelected(false);
                }
            }

            if ("intentionaLevel".equals(tagsBean.getTag_name())) {//意向等级

            }

            if ("intentionaModel".equals(tagsBean.getTag_name())) {//意向车型

            }

            // Runs once per tag inside the loop, so data with three tags sends three requests and
            // can show three Toasts. The user id comes from the activity's preferences, with "" if
            // it is absent.
            RetrofitUtils.getInstance(activity)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .getRecordEnd(activity. sp.getString("user_id", ""))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new RecordEndSubscriber(this, activity.loading, activity));


        }

    }
}
