/*
 * Shows a single notification. onCreate reads "msgId" from the intent, and doAction requests the
 * details through CustomerApi. On a successful response that carries data, setDataToView fills in
 * the title, the HTML body, the source name and a publish/expiry line. A Handler accepts message
 * 1123 with a Bitmap, stores the image in the shared LevelListDrawable at level 1, and re-sets the
 * content text so the TextView redraws. delHTMLTag is a static helper that strips script, style
 * and other tags plus all whitespace; clicks are reported through SensorsDataAutoTrackHelper.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.NotificationDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 通知详情页面
 */
public class NotificationDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    /**
     * The publish/expiry line is shown in the view with id tv_type, which this code holds in the
     * field tvTime.
     */
    @BindView(R.id.tv_type)
    TextView tvTime;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String msgId; //消息id
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
    private static final String REGEX_HTML = "<[^>]+>"; // 定义HTML标签的正则表达式
    /**
     * Matches any run of whitespace (and empty spans), so the replacement removes every space, tab
     * and line break, including those between words.
     */
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";
    /**
     * Shared with the handler, which adds a drawable at level 1 and then switches to that level.
     */
    private LevelListDrawable mDrawable = new LevelListDrawable();
    private String htmlStr;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored; obj must be a Bitmap, or the cast throws.
            if (msg.what==1123){
                Bitmap bitmap = (Bitmap) msg.obj;
                Drawable drawable = new BitmapDrawable(null, bitmap);
                //把图片放进图片集，对应的 level 范围为 1~1
                mDrawable.addLevel(1, 1, drawable);
                //设置图片显示的范围，与bitmap宽高一致
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                //切换到刚放入的图片
                mDrawable.setLevel(1);
                //重新设置文本
                CharSequence t = tvContent.getText();
                tvContent.setText(t);
                //刷新该控件让刚刚的图片显示出来
                tvContent.invalidate();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_detail_activity);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this, true);
        msgId = getIntent().getStringExtra("msgId");
        doAction();
        initListener();
    }

    private void doAction() {
        // loading is shown here and passed, together with this activity, to CommonSubscriber.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getNotificationDetails(msgId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NotificationDetailBean>(loading, this) {
            @Override
            public void onNext(NotificationDetailBean bean) {
                // If the call reports failure or returns no data, nothing is set and the views
                // keep their layout text.
                if (bean.isSuccess()) {
                    if (null != bean.getData()) {
                        NotificationDetailBean.DataBean dataBean = bean.getData();
                        setDataToView(dataBean);
                    }
                }
            }
        });
    }

    /**
     * 将请求回来的数据设置在view上
     *
     * @param dataBean
     */
    @SuppressLint("SetTextI18n")
    private void setDataToView(NotificationDetailBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getNotificationTitle())) {
            tvNoticeTitle.setText(dataBean.getNotificationTitle());
        }
        if (!TextUtils.isEmpty(dataBean.getNotificationContent())) {
            htmlStr = dataBean.getNotificationContent(); // 获取html数据
            tvContent.setText(Html.fromHtml(htmlStr));
        }
        if (!TextUtils.isEmpty(dataBean.getDataType())) {
            // The data type code is turned into a display name through SqlLiteUtil.
            tvSource.setText(SqlLiteUtil.getTcNameByCode(NotificationDetailActivity.this, dataBean.getDataType()));
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(dataBean.getPublishDate())) {
            // publishDate must be a decimal long; a non-numeric value makes Long.parseLong throw
            // NumberFormatException. The number is formatted with the pattern yyyy-MM-dd HH:mm.
            String time = DateUtil.longToDateString(Long.parseLong(dataBean.getPublishDate()), "yyyy-MM-dd HH:mm");
            sb.append(time);
            sb.append("发布");
        }
        // Each later part brings its own separator. With all four parts present the line reads
        // "<time>发布  |  <end>到期  |  <org>·<person>". If publishDate is empty, the line starts with
        // "  |  ".
        if (!TextUtils.isEmpty(dataBean.getEndTime())) {
            sb.append("  |  ");
            sb.append(dataBean.getEndTime());
            sb.append("到期");
        }
        if (!TextUtils.isEmpty(dataBean.getPublishOrgName())) {
            sb.append("  |  ");
            sb.append(dataBean.getPublishOrgName());
        }
        // The person is joined with "·" even when the org part was skipped.
        if (!TextUtils.isEmpty(dataBean.getPublishPerson())) {
            sb.append("·");
            sb.append(dataBean.getPublishPerson());
        }
        tvTime.setText(sb.toString());
    }


    /**
     * 基于正则表达式去除html中的script、style及其他标签，并去掉空白字符
     */
    public static String delHTMLTag(String htmlStr) {
        // Order matters here. Script and style blocks are removed first, together with their inner
        // text; the generic tag pattern would only strip their tags and leave the code behind.
        // Example: "<p>a <b>b</b></p>" loses its tags to become "a b", and the whitespace pass
        // then gives "ab".
        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");

        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");

        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");

        Pattern p = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        htmlStr = p.matcher(htmlStr).replaceAll("");

        return htmlStr.trim();
    }


    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvReceive.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tv_left finishes the screen; any other registered view falls through to default.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including the click that called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
