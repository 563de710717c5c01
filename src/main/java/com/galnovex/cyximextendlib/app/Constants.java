/*
 * Gathers the string keys, codes and tuning values shared across the IM module into nested static
 * classes, one per concern: preference keys, extras for the chat screen and chat list, message
 * type and plugin codes, activity request codes, list item view types and a few standalone
 * settings. Most fields are final. Those in Location, Common_Language, Web_View, ITEM_TYPE,
 * BuildeCardDetail and Conversation, and the two map values, are plain static fields. Any code can
 * therefore reassign them at runtime, and because they are not compile-time constants they cannot
 * serve as switch case labels.
 */
package com.galnovex.cyximextendlib.app;

/**
 * 常量类
 */
public class Constants {
    /**
     * im
     */
    public static final class IM {
        /**
         * These are storage keys; MainIMActivity reads JWT and EMPLOYEE_NAME through SPUtils with
         * them, so renaming a value orphans data saved under the old key.
         */
        public static final String RONG_TOKEN = "rong_token";
        public static final String JWT = "jwt";
        public static final String EMPLOYEE_NO = "employee_no";
        public static final String RONG_YUN_SUCCESS = "rong_yun_success";
        public static final String TENCENT_IM_SUCCESS = "tencent_im_success";
        public static final String DEALER_ID = "dealer_id";
        public static final String EMPLOYEE_NAME = "employee_name";
        public static final String DEALER_NAME = "dealer_name";
        public static final String PHONE = "phone";
        public static final String PLATFORM = "platform";
        public static final String USER_PIC = "user_pic";
        public static final String ADDRESS = "address";
        public static final String DEALER_CODE = "dealer_code";
        public static final String USER_SIG = "user_sig";
        public static final String USER_TOKEN = "user_token";
        public static final String APP_SOURCE = "app_source";
    }

    /**
     * ImClientType
     */
    public static final class ImClientType {
        /**
         * Short client type codes; each trailing comment keeps the display label that goes with
         * the code.
         */
        public static final String WX = "wx";//: "微信小程序/公众号",
        public static final String H5 = "h5";//:  "H5",
        public static final String XCX = "xcx";//:  "小程序",
        public static final String PC = "pc";//:"PC",
    }

    /**
     * 融云ConversationActivity传递的页面数据
     */
    public static final class ChatUserInfoData {
        /**
         * Extra names for the data handed to the conversation screen; sender and receiver must use
         * the same string.
         */
        public static final String CHAT_USER_INFO_DATA = "chatUserInfoData";
        public static final String TYPE = "type";
        public static final String OPEN_ID = "openId";
        public static final String HEAD_IMAGE_URL = "headImageUrl";
        public static final String USER_NAME = "userName";
        public static final String INTENT_CAR_NAME = "intentCarName";
        public static final String EXPECT_SALE_TIME = "expectSaleTime";
        public static final String INTERESTED_IN_COLOR = "interestedInColor";
        public static final String INTERESTED_COLOR = "interestedColor";
        public static final String IS_FROM = "isFrom";
        public static final String IM_CLUE_RECORD_ID = "imClueRecordId";
        public static final String HIDE_CLUE = "hideClue";//是否不展示名片、车型管理（false：展示、true：不展示）
        public static final String INTERESTED_MODELS = "interestedModels"; // 当前用户对应的车型
        public static final String INTERESTED_SERIES = "interestedSeries"; // 当前用户对应的车系
        public static final String MOBILE_PHONE = "mobilePhone"; // 当前用户对应手机号码
        public static final String SEX = "sex"; // 当前用户对应性别
        public static final String CUSTOMER_NAME = "customerName"; // 当前用户对应姓名
    }

    /**
     * 融云聊天列表
     */
    public static final class ChatList {
        /**
         * Extra keys for the chat list and its plugin bean; IM_CHANEL is spelled as shown and must
         * be matched exactly wherever it is read.
         */
        public static final String CHAT_LIST = "chatList";
        public static final String CHAT_PLUGIN_BEAN = "chatPluginBean";
        public static final String TARGET_ID = "targetId";
        public static final String HEAD_IMG_URL = "headImgUrl";
        public static final String IM_CHANEL = "imChanel";
    }

    /**
     * 位置
     */
    public static final class Location {
        /**
         * Non-final, so these key strings can be changed at runtime; every reader then sees the
         * new value.
         */
        public static String LATITUDE = "latitude";
        public static String LONGITUDE = "longitude";
        public static String POSITION = "position";
    }

    /**
     * 常用语
     */
    public static final class Common_Language {
        public static String COMMON_LANGUAGE = "commonLanguage";
    }

    /**
     * 网页
     */
    public static final class Web_View {
        public static String DATA_FROM_WEB = "dataFromWeb";
    }

