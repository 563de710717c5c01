/*
 * Renders a chat conversation as a RecyclerView list with one layout per kind of SendMessageBean.
 * The constructor installs a type delegate that sorts each message by object name, car type, link
 * type and sender side, and registers a layout for each resulting type. convert then branches on
 * the holder's view type to fill that layout. Shared helpers decide whether to show a timestamp
 * header by comparing with the previous item's send time, load circular avatars for the peer or
 * the local user, and reveal a retry icon for failed sends. Taps are exposed as child click and
 * long-click registrations for the hosting screen to handle.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.baidu.mapapi.map.TextureMapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.baidu.utils.ImBMapUtils;
import com.galnovex.cyximextendlib.utils.IMTimeUtils;

import java.util.List;

/**
 * Built on BaseQuickAdapter, so convert receives a holder already inflated from the layout
 * registered for the item's type.
 */
public class ConversationAdapter extends BaseQuickAdapter<SendMessageBean, BaseViewHolder> {

    /**
     * Avatar URL shown on every message not sent by the local user. It is fixed for the adapter's
     * lifetime.
     */
    String headImgUrl;
    /**
     * Local user's avatar URL, read once in the constructor from the stored "user_pic" preference
     * with an empty-string fallback. A later change to that preference is not seen by an existing
     * adapter.
     */
    String myselfImg;
    SendMessageBean sm = null;
    /**
     * Overwritten on every getItemType call, so it only holds the link type of the message most
     * recently classified.
     */
    String linkType;

