/*
 * Renders a conversation's message history as chat rows built from many layouts. Each record's
 * messageType, and for several types also its clientSideType, picks a view type; "C" records get
 * the left-hand layout and the peer avatar headImgUrl, while all other records get the right-hand
 * layout and the stored own avatar. convert then parses the record's extra JSON into the shared
 * sendMessage field, fills the layout from it, and registers child click or long-click ids for the
 * host to handle. setTime decides whether a row shows a timestamp, using the row's position and
 * the previous record's send time.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.baidu.utils.ImBMapUtils;
import com.galnovex.cyximextendlib.utils.IMTimeUtils;

import java.util.List;

/**
 * 历史消息列表适配
 */
public class HistoryMsgPositionAdapter extends BaseQuickAdapter<MsgRecordBean.RecordsBean, BaseViewHolder> {

    /**
     * Avatar URL for records whose clientSideType is "C"; set only by the constructor.
     */
    String headImgUrl;
    /**
     * Avatar for all non-"C" records. It is read once from the "user_pic" preference when the
     * adapter is built, so a later change to that preference is not seen by this instance.
     */
    String myselfImg;
    /**
     * Overwritten with the parsed extra of each record at the start of convert, so it only ever
     * holds the data of the row currently being bound.
     */
    SendMessageBean sendMessage = null;

