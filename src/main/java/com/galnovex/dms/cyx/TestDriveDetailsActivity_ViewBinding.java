/*
 * Attaches the layout views of a TestDriveDetailsActivity to its fields, and detaches them again.
 * The constructor looks up each view by resource id under a root view and assigns it to the
 * matching field on the activity. unbind() later sets those same fields back to null. The two
 * steps must stay in step: every field assigned in the constructor has a matching null assignment
 * in unbind(). Construct once per bind, and call unbind() at most once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestDriveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. It is set in the constructor and cleared in
     * unbind(), and that cleared value is how a second unbind() is detected.
     */
    private TestDriveDetailsActivity target;

    @UiThread
    public TestDriveDetailsActivity_ViewBinding(TestDriveDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // hierarchy can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestDriveDetailsActivity_ViewBinding(TestDriveDetailsActivity target, View source) {
        // The target is stored before any lookup, so unbind() can reach it later even though it
        // holds no other state.
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. A missing view or a wrong type throws IllegalStateException, and the quoted field
        // description goes into that error message.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
        // This field is typed as the circular image view from the de.hdodenhof library, so the
        // view in the layout must be that class or a subclass of it.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvDriveType = Utils.findRequiredViewAsType(source, R.id.tv_drive_type, "field 'tvDriveType'", TextView.class);
        target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", TextView.class);
        target.ivIdcardPicFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_pic_front, "field 'ivIdcardPicFront'", ImageView.class);
        target.ivIdcardPicBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_pic_back, "field 'ivIdcardPicBack'", ImageView.class);
        target.tvDriveRoad = Utils.findRequiredViewAsType(source, R.id.tv_drive_road, "field 'tvDriveRoad'", TextView.class);
        target.ivResponsible = Utils.findRequiredViewAsType(source, R.id.iv_responsible, "field 'ivResponsible'", ImageView.class);
        target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        // findRequiredView returns a plain View with no cast, which fits the divider-style fields
        // held as View. A missing id still throws IllegalStateException.
        target.fengeOne = Utils.findRequiredView(source, R.id.fenge_one, "field 'fengeOne'");
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStartMile = Utils.findRequiredViewAsType(source, R.id.tv_start_mile, "field 'tvStartMile'", TextView.class);
        target.tvEndMile = Utils.findRequiredViewAsType(source, R.id.tv_end_mile, "field 'tvEndMile'", TextView.class);
        target.tvThisMile = Utils.findRequiredViewAsType(source, R.id.tv_this_mile, "field 'tvThisMile'", TextView.class);
        // The LinearLayout containers are bound along with their child text views, so the activity
        // can act on a whole section as one view.
        target.testDriveInfoLayout = Utils.findRequiredViewAsType(source, R.id.test_drive_info_layout, "field 'testDriveInfoLayout'", LinearLayout.class);
        target.fengeTwo = Utils.findRequiredView(source, R.id.fenge_two, "field 'fengeTwo'");
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
        target.tvCancelReasonRemark = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_remark, "field 'tvCancelReasonRemark'", TextView.class);
        target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
        target.testDriveCancelLayoutOne = Utils.findRequiredViewAsType(source, R.id.test_drive_cancel_layout_one, "field 'testDriveCancelLayoutOne'", LinearLayout.class);
        target.fengeThree = Utils.findRequiredView(source, R.id.fenge_three, "field 'fengeThree'");
        target.tvCancelReasonTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_two, "field 'tvCancelReasonTwo'", TextView.class);
        target.tvCancelReasonRemarkTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_remark_two, "field 'tvCancelReasonRemarkTwo'", TextView.class);
        target.tvCancelTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time_two, "field 'tvCancelTimeTwo'", TextView.class);
        target.testDriveCancelLayoutTwo = Utils.findRequiredViewAsType(source, R.id.test_drive_cancel_layout_two, "field 'testDriveCancelLayoutTwo'", LinearLayout.class);
        target.llCloseLayout = Utils.findRequiredViewAsType(source, R.id.ll_close_layout, "field 'llCloseLayout'", LinearLayout.class);
        target.ivLicensePicFront = Utils.findRequiredViewAsType(source, R.id.iv_license_pic_front, "field 'ivLicensePicFront'", ImageView.class);
        target.ivLicensePicBack = Utils.findRequiredViewAsType(source, R.id.iv_license_pic_back, "field 'ivLicensePicBack'", ImageView.class);
        target.llPapersLayout = Utils.findRequiredViewAsType(source, R.id.ll_papers_layout, "field 'llPapersLayout'", LinearLayout.class);
        target.tvDriveName = Utils.findRequiredViewAsType(source, R.id.tv_drive_name, "field 'tvDriveName'", TextView.class);
        target.tvDrivePhone = Utils.findRequiredViewAsType(source, R.id.tv_drive_phone, "field 'tvDrivePhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, because the field is cleared on the next lines
        // but the activity's fields still need to be nulled.
        TestDriveDetailsActivity target = this.target;
        // Calling unbind() a second time fails at once, because the first call left this.target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so even if a later step throws, the
        // binding still counts as released.
        this.target = null;

        // Nulling each bound field drops the activity's references to its views; after this, using
        // any of these fields throws NullPointerException.
        target.tvLeft = null;
        target.textView2 = null;
        target.tvBuildOrder = null;
        target.userImg = null;
        target.tvUserName = null;
        target.tvSex = null;
        target.tvUserLevel = null;
        target.tvState = null;
        target.tvPhone = null;
        target.tvCarType = null;
        target.tvDriveType = null;
        target.tvIdcardNum = null;
        target.ivIdcardPicFront = null;
        target.ivIdcardPicBack = null;
        target.tvDriveRoad = null;
        target.ivResponsible = null;
        target.tvBuildTime = null;
        target.tvCancel = null;
        target.tvClose = null;
        target.fengeOne = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvStartMile = null;
        target.tvEndMile = null;
        target.tvThisMile = null;
        target.testDriveInfoLayout = null;
        target.fengeTwo = null;
        target.tvCancelReason = null;
        target.tvCancelReasonRemark = null;
        target.tvCancelTime = null;
        target.testDriveCancelLayoutOne = null;
        target.fengeThree = null;
        target.tvCancelReasonTwo = null;
        target.tvCancelReasonRemarkTwo = null;
        target.tvCancelTimeTwo = null;
        target.testDriveCancelLayoutTwo = null;
        target.llCloseLayout = null;
        target.ivLicensePicFront = null;
        target.ivLicensePicBack = null;
        target.llPapersLayout = null;
        target.tvDriveName = null;
        target.tvDrivePhone = null;
    }
}
