/*
 * ButterKnife binding for MaintanaceAdapter.MyViewHolder. It fills the check box, the three text
 * views, the price field and the row layout from the item view by id. findRequiredViewAsType
 * throws if any id is missing from the inflated layout or has a different view type. unbind nulls
 * all six fields and throws if called a second time.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class MaintanaceAdapter$MyViewHolder_ViewBinding implements Unbinder {
	private MaintanaceAdapter.MyViewHolder target;

	@UiThread
	public MaintanaceAdapter$MyViewHolder_ViewBinding(MaintanaceAdapter.MyViewHolder target, View source) {
		this.target = target;

		target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", CheckBox.class);
		target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
		target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
		target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
		target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
		target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MaintanaceAdapter.MyViewHolder target = this.target;
		// The target is nulled on the first unbind, so reaching this check with null means the
		// bindings were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.choose = null;
		target.textView1 = null;
		target.textView2 = null;
		target.textView3 = null;
		target.editText1 = null;
		target.linearLayout1 = null;
	}
}
