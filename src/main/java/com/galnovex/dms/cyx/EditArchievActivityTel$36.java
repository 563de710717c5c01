package com.galnovex.dms.cyx;

import android.util.Log;

import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.Iterator;

/**
 * Fills the customer form from tags delivered by the recording callback. Each tag name selects
 * which field it sets.
 */
class EditArchievActivityTel$36 implements IRecordDataListener {
    final EditArchievActivityTel this$0;

    EditArchievActivityTel$36(EditArchievActivityTel activity) {
        this.this$0 = activity;
    }

    @Override
    public void onData(VoiceChatSocktBean voiceChatSocktBean) {
        // A null bean or an empty tag list leaves the form untouched.
        if ((voiceChatSocktBean != null) && (!Judge.isEmpty(voiceChatSocktBean.getTags()))) {
            Iterator<VoiceChatSocktBean.TagsBean> it = voiceChatSocktBean.getTags().iterator();
            while (it.hasNext()) {
                VoiceChatSocktBean.TagsBean tags = it.next();
                StringBuilder sb = new StringBuilder();
                sb.append(tags.getTag_name());
                sb.append(" : ");
                sb.append(tags.getValue());
                String stringBuffer = sb.toString();
                // Logs every tag as "name : value" at error level.
                Log.e("VoiceRecordingDialog", new StringBuilder().append("回调数据>>>：").append(stringBuffer).toString());
                if ("customerType".equals(tags.getTag_name())) {
                    if ("公司".equals(tags.getValue())) {
                        this.this$0.tvPersonal.setSelected(false);
                        this.this$0.tvUserCompany.setSelected(true);
                        this.this$0.customerType = "15231003";
                    } else {
                        if ("个人".equals(tags.getValue())) {
                            this.this$0.tvPersonal.setSelected(true);
                            this.this$0.tvUserCompany.setSelected(false);
                            this.this$0.customerType = "15231001";
                        } else {
                            // An unrecognised customerType value clears both choices and empties
                            // customerType. Tags are applied in order, so a later tag overrides an
                            // earlier one.
                            this.this$0.tvPersonal.setSelected(false);
                            this.this$0.tvUserCompany.setSelected(false);
                            this.this$0.customerType = "";
                        }
                    }
                }
                if ("customerName".equals(tags.getTag_name())) {
                    // The value is put into the field as received, with no checks.
                    this.this$0.etUserName.setText(tags.getValue());
                }
                // Three known sex values map to gender codes and select one matching view. Any
                // other value deselects all three and leaves gender empty.
                if ("sex".equals(tags.getTag_name())) {
                    if ("男".equals(tags.getValue())) {
                        this.this$0.gender = "10021001";
                        this.this$0.tvNo.setSelected(false);
                        this.this$0.tvMale.setSelected(true);
                        this.this$0.tvFemale.setSelected(false);
                    } else {
                        if ("女".equals(tags.getValue())) {
                            this.this$0.gender = "10021002";
                            this.this$0.tvNo.setSelected(false);
                            this.this$0.tvMale.setSelected(false);
                            this.this$0.tvFemale.setSelected(true);
                        } else {
                            if ("未知".equals(tags.getValue())) {
                                this.this$0.gender = "10021003";
                                this.this$0.tvNo.setSelected(true);
                                this.this$0.tvMale.setSelected(false);
                                this.this$0.tvFemale.setSelected(false);
                            } else {
                                this.this$0.gender = "";
                                this.this$0.tvNo.setSelected(false);
                                this.this$0.tvMale.setSelected(false);
                                this.this$0.tvFemale.setSelected(false);
                            }
                        }
                    }
                }
                if ("mobile".equals(tags.getTag_name())) {
                    this.this$0.etPhone.setText(tags.getValue());
                }
                if ("intentionaLevel".equals(tags.getTag_name())) ;
                if ("intentionaModel".equals(tags.getTag_name())) ;
                // This sits inside the loop, so it runs once per tag. A bean with three tags sends
                // three getRecordEnd requests and can show three toasts.
                RetrofitUtils.getInstance(this.this$0).getRetrofit().create(CustomerApi.class).getRecordEnd(this.this$0.sp.getString("user_id", "")).compose(RxUtils.rxSchedulerHelper()).subscribe(new EditArchievActivityTel$36$1(this, this.this$0.loading, this.this$0));
            }
        }
    }
}