    /**
     * 聊天消息类型
     */
    public static final class MessageType {
        /**
         * Type codes are numeric strings compared as text, not numbers: "1" and "10" are different
         * keys. They run from "0" to "16" without gaps, and "-1" is the catch-all for anything
         * else.
         */
        public static final String TEXT_MSG = "0";//文本消息
        public static final String RICH_CONTENT_MSG = "1";//图文
        public static final String IMAGE_MSG = "2";//图片
        public static final String BUILD_CARD_MSG = "3";//建立名片
        public static final String BUILD_CARD_BACK_MSG = "4";//建立名片反馈
        public static final String PROMOTE_MSG = "5";//促销
        public static final String CAR_TYPE_MSG = "6";//车型
        public static final String VOICE_MSG = "7";//语音
        public static final String INVITE_DRIVE_MSG = "8";//邀约试乘
        public static final String VIDEO_MSG = "9";//视频
        public static final String FILE_MSG = "10";//文件
        public static final String BUSSINESS_CARD_MSG = "11";//名片
        public static final String NOTIFY_MSG = "12";//通知
        public static final String APPLET_INIT_MSG = "13";//小程序初始化
        public static final String LOCATION_MSG = "14";//地图
        public static final String DRIVER_BACK_MSG = "15";//试乘试驾确认
        public static final String LONG_TIME_NO_RESP_MSG = "16";//长时间无响应关闭会话消息
        public static final String OTHER = "-1";//不在以上类型
    }

    /**
     * im 插件编码
     */
    public static final class PluginCode {
        /**
         * Plugin codes are eight-digit strings, one distinct value per plugin. They are not listed
         * in numeric order: COLLECT_PLUGIN ends in 12 but sits before BUSSINESS_CARD_PLUGIN at 10
         * and TAKE_PHOTO_PLUGIN at 11, and IMAGE_PLUGIN, the lowest at 10001001, comes last.
         */
        public static final String COMMON_LANGUAGE_PLUGIN = "10001002";
        public static final String RETENTION_PLUGIN = "10001003";
        public static final String TOP_LINE_PLUGIN = "10001004";
        public static final String PROMOTE_PLUGIN = "10001005";
        public static final String CAR_TYPE_PLUGIN = "10001006";
        public static final String DRIVER_TEST_PLUGIN = "10001007";
        public static final String WORKSHEET_PLUGIN = "10001008";
        public static final String LOCATION_PLUGIN = "10001009";
        public static final String COLLECT_PLUGIN = "10001012";
        public static final String BUSSINESS_CARD_PLUGIN = "10001010";
        public static final String TAKE_PHOTO_PLUGIN = "10001011";
        public static final String IMAGE_PLUGIN = "10001001";

    }

    /**
     * im 请求码
     */
    public static final class PluginReqCode {
        /**
         * INTERVAL and DEFAULT_PAGE_COUNT are plain tuning numbers kept beside the request codes,
         * not request codes themselves.
         */
        public static final int INTERVAL = 3000;
        public final static int DEFAULT_PAGE_COUNT = 10;

        /**
         * Together with IMAGE_REQUEST_CODE at 0x31, the hex codes form an unbroken run from 0x31
         * to 0x3B, which is 49 to 59, so each one is distinct. A new code should avoid that range
         * and the 60001 block.
         */
        public final static int COMMON_REQUEST_CODE = 0x32;
        public final static int RETENTION_REQUEST_CODE = 0x33;
        public final static int TOP_LINE_REQUEST_CODE = 0x34;
        public final static int PROMOTE_REQUEST_CODE = 0x35;
        public final static int CAR_TYPE_REQUEST_CODE = 0x36;
        public final static int DRIVE_INVITE_REQUEST_CODE = 0x37;
        public final static int HUI_MICRO_SHOP_REQUEST_CODE = 0x38;
        public final static int PROMOTE_REQUEST_H5_CODE = 0x39;
        public final static int COLLECT_REQUEST_CODE = 0x3A;//收藏
        public final static int LOCATION_REQUEST_CODE = 0x3B;//地图请求码

        /**
         * The 6000x codes stay below 65536, within the lower 16 bits that the support
         * FragmentActivity accepts for a request code; a larger value would be rejected when
         * starting the activity.
         */
        public static final int SNEAK_INFO_RIGIST_REQUEST_CODE = 60001;
        public static final int SELECT_BRAND_REQUEST_CODE = 60002;
        public static final int SELECT_CAR_TYPE_REQUEST_CODE = 60003;
        public static final int SELECT_SMALL_PROGRESS_REQUEST_CODE = 60004; //小节点
        public static final int IMAGE_REQUEST_CODE = 0x31;

    }

