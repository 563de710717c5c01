/*
 * Binds the pager, counter text and back icon of PhotoViewActivity to views by id, and releases
 * them on unbind.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.PhotoViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // The pager is looked up as the project's PhotoViewPager, so the layout must declare that
    // class at this id.
    target.viewPagerPhoto = Utils.findRequiredViewAsType(source, R.id.view_pager_photo, "field 'viewPagerPhoto'", PhotoViewPager.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.appraiseBack = Utils.findRequiredViewAsType(source, R.id.appraise_back, "field 'appraiseBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A repeat unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled after the reference to the target is cleared.
    target.viewPagerPhoto = null;
    target.tvImageCount = null;
    target.appraiseBack = null;
  }
}
