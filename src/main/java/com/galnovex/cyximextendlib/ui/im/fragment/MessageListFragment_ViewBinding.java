/*
 * Binds the fragment's view fields by finding each id under the given source view and casting it
 * to the field's type. Utils.findRequiredViewAsType checks each view's presence and type as the
 * fragment is bound. unbind clears the stored target first and then every field, so the fragment's
 * views become null and a second unbind throws IllegalStateException.
 */
package com.galnovex.cyximextendlib.ui.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.cyximextendlib.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    // The quoted field description names the field in the helper's error message when a view is
    // missing or of the wrong type.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
    target.mItemNoticeRL = Utils.findRequiredViewAsType(source, R.id.rl_item_notice, "field 'mItemNoticeRL'", RelativeLayout.class);
    target.mItemAnnouncementRL = Utils.findRequiredViewAsType(source, R.id.rl_item_announcement, "field 'mItemAnnouncementRL'", RelativeLayout.class);
    target.mRedPointIv = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mRedPointIv'", ImageView.class);
    target.mMsgTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mMsgTitleTv'", TextView.class);
    target.mMsgContentTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mMsgContentTv'", TextView.class);
    target.mMsgTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mMsgTimeTv'", TextView.class);
    target.mMsgStateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mMsgStateTv'", TextView.class);
    target.mRedPointTwoIv = Utils.findRequiredViewAsType(source, R.id.iv_red_point_two, "field 'mRedPointTwoIv'", ImageView.class);
    target.mMsgContentTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_content_two, "field 'mMsgContentTwoTv'", TextView.class);
    target.mMsgTimeTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'mMsgTimeTwoTv'", TextView.class);
    target.mMsgStateTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_state_two, "field 'mMsgStateTwoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // The first unbind nulls the target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if a later assignment throws.
    this.target = null;

    target.ll_main = null;
    target.mRecyclerView = null;
    target.tv_search = null;
    target.mViewError = null;
    target.mItemNoticeRL = null;
    target.mItemAnnouncementRL = null;
    target.mRedPointIv = null;
    target.mMsgTitleTv = null;
    target.mMsgContentTv = null;
    target.mMsgTimeTv = null;
    target.mMsgStateTv = null;
    target.mRedPointTwoIv = null;
    target.mMsgContentTwoTv = null;
    target.mMsgTimeTwoTv = null;
    target.mMsgStateTwoTv = null;
  }
}
