/*
 * Assigns the eight view fields of the customer search screen from views looked up by id, then
 * nulls them all in unbind. The lookups cover the search bar, tip view, list, scroll view and
 * refresh layout, each checked for its expected class. Unbind releases the activity and may run
 * only once; a second call throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    // The one-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is of another class, naming
    // the quoted field in the message, so the layout must contain all eight views.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
    // MyListView and TipView are the app's own view classes, and the cast is checked against them.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // Calling unbind after the bindings are cleared throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the views are not held after unbinding.
    target.tvLeft = null;
    target.etSearch = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.tipView = null;
    target.recycleView = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
  }
}
