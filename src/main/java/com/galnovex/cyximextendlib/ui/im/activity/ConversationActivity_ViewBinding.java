/*
 * Binds ConversationActivity's view fields and wires four clickable views to its onClick handler.
 * Each click view is found once, cast into its field and kept in a private reference. It then gets
 * a DebouncingOnClickListener that passes the clicked view to target.onClick, which tells the
 * views apart. unbind sets every field to null, then detaches and drops the four listeners, and
 * may run only once.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View rightIvClickView;
  private View llMaterielClickView;
  private View rlTopClickView;
  private View imgCallphoneClickView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    // One temporary is reused for each view that is both a bound field and a click source.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // The description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.common_toolbar_right_iv, "field 'mRightIv' and method 'onClick'");
    // castView checks the type of the view already found instead of looking it up again.
    target.mRightIv = Utils.castView(view, R.id.common_toolbar_right_iv, "field 'mRightIv'", ImageView.class);
    rightIvClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click sources call the same onClick and pass the view that was clicked.
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ekBoard = Utils.findRequiredViewAsType(source, R.id.ek_board, "field 'ekBoard'", SimpleUserdefEmoticonsKeyBoard.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_materielsource = Utils.findRequiredViewAsType(source, R.id.tv_materielsource, "field 'tv_materielsource'", TextView.class);
    target.tv_materiel = Utils.findRequiredViewAsType(source, R.id.tv_materiel, "field 'tv_materiel'", TextView.class);
    // Follows the same pattern as the right icon: the view is found, cast into ll_materiel,
    // remembered, and sent to onClick.
    view = Utils.findRequiredView(source, R.id.ll_materiel, "field 'll_materiel' and method 'onClick'");
    target.ll_materiel = Utils.castView(view, R.id.ll_materiel, "field 'll_materiel'", LinearLayout.class);
    llMaterielClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_msg_from = Utils.findRequiredViewAsType(source, R.id.iv_msg_from, "field 'iv_msg_from'", ImageView.class);
    target.tvFromType = Utils.findRequiredViewAsType(source, R.id.tv_from_type, "field 'tvFromType'", TextView.class);
    target.tvIntentLevel = Utils.findRequiredViewAsType(source, R.id.tv_intentLevel, "field 'tvIntentLevel'", TextView.class);
    // rl_top follows the same find, cast, remember and listen pattern.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    rlTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_callphone is the last click source; the views after it are bound as fields only.
    view = Utils.findRequiredView(source, R.id.img_callphone, "field 'img_callphone' and method 'onClick'");
    target.img_callphone = Utils.castView(view, R.id.img_callphone, "field 'img_callphone'", ImageView.class);
    imgCallphoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNormalPhone = Utils.findRequiredViewAsType(source, R.id.tv_normal_phone, "field 'tvNormalPhone'", TextView.class);
    target.rl_moreinfo = Utils.findRequiredViewAsType(source, R.id.rl_moreinfo, "field 'rl_moreinfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRecyclerView = null;
    target.ekBoard = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tv_car_type = null;
    target.tv_buy_car_time = null;
    target.tv_remark = null;
    target.tv_materielsource = null;
    target.tv_materiel = null;
    target.ll_materiel = null;
    target.iv_msg_from = null;
    target.tvFromType = null;
    target.tvIntentLevel = null;
    target.rl_top = null;
    target.img_callphone = null;
    target.tvNormalPhone = null;
    target.rl_moreinfo = null;

    // The listeners are removed through the private references, so these views no longer call into
    // the released activity.
    rightIvClickView.setOnClickListener(null);
    rightIvClickView = null;
    llMaterielClickView.setOnClickListener(null);
    llMaterielClickView = null;
    rlTopClickView.setOnClickListener(null);
    rlTopClickView = null;
    imgCallphoneClickView.setOnClickListener(null);
    imgCallphoneClickView = null;
  }
}