    /**
     * 各个Item类型
     */
    public static final class ITEM_TYPE {
        /**
         * Item view types run from 0 to 20 with no gaps or duplicates, mostly as left/right pairs
         * for incoming and outgoing bubbles, e.g. 4/5 for text and 11/12 for images. A new type
         * needs a fresh number, or two layouts would collide on one id.
         */
        public static int TYPE_CONVER_NULL = 0;
        public static int TYPE_CONVER_WITHDRAW = 1;//撤回
        public static int TYPE_CONVER_LEFT_LOCATION = 2;//地图
        public static int TYPE_CONVER_RIGHT_LOCATION = 3;
        public static int TYPE_CONVER_LEFT_TEXT = 4;//左边文本
        public static int TYPE_CONVER_RIGHT_TEXT = 5;//右边文本
        public static int TYPE_CONVER_LEAVE_INFO = 6;//请留言对应留言消息
        public static int TYPE_CONVER_LEAVE_REPLY = 7;//请留言回复
        public static int TYPE_CONVER_DRIVE_MSG = 8;//开放性消息对应邀约试乘类型消息
        public static int TYPE_CONVER_DRIVE_REPLY = 9;//开放消息给你回复
        public static int TYPE_CONVER_NOTICE_MSG = 10;//提示消息
        public static int TYPE_CONVER_LEFT_IMG = 11;//左边图片，包含图文
        public static int TYPE_CONVER_RIGHT_IMG = 12;//右边图片，包含图文
        public static int TYPE_CONVER_LEFT_TOPLINE = 13;//左边topLine,包含promote，hui微店
        public static int TYPE_CONVER_RIGHT_TOPLINE = 14;//右边topLine,包含promote，hui微店
        public static int TYPE_CONVER_LEFT_CARD = 15;//名片
        public static int TYPE_CONVER_RIGHT_CARD = 16;//右边名片
        public static int TYPE_CONVER_CAR_TYPE = 17;//车系
        public static int TYPE_CONVER_VOICE_WHITE = 18;//语音
        public static int TYPE_CONVER_VOICE_BLUE = 19;//语音
        public static int TYPE_FAIL_MESSAGE = 20;//发送失败消息
    }

    /**
     * SP字段
     */
    public static final String RONG = "Rong";
    /**
     * Top-level preference values sit outside the nested classes, so callers refer to them
     * directly as Constants.RONG and so on.
     */
    public static final String TENCENT = "Tencent";
    public static final String GALNOVEX_IM_LIB = "GalnoVexIMLib";
    public static final String PLAT_DATA_URL = "platDataUrl";//区域url网址

    /**
     * 百度地图
     */
    public static String BD_AK = "YOUR_BAIDU_MAP_AK";
    public static String BD_MCODE = "YOUR_BAIDU_MAP_MCODE";


    /**
     * Several keys share their string with ChatUserInfoData: customerName, sex, mobilePhone and
     * intentCarName. One bundle can therefore be read with either set of names, and changing one
     * side alone splits them. BCD_TEST_DRIVE_TIME alone uses snake case.
     */
    public static final class BuildeCardDetail {
        public static String BCD_REGION = "region";
        public static String BCD_BRANDID = "brandId";
        public static String BCD_CARSERIALID = "carserialId";
        public static String BCD_CARTYPEID = "carTypeId";
        public static String BCD_CLUE_ID = "clueId";
        public static String BCD_CLUE_NAME = "clueName";
        public static String BCD_CUSTOMER_NAME = "customerName";
        public static String BCD_CUSTOMER_SEX = "sex";
        public static String BCD_CUSTOMER_PHONE = "mobilePhone";
        public static String BCD_INTENTION_CAR_TYPE = "intentCarName";
        public static String BCD_TEST_DRIVE_TIME = "test_drive_time";
        public static String BCD_CREATE_CARD_INFO_ID = "createCardInfoId";
    }

    /**
     * brush 一些字段key
     */
    public static final String IS_SUCCESS = "isSuccess";
    public static final String NICK_NAME = "nickName";
    public static final String FROM_TYPE = "fromType";
    public static final String ACT_TAG = "actTag";

    /**
     * brush 插件跳转page关键字
     * action
     */
    public static final String LIKE_CARTYPE_ACTION = "com.galnovex.dms.cyx.intent.action.LikeCarTypeActivity";
    public static final String ADD_ARCHIEV_ACTION = "intent.action.AddArchievActivity";

    /**
     * Same value as the literal passed to GalnoVexIMExtend.init in MainIMActivity.
     */
    public static final String APP_TYPE = "cyx";

    /**
     * 会话界面的配置参数
     */
    public static final class Conversation {
        /**
         * Non-final, so it can be turned off at runtime; it has to be set before the conversation
         * list reads it to take effect.
         */
        public static boolean IS_SHOW_CONVERSATION_RIGHT_POP = true;//会话列表界面是否显示右上角popUpWindow,
    }

    /**
     * 百度语音识别服务 id 和 secret
     */
    public static final String BAIDU_VOICE_CLIENT_ID = "YOUR_BAIDU_VOICE_CLIENT_ID";
    public static final String BAIDU_VOICE_CLIENT_SECRET = "YOUR_BAIDU_VOICE_CLIENT_SECRET";

    /**
     * 动态发送消息或者其他操作内容
     */
    public static final class SendMessage {
        /**
         * Key under which the open name travels with dynamically sent messages or other
         * operations.
         */
        public static final String OPEN_NAME = "open_name";
    }

    /**
     * 用户按钮防快速点击时间间隔
     */
    public static final long CLICK_TIME_AREA = 1000;
}
