/*
 * Builds and shows the app's pop-up dialogs: a bottom picker with two options, a centred
 * share-confirmation card, a generic alert, a permission-settings prompt, and share panels that
 * send web pages, images or WeChat mini-program cards through the Umeng share SDK. Each instance
 * owns one Dialog created in the constructor, and every instance show method reuses it by
 * replacing its content view and adjusting its window. Choices go back to the caller through
 * DlgCallback, and each share outcome goes to the shared shareListener. The share and permission
 * paths cast the stored Context to Activity or FragmentActivity, so callers pass an activity
 * there.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.galnovex.baselibrary.dialog.LoadingDialogManager;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ScreenUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;

public class CustomDialogUtils {

    /**
     * The single Dialog every instance method fills and shows. Window settings made by one call
     * (gravity, animation, width) stay on its window for later calls on the same instance.
     */
    Dialog dialog;

    /**
     * Used for inflating, Glide loading, starting activities and toasts, and cast to Activity or
     * FragmentActivity for sharing and permission checks.
     */
    Context context;
    LayoutInflater factory;



    /**
     * Returns a fresh instance on every call, each with its own Dialog, so a dialog shown from one
     * instance cannot be dismissed through another.
     */
    public static CustomDialogUtils getInstance(Context context) {
        return new CustomDialogUtils(context);
    }

    /**
     * Stores the context, caches an inflater for it and, on a new instance where the field starts
     * null, creates the Dialog with the FullHeightDialog style.
     */
    public CustomDialogUtils(Context context) {
        this.context = context;
        factory = LayoutInflater.from(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog = new Dialog(context, R.style.FullHeightDialog);
        }
    }

    /**
     * Shows a bottom sheet with a title, two option rows and a cancel row. Tapping a row reports 1
     * or 2 through inter.sure and then dismisses. Cancel dismisses without calling inter. The back
     * key can close the sheet but a touch outside cannot.
     */
    public void ShowCustomeDialogTwo(String title, String first, String second, final DlgCallback inter) {
        View view = factory.inflate(R.layout.dialog_custome_two, null);
        LinearLayout ll_first = (LinearLayout) view.findViewById(R.id.ll_first);
        LinearLayout ll_second = (LinearLayout) view.findViewById(R.id.ll_second);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView tv_first = (TextView) view.findViewById(R.id.tv_first);
        TextView tv_second = (TextView) view.findViewById(R.id.tv_second);
        TextView tv_title = view.findViewById(R.id.tv_select_title);
        tv_title.setText(title);
        View line = view.findViewById(R.id.line);

        tv_first.setText(first);
        // An empty second label hides the second row and its divider, so only the first option and
        // cancel remain.
        if (second.equals("")) {
            ll_second.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tv_second.setText(second);
        // Content and bottom placement are set before show so the sheet opens at full screen width
        // with the slide animation.
        initDialogSize(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //第一项
        ll_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.sure(1);
                dialog.dismiss();
            }
        });
        //第二项
        ll_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.sure(2);
                dialog.dismiss();
            }
        });
        //取消
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //初始化dialog
    private void initDialogSize(View view) {
        Window dialog_window = dialog.getWindow();
        //设置dialog的位置在底部
        dialog_window.setGravity(Gravity.BOTTOM);
        //设置dialog的动画效果
        dialog_window.setWindowAnimations(
                R.style.DialogAnimtion);
        dialog.setContentView(view);
        // 获取布局参数
        WindowManager.LayoutParams params = dialog_window
                .getAttributes();
        // 这一段确保了dialog的宽度能撑满手机的屏幕宽度。
        params.width = ScreenUtil.getScreenWidth(context);
        dialog_window.setAttributes(params);

    }

    //头条的分享弹窗
    public void ShowCustomShareTopLineDialog(final int fromType, String carNum, String avater, String userName, final String linkUrl, final DlgCallback inter) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_topline, null);
        Window dialog_window = dialog.getWindow();
        //设置dialog的位置居中
        dialog_window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        //头像
        ImageView imgAvater = view.findViewById(R.id.iv_head_portrait);
        //用户名
        TextView tvUserName = view.findViewById(R.id.tv_user_name);
        //车辆型号
        LinearLayout linearCarType = view.findViewById(R.id.ll_car_type);
        TextView tvCarType = view.findViewById(R.id.tv_car_type);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnShare = view.findViewById(R.id.tv_confirm);
        // Glide loads the avatar asynchronously and crops it to a circle through
        // GlideCircleTransform.
        Glide.with(context).load(avater).transform(new GlideCircleTransform(context)).into(imgAvater);

        tvUserName.setText(userName);
        tvCarType.setText(carNum);
        tvUserName.setText(userName);
        dialog.show();
        // Tapping the car row opens WebViewActivity with linkUrl under "platDataUrl" and fromType
        // under "fromType". The card stays open behind it.
        linearCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentWeb = new Intent(context, WebViewActivity.class);
                Bundle bunldeWebInfo = new Bundle();
                bunldeWebInfo.putString("platDataUrl", linkUrl);
                bunldeWebInfo.putInt("fromType", fromType);
                intentWeb.putExtras(bunldeWebInfo);
                context.startActivity(intentWeb);
            }
        });
        //确定
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.sure(null);
                dialog.dismiss();
            }
        });
        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.cancel(null);
                dialog.dismiss();
            }
        });

    }


    /**
     * 显示权限设置弹窗
     *
     * @param mContext       mContext
     * @param permissionName 权限名称
     */
    public static void showPermissionManagerDialog(final Context mContext, String permissionName) {
        // Static, so any Context can raise it without an instance. The message names the
        // permission and the app label read from R.string.app_name, and the negative button only
        // closes the dialog.
        new AlertDialog.Builder(mContext).setTitle("获取" + permissionName + "权限被禁用")
                .setMessage("请在 设置-应用管理-" + mContext.getString(R.string.app_name) + "-权限管理 (将" + permissionName + "权限打开)")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details page for this app, addressed by a "package:"
                        // URI built from the context's package name, where the user can grant the
                        // permission.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + mContext.getPackageName());
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    }
                }).show();
    }

    /**
     * Shows a centred alert with an optional title and content and one or two buttons. If this
     * instance's dialog is already showing, the call only dismisses it and shows nothing new, so a
     * second call acts as a close.
     */
    public void ShowCustomAlertDialog(String title, String content, String okStr, String cacelStr, final boolean isShowCancel, final DlgCallback inter) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
            Window dialog_window = dialog.getWindow();
            //设置dialog的位置居中
            dialog_window.setGravity(Gravity.CENTER);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            TextView tv_cacel = view.findViewById(R.id.tv_cacel);
            // The title row is hidden when the title is an empty string, and the content row when
            // Judge.isEmpty reports the content empty, so the dialog shrinks to the parts given.
            if (!title.isEmpty()) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            if (Judge.isEmpty(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(content);
            }
            LinearLayout llOk = view.findViewById(R.id.ll_sure);
            LinearLayout llCacel = view.findViewById(R.id.ll_cancel);

            // With isShowCancel true both buttons are wired: OK calls inter.sure(null) and cancel
            // calls inter.cancel(null), and both then dismiss.
            if (isShowCancel) {
                tv_ok.setText(okStr);
                tv_cacel.setText(cacelStr);
                dialog.show();

                //确认
                llOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inter.sure(null);
                        dialog.dismiss();
                    }
                });
                //取消
                llCacel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inter.cancel(null);
                        dialog.dismiss();
                    }
                });
            } else {
                //隐藏取消按钮
                llCacel.setVisibility(View.GONE);
                llCacel.setEnabled(false);
                tv_cacel.setText(cacelStr);
                tv_ok.setText(okStr);
                dialog.show();
                //确认
                llOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inter.sure(null);
                        dialog.dismiss();
                    }
                });
            }
        }

    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("onStart", platform + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(context, "分享成功");
            Log.e("onResult", platform + "");
            LoadingDialogManager.dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("onError", t.toString() + "");
            ToastUtils.showToastShort(context, "分享失败");
            LoadingDialogManager.dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("onCancel", "");
            ToastUtils.showToastShort(context, "分享取消");
            LoadingDialogManager.dismissLoading();
        }
    };

    /**
     * 分享图片对话框
     *
     * @param linkUrl     分享图片地址
     */
    public void ShowCustomeSharePicDialog( String title, String description,  String thumb, String linkUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_custom, null);
        Window dialog_window = dialog.getWindow();
        //设置dialog的位置在底部
        dialog_window.setGravity(Gravity.BOTTOM);
        //设置dialog的动画效果
        dialog_window.setWindowAnimations(
                R.style.DialogAnimtion);
        dialog.setContentView(view);
        // 获取布局参数
        WindowManager.LayoutParams params = dialog_window
                .getAttributes();
        // 宽度撑满
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        UMImage image = new UMImage(context, linkUrl);
        image.setThumb(image);
        //hq不显示qq、qq空间和微博
        if ("hq".equals(SPUtils.get("app_source"))){
            view.findViewById(R.id.ll_qq).setVisibility(View.GONE);
            view.findViewById(R.id.ll_qq_zone).setVisibility(View.GONE);
            view.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        }else if ("wsl".equals(SPUtils.get("app_source"))){//wsl不显示微博
            view.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        }
        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each platform button checks through UMShareAPI that the client app is installed
                // before sharing, toasts a notice when it is missing, and dismisses the panel
                // either way.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");

                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // This later call overrides the true set above, so a touch outside this picture panel does
        // not close it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        //申请使用存储卡写的权限
        RxPermissionsUtil.check((FragmentActivity) context, RxPermissionsUtil.STORAGE, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {
                ToastUtil.s("没有获取外部存储权限");
                CustomDialogUtils.showPermissionManagerDialog(context, "存储");
            }
        });
    }

    /**
     * 分享对话框
     *
     * @param title       分享标题
     * @param description 分享描述
     * @param thumb       分享缩略图地址 或者 base64 String
     * @param linkUrl     点击跳转地址
     */
    public void ShowCustomeShareDialog(final boolean isMin, String userName, String minPath, String title, String thumb, String description, final String linkUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_custom, null);
        Window dialog_window = dialog.getWindow();
        //设置dialog的位置在底部
        dialog_window.setGravity(Gravity.BOTTOM);
        //设置dialog的动画效果
        dialog_window.setWindowAnimations(
                R.style.DialogAnimtion);
        dialog.setContentView(view);
        // 获取布局参数
        WindowManager.LayoutParams params = dialog_window
                .getAttributes();
        // 宽度撑满
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_window.setAttributes(params);
        dialog.setCancelable(true);

        /**
         *  描述为空时用空格代替
         */
        final String desc = Judge.isEmpty(description) ? " " : description;
        final String img = thumb;

        //hq不显示qq、qq空间和微博
        if ("hq".equals(SPUtils.get("app_source"))){
            view.findViewById(R.id.ll_qq).setVisibility(View.GONE);
            view.findViewById(R.id.ll_qq_zone).setVisibility(View.GONE);
            view.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        }else if ("wsl".equals(SPUtils.get("app_source"))){//wsl不显示微博
            view.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        }

        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    //true 为小程序    false为 普通网站
                    if (isMin) {
                        ShareMin(userName, minPath, img, title, linkUrl);
                    } else {
                        new ShareAction((Activity) context)
                                .withMedia(CreateUMWeb(context, title, img, desc, linkUrl + "&shareToChannel=wx"))
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                    }
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, img, desc, linkUrl + "&shareToChannel=pyq"))
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, img, desc, linkUrl + "&shareToChannel=qq"))
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, img, desc, linkUrl + "&shareToChannel=kj"))
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, img, desc, linkUrl + "&shareToChannel=wb"))
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Builds a Umeng web card for url with a title and description. A thumbnail is attached only
     * when Judge.isEmpty reports img non-empty, so an empty img yields a card with no picture.
     */
    public static UMWeb CreateUMWeb(Context context, String title, String img, String desc, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        if (!Judge.isEmpty(img)) {
            web.setThumb(new UMImage(context, img));  //缩略图
        }
        web.setDescription(desc);//描述
        return web;
    }

    /**
     * Shares a WeChat mini-program card. The page path is minPath followed by a scene query
     * holding the stored user token, the mini-program id comes from the WX_SMALL_APP config value,
     * and linkUrl goes to the UMMin constructor.
     */
    private void ShareMin(String userName, String minPath, String thumb, String title, String linkUrl) {
        String token = SPUtils.get("user_token");
        String wxuserName = (String) BuildConfigUtils.getConfigValue("WX_SMALL_APP");
        String path = "";
        // 按服务器地址给scene追加环境后缀
        switch (ApiAdress.BASE_URL) {
            case "http://dev.example/":
                path = "?scene=" + token + "____d";
                break;
            case "http://test.example/":
                path = "?scene=" + token + "____t";
                break;
            case "http://pre.example/":
                path = "?scene=" + token + "____r";
                break;
            case "http://prod.example/":
                path = "?scene=" + token;
                break;
            default:
                path = "?scene=" + token + "____d";
                break;
        }
        Log.e("linkUrl==", "ShareMin: " + linkUrl);
        // The thumbnail is always set from thumb, even when it is empty, unlike CreateUMWeb, which
        // skips an empty image.
        UMMin umMin = new UMMin(linkUrl);
        umMin.setThumb(new UMImage(context, thumb));
        //标题
        umMin.setTitle(title);
        //小程序页面路径
        umMin.setPath(minPath + path);
        //小程序原始id
        umMin.setUserName(wxuserName);
        // Sent only to WeChat chat and reported through the same shareListener as the web shares.
        new ShareAction((Activity) context)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }
}