    public ConversationAdapter(String headImgUrl) {
        // No initial list is passed; messages are supplied later through the adapter's data
        // methods.
        super(null);
        this.headImgUrl = headImgUrl;
        myselfImg = SPUtils.get("user_pic", "");
        setMultiTypeDelegate(new MultiTypeDelegate<SendMessageBean>() {
            @Override
            protected int getItemType(SendMessageBean data) {
                // The checks below call equals on string literals, so a null link type matches no
                // branch and falls through to the null layout instead of throwing.
                linkType = data.getLinkType();
                // The object-name check comes first. A notification-type message becomes a centred
                // withdraw notice whatever its car or link type.
                if ("RC:RcNtf".equals(data.getObjectName())) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW;//灰色居中消息
                } else {
                    // Car type "6" is tested before any link type. For example, a car push whose
                    // link type is "0" still gets the car-type card, not a text bubble.
                    if ("6".equals(data.getCarType())) {//车型推送
                        return Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE;
                    } else if ("14".equals(linkType)) {//位置
                        if (data.isSelf()) {
                            return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION;
                        } else {
                            return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION;
                        }
                    } else if ("0".equals(linkType)) {
                        if (data.isSelf()) {
                            return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT;
                        } else {
                            return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT;
                        }
                    } else if ("3".equals(linkType)) {//留资邀请
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO;//灰色居中消息
                    } else if ("4".equals(linkType)) {//留资邀请回复
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY;
                    } else if ("8".equals(linkType)) {//试驾消息邀请
                        return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG;//灰色居中消息
                    } else if ("15".equals(linkType)) {//试驾邀请回复
                        return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY;
                    } else if ("12".equals(linkType)) {//通知消息
                        return Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG;//灰色居中消息
                    } else if ("2".equals(linkType)) {//图片
                        if (data.isSelf()) {
                            return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG;
                        } else {
                            return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG;
                        }
                    } else if ("1".equals(linkType) || "5".equals(linkType)) {//图文
                        if (data.isSelf()) {
                            return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE;
                        } else {
                            return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE;
                        }
                    } else if ("11".equals(linkType)) {//小程序
                        if (data.isSelf()) {
                            return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD;
                        } else {
                            return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD;
                        }
                    } else if ("7".equals(data.getLinkType())) {//语音
                        if (data.isSelf()) {
                            return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE;
                        } else {
                            return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE;
                        }
                    } else {
                        // Any link type not listed above, e.g. "9", maps to the layout_null
                        // placeholder.
                        return Constants.ITEM_TYPE.TYPE_CONVER_NULL;
                    }
                }

            }
        });
        // Each type the delegate can return needs a layout here. Withdraw, lead-invite,
        // drive-invite and notice messages all reuse item_im_gray_message, so convert tells them
        // apart by view type rather than by layout.
        getMultiTypeDelegate()
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_NULL, R.layout.layout_null)
                .registerItemType(Constants.ITEM_TYPE.TYPE_FAIL_MESSAGE, R.layout.item_im_fail_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION, R.layout.item_im_left_location)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION, R.layout.item_im_right_location)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT, R.layout.item_im_left_text_normal)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT, R.layout.item_im_right_text_normal)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY, R.layout.item_im_left_build_card_back_infor)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY, R.layout.item_im_left_test_driver_back_infor)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG, R.layout.item_im_gray_message)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG, R.layout.item_im_left_photo)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG, R.layout.item_im_right_photo)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE, R.layout.item_im_left_top_line)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE, R.layout.item_im_right_top_line)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD, R.layout.item_im_left_bussiness_card)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD, R.layout.item_im_right_bussiness_card)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE, R.layout.item_im_right_car_type)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE, R.layout.item_im_left_voice_white)
                .registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE, R.layout.item_im_right_voice_blue);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendMessageBean item) {
        // The delegate fixed the view type when the holder was created, so each branch below fills
        // the views of the layout registered for that type.
        int itemViewType = helper.getItemViewType();
        // setTime uses this position to index getData() and find the previous message.
        int position = helper.getAdapterPosition();

        if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW) {
//            灰色消息撤回 和 你撤回了一条消息
            setTime(helper, item, position);
            String string;
            // isSelf picks between the "you withdrew" and "other party withdrew" strings.
            if (item.isSelf()) {
                string = StringUtils.getString(R.string.im_conver_you_withdraw_msg);
            } else {
                string = StringUtils.getString(R.string.im_conver_other_withdraw_msg);
            }
            helper.setText(R.id.tv_gray_infor_content, string);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_FAIL_MESSAGE) {
            // Only a click on the failure text is wired; this layout gets no time or avatar.
            helper.addOnClickListener(R.id.tv_fail_infor_content);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION || itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION) {
//           位置消息
            if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION) {
                // Holders are recycled, so the retry icon is hidden first and sendMsgFail shows it
                // again only for a failed send. Only the right-hand layout gets this reset.
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, item);
            setTime(helper, item, position);
            helper.setText(R.id.tv_title, item.getDealerName());
            helper.setText(R.id.tv_address, item.getAddress());
            setHeadImg(item, helper);
            TextureMapView mMapView = helper.getView(R.id.bmapView);
            // Drawing the map for this message's location is delegated to ImBMapUtils.
            ImBMapUtils.showBMap(mMapView, item);

        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT || itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT) {
//          文本消息
            if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, item);
            helper.setText(R.id.tv_content, item.getContent());
            setTime(helper, item, position);
            setHeadImg(item, helper);
            // Long presses on the text bubble reach the adapter's child long-click listener.
            helper.addOnLongClickListener(R.id.tv_content);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO) {
//          留资邀请
            setTime(helper, item, position);
            // Sent status 2 is the failed-send state, the same value sendMsgFail checks. It
            // replaces the invite text with a fixed failure notice.
            if (item.getSentStatus() == 2) {
                helper.setText(R.id.tv_gray_infor_content, "留资邀请发送失败");
            } else {
                helper.setText(R.id.tv_gray_infor_content, item.getContent());
            }
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY) {
//          留资邀请回复
            setTime(helper, item, position);
            setHeadImg(item, helper);
            // Customer details are filled only for a reply from the other party. For the local
            // user's own reply, the labels keep whatever the layout was inflated or recycled with.
            if (!item.isSelf()) {
                String openName = item.getOpenName();
                String phone = item.getPhone();
                String carName = item.getCarName();
                String expectCarDate = item.getExpectCarDate();
                String sex = item.getSex();
                // Each field gets its label string as a prefix. An empty value is replaced with
                // the anonymous string for the name and with im_conver_no for the others. For
                // example, an empty phone shows the phone label followed by im_conver_no.
                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(openName) ? StringUtils.getString(R.string.im_conver_anonymity) : openName));
                // Sex "1" and "2" map to the two gender strings. Any other value, and a value
                // Judge.isEmpty reports as empty, shows the unknown string.
                if (!Judge.isEmpty(sex)) {
                    if (sex.equals("1")) {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_nan));
                    } else if (sex.equals("2")) {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_nv));
                    } else {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                    }
                } else {
                    helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                }
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_intention_car_type, StringUtils.getString(R.string.im_conver_leave_intention_car_type) + (Judge.isEmpty(carName) ? StringUtils.getString(R.string.im_conver_no) : carName));
                helper.setText(R.id.tv_plan_buy_car_time, StringUtils.getString(R.string.im_conver_leave_buy_drive_time) + (Judge.isEmpty(expectCarDate) ? StringUtils.getString(R.string.im_conver_no) : expectCarDate));
                // A tap on the reply card is reported as a child click, but only when the reply
                // came from the other party.
                helper.addOnClickListener(R.id.ll_bcm);
            }
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG) {
//          试驾邀请消息
            setTime(helper, item, position);
            if (item.getSentStatus() == 2) {
                helper.setText(R.id.tv_gray_infor_content, "试驾邀请发送失败");
            } else {
                helper.setText(R.id.tv_gray_infor_content, item.getContent());
            }
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY) {
//            试驾邀请回复
            setTime(helper, item, position);
            setHeadImg(item, helper);
            // As in the lead reply branch, details and the detail-link click are set only for the
            // other party's reply.
            if (!item.isSelf()) {
                helper.addOnClickListener(R.id.tv_detail);
                String openName = item.getOpenName();
                String sex = item.getSex();
                String phone = item.getPhone();
                String driverCarName = item.getDriverCarName();
                String driverCarDate = item.getDriverCarDate();
                if (!Judge.isEmpty(sex)) {
                    if (sex.equals("1")) {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_nan));
                    } else if (sex.equals("2")) {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_nv));
                    } else {
                        helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                    }
                } else {
                    helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                }
                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(openName) ? StringUtils.getString(R.string.im_conver_anonymity) : openName));
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_test_car_type, StringUtils.getString(R.string.im_conver_leave_test_car_type) + (Judge.isEmpty(driverCarName) ? StringUtils.getString(R.string.im_conver_no) : driverCarName));
                helper.setText(R.id.tv_test_drive_time, StringUtils.getString(R.string.im_conver_leave_test_drive_time) + (Judge.isEmpty(driverCarDate) ? StringUtils.getString(R.string.im_conver_no) : driverCarDate));
            }
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG) {
//           通知消息
            setTime(helper, item, position);
            // A notice whose content contains this fixed phrase hides its row; every other notice
            // is shown. The text is set in both cases.
            if (item.getContent().contains("已经与您建立联系")) {
                helper.setGone(R.id.tv_gray_infor_content, false);
            } else {
                helper.setGone(R.id.tv_gray_infor_content, true);
            }
            helper.setText(R.id.tv_gray_infor_content, item.getContent());
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE || itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE) {
//          图文
            setTime(helper, item, position);
            // A title of 15 or more characters keeps its first 15 plus "...". For example, a
            // 20-character title shows 15 characters and the ellipsis. Shorter or empty titles are
            // shown unchanged; the summary below follows the same rule.
            if (!Judge.isEmpty(item.getTitle()) && item.getTitle().length() >= 15) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_title, item.getTitle());
            }
            if (!Judge.isEmpty(item.getContent()) && item.getContent().length() >= 15) {
                helper.setText(R.id.tv_summary, item.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_summary, item.getContent());
            }
            // The news thumbnail uses the same circular transform and portrait placeholder as the
            // avatars.
            setGlideCircleBitmap(item.getTitleImgUrl(), helper.getView(R.id.iv_news_icon));
            setHeadImg(item, helper);
            helper.addOnClickListener(R.id.rl_top_line);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD || itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD) {
//            小程序
            setTime(helper, item, position);
            helper.setText(R.id.tv_bussiness_name, item.getAppletName());
            helper.setText(R.id.tv_introduct_words, item.getTitle());
            // The preview image from dataUrl is loaded without transform or placeholder, while the
            // logo below is cropped to a circle.
            Glide.with(mContext).load(item.getDataUrl()).into((ImageView) helper.getView(R.id.iv_user_infor));
            setGlideCircleBitmap(item.getAppletIcon(), helper.getView(R.id.iv_bussiness_logo));
            setHeadImg(item, helper);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE) {
//            车型推送
            setTime(helper, item, position);

            // Car titles are cut at 25 characters and the brand text at 15, using the same
            // first-N-plus-ellipsis rule.
            if (!Judge.isEmpty(item.getTitle()) && item.getTitle().length() >= 25) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 25) + "...");
            } else {
                helper.setText(R.id.tv_title, item.getTitle());
            }
            if (!Judge.isEmpty(item.getContent()) && item.getContent().length() >= 15) {
                helper.setText(R.id.tv_car_brand, item.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_car_brand, item.getContent());
            }
            Glide.with(mContext)
                    .load(item.getTitleImgUrl())
                    .placeholder(R.mipmap.icon_top_line_image)
                    .into((ImageView) helper.getView(R.id.iv_car_icon));
            setHeadImg(item, helper);
            // A tap on the car card is reported as a child click.
            helper.addOnClickListener(R.id.rl_car_type_name);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG || itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG) {
//          图片
            if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, item);
            setTime(helper, item, position);
            // The image message shows a default picture until dataUrl loads, and a tap on the
            // photo is reported as a child click.
            Glide.with(mContext)
                    .load(item.getDataUrl())
                    .placeholder(R.mipmap.icon_default_load_image)
                    .into((ImageView) helper.getView(R.id.iv_photo));
            setHeadImg(item, helper);
            helper.addOnClickListener(R.id.iv_photo);
        } else if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE || itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE) {
//          语音

            if (itemViewType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE) {
                helper.setGone(R.id.iv_msg_fail, false);
            }
            sendMsgFail(helper, item);
            setTime(helper, item, position);
            setHeadImg(item, helper);
            String voiceDuration = item.getVoiceDuration();
            // The duration string is shown exactly as stored on the message, with no formatting.
            helper.setText(R.id.tv_recorder_time, voiceDuration);

            // Both tap and long press on the voice bar are registered, so the host can tell them
            // apart.
            helper.addOnClickListener(R.id.ll_recorder_length);
            helper.addOnLongClickListener(R.id.ll_recorder_length);
        }

    }

    /**
     * Shows the time header for position 0, and for any message sent more than three minutes after
     * the previous list entry; otherwise hides it. Example: previous at 10:00:00 and this one at
     * 10:03:01 gives 181000 > 180000, so the time shows; exactly three minutes later it stays
     * hidden.
     */
    private void setTime(BaseViewHolder helper, SendMessageBean item, int position) {
        if (position == 0) {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(item.getSentTime()));
        } else {
            // Handles negative positions, such as RecyclerView's -1 for a holder no longer bound,
            // where there is no previous item to compare with.
            if (position <= 0) {
                helper.setGone(R.id.tv_time, false);
                return;
            }
            List<SendMessageBean> datas = getData();
            // The header stays hidden when Judge.isEmpty reports the previous entry as empty.
            if (!Judge.isEmpty(datas.get(position - 1))) {//如果上一条不为空，开始计算间隔
                // The 180 * 1000 threshold treats getSentTime values as milliseconds.
                long l = item.getSentTime() - getData().get(position - 1).getSentTime();
                if (l > 180 * 1000) {//超过3分钟显示
                    helper.setGone(R.id.tv_time, true);
                    helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(item.getSentTime()));
                } else {
                    helper.setGone(R.id.tv_time, false);
                }
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        }
    }

    /**
     * Loads url into view cropped to a circle, showing the default portrait image while loading.
     * Used for avatars, news thumbnails and applet logos alike.
     */
    private void setGlideCircleBitmap(String url, ImageView view) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.icon_user_head_potrait)
                .transform(new GlideCircleTransform(mContext))
                .into(view);
    }

    /**
     * isSelf picks the avatar: peer messages use the URL passed to the constructor, and own
     * messages use the stored user picture.
     */
    private void setHeadImg(SendMessageBean item, BaseViewHolder helper) {
        if (!item.isSelf()) {//左边
            setGlideCircleBitmap(headImgUrl, helper.getView(R.id.iv_avatar));

        } else {//自己 右边
            setGlideCircleBitmap(myselfImg, helper.getView(R.id.iv_avatar));

        }
    }

    private void sendMsgFail(BaseViewHolder helper, SendMessageBean item) {
        // Only shows and wires the retry icon. The right-hand branches hide it beforehand, so a
        // recycled holder does not keep a stale icon.
        if (item.getSentStatus() == 2) {//消息发送失败 提示重发
            helper.setGone(R.id.iv_msg_fail, true);
            helper.addOnClickListener(R.id.iv_msg_fail);
        }
    }

}