    public HistoryMsgPositionAdapter(String headImgUrl) {
        // Starts with no data; records are supplied later through the base adapter.
        super(null);
        this.headImgUrl = headImgUrl;
        myselfImg = SPUtils.get("user_pic", "");

        // Maps a record to a view type. The comparisons are exact and case-sensitive, so a type
        // such as "driverBack" does not match "driverback"; it falls to TYPE_CONVER_NULL along
        // with any other unknown type and "other".
        setMultiTypeDelegate(new MultiTypeDelegate<MsgRecordBean.RecordsBean>() {
            @Override
            protected int getItemType(MsgRecordBean.RecordsBean item) {
                if (item.getMessageType().equals("other")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_NULL;
                } else if (item.getMessageType().equals("withdraw")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW;
                } else if (item.getMessageType().equals("location")) {
                    // For the side-dependent types, "C" selects the left layout and any other
                    // clientSideType selects the right one.
                    if (item.getClientSideType().equals("C")) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION;
                    }
                } else if (item.getMessageType().equals("text")) {
                    if (item.getClientSideType().equals("C")) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT;
                    }
                } else if (item.getMessageType().equals("createCard")) {
                    // createCard, driver and notify records do not depend on side and all end up
                    // in the shared gray notice layout registered below.
                    return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO;
                } else if (item.getMessageType().equals("createCardBack")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY;
                } else if (item.getMessageType().equals("driver")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG;
                } else if (item.getMessageType().equals("driverback")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY;
                } else if (item.getMessageType().equals("notify")) {
                    return Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG;
                } else if (item.getMessageType().equals("image")) {
                    if (item.getClientSideType().equals("C")) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG;
                    }
                } else if (item.getMessageType().equals("news") || item.getMessageType().equals("activity")) {
                    // "news" and "activity" share the same top-line layouts.
                    if (item.getClientSideType().equals("C")) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE;
                    }
                } else if (item.getMessageType().equals("miniprogrampage")) {
                    if (item.getClientSideType().equals("C")) {
                        return Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD;
                    }
                } else if (item.getMessageType().equals("price")) {
                    // "price" records always use the right-hand car layout, whatever their side.
                    return Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE;
                } else if (item.getMessageType().equals("voice")) {
                    if (item.getClientSideType().equals("C")) {
                        // Voice rows use the white layout for "C" records and the blue layout for
                        // all others.
                        return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE;
                    } else {
                        return Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE;
                    }
                } else {
                    return Constants.ITEM_TYPE.TYPE_CONVER_NULL;
                }
            }
        });

        // Each view type returned by getItemType needs a layout here. The withdraw, leave-info,
        // drive-message and notice types share item_im_gray_message, whose tv_gray_infor_content
        // convert fills.
        getMultiTypeDelegate().registerItemType(Constants.ITEM_TYPE.TYPE_CONVER_NULL, R.layout.layout_null)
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

    /**
     * Branches on the view type chosen by getItemType. Every branch except the failed-message one
     * calls setTime, and most also call setHeadImg, so each of those layouts must contain tv_time
     * and, where used, iv_avatar.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgRecordBean.RecordsBean item) {
        int viewHolderType = helper.getItemViewType();
        // The adapter position is passed to setTime to find the previous record in getData.
        int position = helper.getAdapterPosition();
        //消息的详细类型数据bean
        sendMessage = getSendMessage(item.getExtra());

        //撤回消息条目
        if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_WITHDRAW) {
            setTime(helper, item, position);
            // The withdraw layout shows a fixed string rather than the parsed extra: the
            // other-side text for "C" records and the own-side text otherwise.
            helper.setText(R.id.tv_gray_infor_content, StringUtils.getString(item.getClientSideType().equals("C") ? R.string.im_conver_other_withdraw_msg : R.string.im_conver_you_withdraw_msg));
            //发送失败消息
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_FAIL_MESSAGE) {
            // Only the click id is registered for this type; no time, text or avatar is set.
            helper.addOnClickListener(R.id.tv_fail_infor_content);
            //消息文本内容
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TEXT || viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TEXT) {
            //消息文本内容
            helper.setText(R.id.tv_content, sendMessage.getContent());
            setTime(helper, item, position);
            setHeadImg(item, helper);
            // Long-clicks on the text bubble are handed to the host's long-click listener.
            helper.addOnLongClickListener(R.id.tv_content);
            //位置消息
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_LOCATION || viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_LOCATION) {
            setTime(helper, item, position);
            //地图标题
            helper.setText(R.id.tv_title, sendMessage.getDealerName());
            //地图地址
            helper.setText(R.id.tv_address, sendMessage.getAddress());
            setHeadImg(item, helper);
            //显示地图
            ImBMapUtils.showBMap(helper.getView(R.id.bmapView), sendMessage);
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_INFO) {
            setTime(helper, item, position);
            helper.setText(R.id.tv_gray_infor_content, sendMessage.getContent());
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEAVE_REPLY) {
            setTime(helper, item, position);
            setHeadImg(item, helper);
            // Only customer-side replies fill the card fields and register tv_check; other replies
            // show the empty defaults.
            if (item.getClientSideType().equals("C")) {
                // Fields come from the parsed extra, not from the record itself.
                String openName = sendMessage.getOpenName();
                String phone = sendMessage.getPhone();
                String carName = sendMessage.getCarName();
                String date = sendMessage.getExpectCarDate();
                String sex = sendMessage.getSex();
                // An empty name falls back to the anonymity string; below, an empty phone, car or
                // date falls back to im_conver_no, each prefixed by its label string.
                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(openName) ? StringUtils.getString(R.string.im_conver_anonymity) : openName));
                //处理性别显示
                if (!Judge.isEmpty(sex)) {
                    // Only "1" and "2" map to a sex label. Any other value, empty or null
                    // included, shows the unknown label.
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
                // Each line is label plus value, so the label always shows even when the value is
                // missing.
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_intention_car_type, StringUtils.getString(R.string.im_conver_leave_intention_car_type) + (Judge.isEmpty(carName) ? StringUtils.getString(R.string.im_conver_no) : carName));
                helper.setText(R.id.tv_plan_buy_car_time, StringUtils.getString(R.string.im_conver_leave_buy_drive_time) + (Judge.isEmpty(date) ? StringUtils.getString(R.string.im_conver_no) : date));
                //用户自己员工端看不到查看
                helper.addOnClickListener(R.id.tv_check);
            } else {
                // Non-"C" replies reset every field to its default so a recycled row does not keep
                // another record's customer data.
                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + StringUtils.getString(R.string.im_conver_anonymity));
                helper.setText(R.id.tv_customer_sex, StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + StringUtils.getString(R.string.im_conver_no));
                helper.setText(R.id.tv_intention_car_type, StringUtils.getString(R.string.im_conver_leave_intention_car_type) + StringUtils.getString(R.string.im_conver_no));
                helper.setText(R.id.tv_plan_buy_car_time, StringUtils.getString(R.string.im_conver_leave_buy_drive_time) + StringUtils.getString(R.string.im_conver_no));
            }
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_MSG) {
            setTime(helper, item, position);
            helper.setText(R.id.tv_gray_infor_content, sendMessage.getContent());
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_DRIVE_REPLY) {
            setTime(helper, item, position);
            setHeadImg(item, helper);
            if (item.getClientSideType().equals("C")) {
                // Only "C" replies register tv_detail and fill the fields. For any other side,
                // only the time and avatar are set here.
                helper.addOnClickListener(R.id.tv_detail);
                //消息发送者微信名称
                String openName = sendMessage.getOpenName();
                //消息发送着性别
                String sex = sendMessage.getSex();
                //消息发送者电话
                String phone = sendMessage.getPhone();
                //预约车型
                String testCarName = sendMessage.getDriverCarName();
                //预约日期
                String testCarTime = sendMessage.getDriverCarDate();
                helper.setText(R.id.tv_customer_name, StringUtils.getString(R.string.im_conver_leave_customer_name) + (Judge.isEmpty(openName) ? StringUtils.getString(R.string.im_conver_anonymity) : openName));
                // Unlike the leave reply, sex is appended as its raw value after the sex label,
                // with no mapping of "1" or "2"; an empty value shows the unknown label.
                helper.setText(R.id.tv_customer_sex, !Judge.isEmpty(sex) ? StringUtils.getString(R.string.im_conver_leave_customer_sex) + sex : StringUtils.getString(R.string.im_conver_leave_customer_sex_unknown));
                helper.setText(R.id.tv_customer_phone, StringUtils.getString(R.string.im_conver_leave_customer_phone) + (Judge.isEmpty(phone) ? StringUtils.getString(R.string.im_conver_no) : phone));
                helper.setText(R.id.tv_test_car_type, StringUtils.getString(R.string.im_conver_leave_test_car_type) + (Judge.isEmpty(testCarName) ? StringUtils.getString(R.string.im_conver_no) : testCarName));
                helper.setText(R.id.tv_test_drive_time, StringUtils.getString(R.string.im_conver_leave_test_drive_time) + (Judge.isEmpty(testCarTime) ? StringUtils.getString(R.string.im_conver_no) : testCarTime));
            }
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_NOTICE_MSG) {
            setTime(helper, item, position);
            helper.setText(R.id.tv_gray_infor_content, sendMessage.getContent());
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_IMG || viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_IMG) {
            setTime(helper, item, position);
            // The placeholder shows until the image loads; tapping the photo is handed to the
            // host's click listener.
            Glide.with(mContext).load(sendMessage.getDataUrl()).placeholder(R.mipmap.icon_default_load_image).into((ImageView) helper.getView(R.id.iv_photo));
            setHeadImg(item, helper);
            helper.addOnClickListener(R.id.iv_photo);
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_CARD || viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_CARD) {
            setTime(helper, item, position);
            //小程序名字
            helper.setText(R.id.tv_bussiness_name, sendMessage.getAppletName());
            //小程序描述文字
            helper.setText(R.id.tv_introduct_words, sendMessage.getTitle());
            //小程序内容logo
            Glide.with(mContext).load(sendMessage.getDataUrl()).into((ImageView) helper.getView(R.id.iv_user_infor));
            //小程序logo
            setGlideCircleBitmap(sendMessage.getAppletIcon(), (ImageView) helper.getView(R.id.iv_bussiness_logo));
            setHeadImg(item, helper);
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_CAR_TYPE) {
            setTime(helper, item, position);
            // Titles of 25 characters or more are cut to their first 25 characters and get "..."
            // appended; e.g. a 30-character title becomes 25 characters plus "...", and a title of
            // exactly 25 also gets the suffix. Shorter, null or empty titles are set unchanged.
            if (!Judge.isEmpty(sendMessage.getTitle()) && sendMessage.getTitle().length() >= 25) {
                //标题
                helper.setText(R.id.tv_title, sendMessage.getTitle().substring(0, 25) + "...");
            } else {
                helper.setText(R.id.tv_title, sendMessage.getTitle());
            }
            // Same rule with a 15-character limit: a 20-character content shows its first 15
            // characters plus "...".
            if (!Judge.isEmpty(sendMessage.getContent()) && sendMessage.getContent().length() >= 15) {
                //内容
                helper.setText(R.id.tv_car_brand, sendMessage.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_car_brand, sendMessage.getContent());
            }
            // The car image uses the portrait placeholder until it loads.
            Glide.with(mContext).load(sendMessage.getTitleImgUrl()).placeholder(R.mipmap.icon_user_head_potrait).into((ImageView) helper.getView(R.id.iv_car_icon));
            setHeadImg(item, helper);
            // The whole car card is the click target passed to the host.
            helper.addOnClickListener(R.id.rl_car_type_name);
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_LEFT_TOPLINE || viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_RIGHT_TOPLINE) {
            setTime(helper, item, position);
            // Both the title and the summary here use the 15-character cut described for the car
            // card.
            if (!Judge.isEmpty(sendMessage.getTitle()) && sendMessage.getTitle().length() >= 15) {
                helper.setText(R.id.tv_title, sendMessage.getTitle().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_title, sendMessage.getTitle());
            }
            if (!Judge.isEmpty(sendMessage.getContent()) && sendMessage.getContent().length() >= 15) {
                helper.setText(R.id.tv_summary, sendMessage.getContent().substring(0, 15) + "...");
            } else {
                helper.setText(R.id.tv_summary, sendMessage.getContent());
            }
            // The news icon is cropped round, like the avatars.
            setGlideCircleBitmap(sendMessage.getTitleImgUrl(), (ImageView) helper.getView(R.id.iv_news_icon));
            setHeadImg(item, helper);
            helper.addOnClickListener(R.id.rl_top_line);
        } else if (viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_WHITE || viewHolderType == Constants.ITEM_TYPE.TYPE_CONVER_VOICE_BLUE) {
            setTime(helper, item, position);
            setHeadImg(item, helper);
            // The duration text is cleared on every bind; nothing in convert fills it from the
            // record.
            helper.setText(R.id.tv_recorder_time, "");
            // The recorder bar takes both click and long-click, each handed to the host's
            // listeners.
            helper.addOnClickListener(R.id.ll_recorder_length);
            helper.addOnLongClickListener(R.id.ll_recorder_length);
        }
    }

    /**
     * 设置显示时间
     */
    private void setTime(BaseViewHolder helper, MsgRecordBean.RecordsBean item, int position) {
        // The first record always shows its time, formatted by IMTimeUtils from the millisecond
        // value that TimeUtils parses out of sendTime.
        if (position == 0) {
            //设置显示时间的点
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(TimeUtils.getStringToDate(item.getSendTime())));
        } else if (position > 0) {
            //获取到上一条时间和这一条时间判断
            List<MsgRecordBean.RecordsBean> infos = getData();
            // If the previous record is empty by Judge's test, this row's time is hidden.
            if (!Judge.isEmpty(infos.get(position - 1))) {
                long lastTime = TimeUtils.getStringToDate(item.getSendTime());
                long currenTime = TimeUtils.getStringToDate(getData().get(position - 1).getSendTime());
                //超过3分钟就显示
                if (lastTime - currenTime > 1000 * 60 * 3) {
                    //设置显示时间的点
                    helper.setGone(R.id.tv_time, true);
                    helper.setText(R.id.tv_time, IMTimeUtils.getIMTimeNew(TimeUtils.getStringToDate(item.getSendTime())));
                } else {
                    helper.setGone(R.id.tv_time, false);
                }
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        } else {
            // A negative position, such as RecyclerView's NO_POSITION for a holder that is not
            // bound to an adapter position, hides the time.
            helper.setGone(R.id.tv_time, false);
        }
    }


    /**
     * Parses a record's extra JSON string into a SendMessageBean through GsonUtils. Being static,
     * it needs no adapter instance.
     */
    public static SendMessageBean getSendMessage(String content) {
        return GsonUtils.fromJson(content, SendMessageBean.class);
    }

    /**
     * 加载圆形图片
     */
    private void setGlideCircleBitmap(String url, ImageView imageView) {
        // Loads url into imageView cropped round by GlideCircleTransform, showing the default
        // portrait placeholder until the load finishes.
        Glide.with(mContext).load(url).placeholder(R.mipmap.icon_user_head_potrait)
                .transform(new GlideCircleTransform(mContext)).into(imageView);
    }

    //设置头像
    private void setHeadImg(MsgRecordBean.RecordsBean item, BaseViewHolder helper) {
        // The avatar follows the same side rule as getItemType: headImgUrl for "C" records and
        // myselfImg for all others.
        if (item.getClientSideType().equals("C")) {
            setGlideCircleBitmap(headImgUrl, (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            setGlideCircleBitmap(myselfImg, (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
