/*
 * Connects MineFragment's @BindView fields to views in its layout and clears them again. The
 * constructor looks up each id in the given root view and assigns the found view to the matching
 * field of target, and unbind sets each of those fields to null and drops the target, so it works
 * once per binding.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind takes null as the sign that it has already
   * run.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mineCircleImg = Utils.findRequiredViewAsType(source, R.id.mine_circle_img, "field 'mineCircleImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.ivCollectLeft = Utils.findRequiredViewAsType(source, R.id.iv_collect_left, "field 'ivCollectLeft'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.reCollect = Utils.findRequiredViewAsType(source, R.id.re_collect, "field 'reCollect'", RelativeLayout.class);
    target.ivSettingLeft = Utils.findRequiredViewAsType(source, R.id.iv_setting_left, "field 'ivSettingLeft'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.reSetting = Utils.findRequiredViewAsType(source, R.id.re_setting, "field 'reSetting'", RelativeLayout.class);
    target.mineIvGo = Utils.findRequiredViewAsType(source, R.id.mine_iv_go, "field 'mineIvGo'", ImageView.class);
    target.mine_idcard = Utils.findRequiredViewAsType(source, R.id.mine_idcard, "field 'mine_idcard'", ImageView.class);
    target.reMyCard = Utils.findRequiredViewAsType(source, R.id.re_my_card, "field 'reMyCard'", RelativeLayout.class);
    target.mineIvApprole = Utils.findRequiredViewAsType(source, R.id.mine_iv_approle, "field 'mineIvApprole'", LinearLayout.class);
    target.roleIcon = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'roleIcon'", ImageView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'tvUserDepartment'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvMouthNum = Utils.findRequiredViewAsType(source, R.id.tv_mouth_num, "field 'tvMouthNum'", TextView.class);
    target.llQiantai = Utils.findRequiredViewAsType(source, R.id.ll_qiantai, "field 'llQiantai'", LinearLayout.class);
    target.tvFengeOne = Utils.findRequiredViewAsType(source, R.id.tv_fenge_one, "field 'tvFengeOne'", TextView.class);
    target.tvExcel = Utils.findRequiredViewAsType(source, R.id.tv_excel, "field 'tvExcel'", TextView.class);
    target.reExcel = Utils.findRequiredViewAsType(source, R.id.re_excel, "field 'reExcel'", RelativeLayout.class);
    // fengeLine is declared as a plain View, so it needs no cast and uses findRequiredView instead
    // of the typed lookup.
    target.fengeLine = Utils.findRequiredView(source, R.id.fenge_line, "field 'fengeLine'");
    target.tvFengeTwo = Utils.findRequiredViewAsType(source, R.id.tv_fenge_two, "field 'tvFengeTwo'", TextView.class);
    target.mfTvShare = Utils.findRequiredViewAsType(source, R.id.mf_tv_share, "field 'mfTvShare'", TextView.class);
    target.mfTvBrowse = Utils.findRequiredViewAsType(source, R.id.mf_tv_browse, "field 'mfTvBrowse'", TextView.class);
    target.mfTvVisitor = Utils.findRequiredViewAsType(source, R.id.mf_tv_visitor, "field 'mfTvVisitor'", TextView.class);
    target.llSpread = Utils.findRequiredViewAsType(source, R.id.mine_ll_yxbb, "field 'llSpread'", LinearLayout.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the fragment; a second call finds null and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the fragment's references to the layout's views, and any
    // later use of one of these fields in the fragment meets null.
    target.mineCircleImg = null;
    target.tvUserName = null;
    target.tvUserRole = null;
    target.tvUserCompany = null;
    target.ivCollectLeft = null;
    target.tvCollect = null;
    target.reCollect = null;
    target.ivSettingLeft = null;
    target.tvSetting = null;
    target.reSetting = null;
    target.mineIvGo = null;
    target.mine_idcard = null;
    target.reMyCard = null;
    target.mineIvApprole = null;
    target.roleIcon = null;
    target.tvUserDepartment = null;
    target.tvDayNum = null;
    target.tvMouthNum = null;
    target.llQiantai = null;
    target.tvFengeOne = null;
    target.tvExcel = null;
    target.reExcel = null;
    target.fengeLine = null;
    target.tvFengeTwo = null;
    target.mfTvShare = null;
    target.mfTvBrowse = null;
    target.mfTvVisitor = null;
    target.llSpread = null;
    target.ll_menu = null;
  }
}
