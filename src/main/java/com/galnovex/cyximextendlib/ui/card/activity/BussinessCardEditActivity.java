/*
 * Edits the user's business card: it reads a MyCardInfoBean from the intent extras, shows the
 * fixed fields, and lets the user change the WeChat number and the avatar before saving through
 * the presenter. The WeChat number is edited in BussinessCardEditInfoActivity under request code
 * 4. Avatars go through a camera-or-album dialog and a crop step whose results come back under
 * codes 1, 2 and 3, and the cropped image is uploaded. avatar holds the URL that is saved: it
 * starts as the card's existing avatar and is replaced when an upload succeeds. Saving sends the
 * displayed WeChat text and avatar, and success closes the screen.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardEditContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessCardEditPresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.cyximextendlib.utils.ActivityUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.io.File;

/**
 * 名片编辑页
 */
public class BussinessCardEditActivity extends BaseActivity<BussinessCardEditPresenter> implements
    BussinessCardEditContract.View {
  /**
   * Key used both for the WeChat number sent to the edit-info screen and for the value it returns.
   */
  public static final String WECHAT_NUM = "wechatNum";
  @BindView(R2.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R2.id.common_toolbar_title_tv)
  TextView mTitleTv;
  @BindView(R2.id.v_toolbar_line)
  View mToolbarLine;
  @BindView(R2.id.iv_person_data_portrait)
  CircleImageView ivPersonDataPortrait;
  @BindView(R2.id.tv_user_name)
  TextView tvUserName;
  @BindView(R2.id.tv_job)
  TextView tvJob;
  @BindView(R2.id.tv_company_name)
  TextView tvCompanyName;
  @BindView(R2.id.tv_phone_num)
  TextView tvPhoneNum;
  @BindView(R2.id.tv_address)
  TextView tvAddress;
  @BindView(R2.id.tv_wechat)
  TextView tvWechat;
  @BindView(R2.id.tv_qq)
  TextView tvQq;
  @BindView(R2.id.rl_wechat)
  RelativeLayout rlWechat;
  @BindView(R2.id.rl_qq)
  RelativeLayout rlQq;
  @BindView(R2.id.btn_save)
  Button btnSave;
  /**
   * URL sent on save; it stays null if the card had no avatar and no upload has succeeded.
   */
  String avatar;

  MyCardInfoBean mBussinessCardBean;
  /**
   * Cache file name of the latest cropped image, built as the current millis plus ".JPEG".
   */
  String localImg;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bussiness_card_edit;
  }

  @Override
  protected void onViewCreated() {
    super.onViewCreated();
    getIntentData();
  }

  private void getIntentData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without extras the bean stays null, and initData dereferences it without a check.
      mBussinessCardBean = (MyCardInfoBean) bundle.getParcelable(
          BussinessCardActivity.BUSSINESS_CARD_BEAN);
    }
  }

  @Override
  protected void initToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    StatusBarUtil.darkMode(this, true);
    StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9), 1);
    mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_activity_title));
    mToolbarLine.setVisibility(View.GONE);
    mTitleTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
    mToolbar.setBackgroundColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9));
    mToolbar.setNavigationIcon(StringUtils.getDrawable(com.galnovex.cyximextendlib.R.drawable.ic_back_white));
    mToolbar.setNavigationOnClickListener(view -> {
      onBackPressed();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
  }

  @Override
  protected void initEventAndData() {
    initData();
    initListener();
  }

  private void initData() {
    tvUserName.setText(mBussinessCardBean.getName());
    tvJob.setText(mBussinessCardBean.getBrokerRule());
    tvCompanyName.setText(mBussinessCardBean.getDealerShortName());
    tvPhoneNum.setText(mBussinessCardBean.getPhone());
    tvAddress.setText(mBussinessCardBean.getDealerContactAddress());
    if (!Judge.isEmpty(mBussinessCardBean.getAvatar())){
      Glide.with(getActivity()).load(mBussinessCardBean.getAvatar()).into(ivPersonDataPortrait);
      avatar = mBussinessCardBean.getAvatar();
    }
    // An empty WeChat shows the "not set" string in light grey; postUpdateBussinessCardInfo turns
    // that string back into an empty value.
    if(Judge.isEmpty(mBussinessCardBean.getWeChat())){
      tvWechat.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.gray_c3c3c3));
      tvWechat.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_no_setting));
    }else {
      tvWechat.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.gray_70767f));

      tvWechat.setText(mBussinessCardBean.getWeChat());
    }
  }

  private void initListener() {
    rlWechat.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        Intent cardEditInfoactivityIntent = new Intent(BussinessCardEditActivity.this, BussinessCardEditInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WECHAT_NUM, mBussinessCardBean.getWeChat());
        cardEditInfoactivityIntent.putExtras(bundle);
        // Request code 4 is matched in onActivityResult, which writes the returned number into
        // tvWechat.
        startActivityForResult(cardEditInfoactivityIntent, 4);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    ivPersonDataPortrait.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        CustomDialogUtils.getInstance(getContext())
            .ShowCustomeDialogTwo("",StringUtils.getString(com.galnovex.cyximextendlib.R.string.dialog_camera), StringUtils.getString(com.galnovex.cyximextendlib.R.string.dialog_photo_album),  new DlgCallback() {
              @Override
              public void sure(Object o) {
                // The dialog's callback value chooses the source: 1 opens the camera, 2 opens the
                // album, and any other value does nothing.
                int statue = (int) o;
                if (statue == 1) {
                  ActivityUtils.getInstance(getActivity()).selectPicFromCamera();
                } else if (statue == 2) {
                  ActivityUtils.getInstance(getActivity()).selectPicFromLocal();
                }
              }

              @Override
              public void cancel(Object data) {

              }
            });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    btnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        postUpdateBussinessCardInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  //保存名片信息
  private void postUpdateBussinessCardInfo() {
    // The value is read from the displayed text, not the bean, so a number returned by the edit
    // screen is what gets saved; the placeholder text is sent as "".
    String wechatText = tvWechat.getText().toString();
    if (wechatText.equals(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_no_setting))) {
      wechatText = "";
    }
    // avatar is whichever URL showUploadPicSuccess set last, or the card's original one.
    getPresenter().postUpdateBussinessCardInfo(wechatText,avatar);
  }

  //上传头像
  private void uploadHeadPic(File file) {
    getPresenter().uploadPic(file);
  }

  @Override
  public void showUpdateBussinessCardInfoSuccess(String data) {
    // Closing is the only response to a successful save; nothing is passed back to the caller.
    finish();
  }

  @Override
  public void showUploadPicSuccess(String fileUrl) {
    // Only a successful upload replaces avatar, so a failed upload leaves the previous URL to be
    // saved.
    avatar = fileUrl;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request 1 only the presence of data is checked, not the result code, and the returned
    // Uri goes straight to cropping.
    if (data != null && requestCode == 1) {
      ActivityUtils.getInstance(getActivity()).startPhotoZoom(data.getData(), false);
    } else if (requestCode == 2 && resultCode == RESULT_OK) {
      // For request 2 the image is read from the fixed file temp.jpg in the cache path, since no
      // Uri is taken from the intent here.
      File tempFile = new File(FileUtils.getCachePath(), "temp.jpg");
      ActivityUtils.getInstance(getActivity()).startPhotoZoom(Uri.fromFile(tempFile), true);
    } else if (requestCode == 3) {
      // 获取裁剪后的图片，并显示出来
      if (data != null) {
        // The crop result for request 3 is used only when data is present.
        setPicToView(data);
      }
    } else if (data != null && requestCode == 4) {
      // Only the displayed text changes; the bean keeps its old WeChat value, which is harmless
      // because saving reads the text.
      String wechatNum = data.getStringExtra(WECHAT_NUM);
      tvWechat.setTextColor(getResources().getColor(com.galnovex.cyximextendlib.R.color.gray_70767f));
      tvWechat.setText(wechatNum);

    }
  }

  //裁剪头像的绘图方法
  private void setPicToView(Intent picdata) {
    if (!Judge.isEmpty(picdata)) {
      byte[] datas = picdata.getByteArrayExtra("bitmap");
      // The cropped image arrives as encoded bytes under the "bitmap" extra and is decoded back
      // into a Bitmap.
      Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length);
      // Each crop gets a new name, for example 1234.JPEG, so an earlier cached image is not
      // overwritten.
      localImg = System.currentTimeMillis() + ".JPEG";
      if (bitmap != null) {
        FileUtils.saveBitmap(bitmap, localImg);
        FileUtils.Bitmap2Base64(bitmap);
        // The bitmap is written to the cache under localImg, and the returned File is the one
        // uploaded.
        File base64File = FileUtils.saveBitmapReturnFile(bitmap, localImg);
        uploadHeadPic(base64File);
        // The local file is shown at once, before the upload finishes, with the default portrait
        // icon as a placeholder while it loads.
        Glide.with(getActivity()).load("file:/" + FileUtils.getCachePath() + localImg)
            .placeholder(com.galnovex.cyximextendlib.R.mipmap.icon_user_head_potrait)
            .into(ivPersonDataPortrait);
      }
    }
  }

}
