/*
 * Wires the views of the ClueFlowNewActivity layout into the activity's fields with ButterKnife
 * helpers, and sends taps on some of them to the activity's single onClick(View) method. The
 * two-argument constructor does all the binding work. For each id it looks the view up under a
 * root view, casts it to the field's type and assigns it. For clickable ids it also keeps the raw
 * view in a private field here and attaches a debounced listener. unbind() reverses this: it
 * clears every activity field and detaches every listener, and it may run only once per instance.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

/**
 * 新的线索跟进界面的视图绑定类
 */
public class ClueFlowNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it also serves as the bound/unbound flag, because unbind()
   * nulls it and refuses to run when it is already null.
   */
  private ClueFlowNewActivity target;

  /**
   * Clickable views are kept here, one per listener set in the constructor, so that unbind() can
   * remove each listener after the activity's own fields have been nulled; they point at the same
   * objects those fields hold.
   */
  private View mIvCloseView;
  private View mTvLevelHView;
  private View mTvLevelAView;
  private View mTvLevelBView;
  private View mTvLevelCView;
  private View mTvTelView;
  private View mTvMsgView;
  private View mTvImView;
  private View mTvVisitView;
  private View mTvFlowInvalidView;
  private View mTvFlowUndeterminedView;
  private View mTvFlowContinueView;
  private View mTvFlowAppointView;
  private View mLlInvalidReasonLayoutView;
  private View mLlFlowTimeLayoutView;
  private View mLlDefeatReasonLayoutView;
  private View mTvSaveView;
  private View mLlAppointTimeLayoutView;
  private View mTvSpeakView;
  private View mTvSpeakNextView;
  private View mLlDefeatReasonLayoutTwoView;
  private View mLlBusinessOpportunityLayoutView;
  private View mCfnaTvReturnVisitView;
  private View mCfnaTvFollowupModeView;
  private View mCfnaTvOpenAlbumView;
  /**
   * These two ids have no matching activity field: the view is looked up only to attach a click
   * listener, so this class's field is the only reference kept to it.
   */
  private View mTvCarSericsReasonTwoView;
  private View mTvDeterminedReasonTitleView;

  /**
   * Convenience entry that uses the window's decor view as the search root, so ids are searched
   * across the whole window; the activity's content must already be set, or the first required
   * lookup fails.
   */
  @UiThread
  public ClueFlowNewActivity_ViewBinding(ClueFlowNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field and listener in one pass, in the order listed; the first id that is missing
   * under source, or whose view is not of the expected class, stops the constructor with an
   * exception, so fields after that point stay unset.
   */
  @UiThread
  public ClueFlowNewActivity_ViewBinding(final ClueFlowNewActivity target, View source) {
    // Stored so unbind() can reach the activity later; the listeners below capture the final
    // parameter rather than this field, so they keep calling the activity until unbind() removes
    // them from their views.
    this.target = target;

    // Display-only views use findRequiredViewAsType, which looks up and casts in one call; the
    // quoted text only feeds the error message when the lookup or the cast fails.
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    // Clickable views take the two-step form: findRequiredView returns the plain View, which is
    // needed both for the listener and for the private field, and castView then narrows it for the
    // typed activity field.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    mIvCloseView = view;
    // DebouncingOnClickListener forwards a tap to doClick only when no other debounced click is
    // still pending, so a quick double tap, or taps on two of these controls at once, reach the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls this same method, so the View passed in is the only
        // thing that tells the activity which control was tapped.
        target.onClick(v);
      }
    });
    // The four level options H, A, B and C repeat the pattern, each with its own listener instance
    // and its own private field for unbind().
    view = Utils.findRequiredView(source, R.id.tv_level_h, "field 'tvLevelH' and method 'onClick'");
    target.tvLevelH = Utils.castView(view, R.id.tv_level_h, "field 'tvLevelH'", TextView.class);
    mTvLevelHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_a, "field 'tvLevelA' and method 'onClick'");
    target.tvLevelA = Utils.castView(view, R.id.tv_level_a, "field 'tvLevelA'", TextView.class);
    mTvLevelAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_b, "field 'tvLevelB' and method 'onClick'");
    target.tvLevelB = Utils.castView(view, R.id.tv_level_b, "field 'tvLevelB'", TextView.class);
    mTvLevelBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_c, "field 'tvLevelC' and method 'onClick'");
    target.tvLevelC = Utils.castView(view, R.id.tv_level_c, "field 'tvLevelC'", TextView.class);
    mTvLevelCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container of the level options gets no listener; only the individual options are routed
    // to onClick.
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    // tel, msg, im and visit are bound as clickable TextViews in the same way as the level
    // options.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    mTvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    mTvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_im, "field 'tvIm' and method 'onClick'");
    target.tvIm = Utils.castView(view, R.id.tv_im, "field 'tvIm'", TextView.class);
    mTvImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit, "field 'tvVisit' and method 'onClick'");
    target.tvVisit = Utils.castView(view, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    mTvVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container bound without a listener, like llLevel; the flow options that follow are the
    // clickable parts.
    target.llFlowType = Utils.findRequiredViewAsType(source, R.id.ll_flow_type, "field 'llFlowType'", LinearLayout.class);
    // The options invalid, undetermined, continue and appoint each get a separate listener;
    // telling them apart is left to onClick through the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_flow_invalid, "field 'tvFlowInvalid' and method 'onClick'");
    target.tvFlowInvalid = Utils.castView(view, R.id.tv_flow_invalid, "field 'tvFlowInvalid'", TextView.class);
    mTvFlowInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_undetermined, "field 'tvFlowUndetermined' and method 'onClick'");
    target.tvFlowUndetermined = Utils.castView(view, R.id.tv_flow_undetermined, "field 'tvFlowUndetermined'", TextView.class);
    mTvFlowUndeterminedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_continue, "field 'tvFlowContinue' and method 'onClick'");
    target.tvFlowContinue = Utils.castView(view, R.id.tv_flow_continue, "field 'tvFlowContinue'", TextView.class);
    mTvFlowContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_appoint, "field 'tvFlowAppoint' and method 'onClick'");
    target.tvFlowAppoint = Utils.castView(view, R.id.tv_flow_appoint, "field 'tvFlowAppoint'", TextView.class);
    mTvFlowAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFlowResult = Utils.findRequiredViewAsType(source, R.id.ll_flow_result, "field 'llFlowResult'", LinearLayout.class);
    // These LinearLayout rows are clickable themselves, so a tap on a child that does not handle
    // clicks reaches onClick with the row, not the child, as v.
    view = Utils.findRequiredView(source, R.id.ll_invalid_reason_layout, "field 'llInvalidReasonLayout' and method 'onClick'");
    target.llInvalidReasonLayout = Utils.castView(view, R.id.ll_invalid_reason_layout, "field 'llInvalidReasonLayout'", LinearLayout.class);
    mLlInvalidReasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow_time_layout, "field 'llFlowTimeLayout' and method 'onClick'");
    target.llFlowTimeLayout = Utils.castView(view, R.id.ll_flow_time_layout, "field 'llFlowTimeLayout'", LinearLayout.class);
    mLlFlowTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_defeat_reason_layout, "field 'llDefeatReasonLayout' and method 'onClick'");
    target.llDefeatReasonLayout = Utils.castView(view, R.id.ll_defeat_reason_layout, "field 'llDefeatReasonLayout'", LinearLayout.class);
    mLlDefeatReasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, unlike the rows just before it.
    target.llNextRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_next_remark_layout, "field 'llNextRemarkLayout'", LinearLayout.class);
    // tvSave is routed to onClick, whereas tvSaveAndEdit, bound next, gets no listener from this
    // class.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    mTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSaveAndEdit = Utils.findRequiredViewAsType(source, R.id.tv_saveAndEdit, "field 'tvSaveAndEdit'", TextView.class);
    target.llSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'llSaveLayout'", LinearLayout.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.llPlanTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan_time_layout, "field 'llPlanTimeLayout'", LinearLayout.class);
    target.tvFlowRemark = Utils.findRequiredViewAsType(source, R.id.tv_flow_remark, "field 'tvFlowRemark'", TextView.class);
    // Both remark inputs must be EditTexts; a view of another class under either id fails the cast
    // here, at bind time.
    target.etThisPlanRemark = Utils.findRequiredViewAsType(source, R.id.et_this_plan_remark, "field 'etThisPlanRemark'", EditText.class);
    target.etNextPlanRemark = Utils.findRequiredViewAsType(source, R.id.et_next_plan_remark, "field 'etNextPlanRemark'", EditText.class);
    target.tvInvalidReason = Utils.findRequiredViewAsType(source, R.id.tv_invalid_reason, "field 'tvInvalidReason'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    // This row carries the listener, while tvAppointTime, bound just above, gets none.
    view = Utils.findRequiredView(source, R.id.ll_appoint_time_layout, "field 'llAppointTimeLayout' and method 'onClick'");
    target.llAppointTimeLayout = Utils.castView(view, R.id.ll_appoint_time_layout, "field 'llAppointTimeLayout'", LinearLayout.class);
    mLlAppointTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFlowTime = Utils.findRequiredViewAsType(source, R.id.tv_flow_time, "field 'tvFlowTime'", TextView.class);
    target.tvDefeatReason = Utils.findRequiredViewAsType(source, R.id.tv_defeat_reason, "field 'tvDefeatReason'", TextView.class);
    target.tvReasonType = Utils.findRequiredViewAsType(source, R.id.tv_reason_type, "field 'tvReasonType'", TextView.class);
    // tvSpeak and tvSpeakNext are separate clickable views, each with its own listener and private
    // field.
    view = Utils.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak' and method 'onClick'");
    target.tvSpeak = Utils.castView(view, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    mTvSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speak_next, "field 'tvSpeakNext' and method 'onClick'");
    target.tvSpeakNext = Utils.castView(view, R.id.tv_speak_next, "field 'tvSpeakNext'", TextView.class);
    mTvSpeakNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefeatTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_defeat_two_title, "field 'tvDefeatTwoTitle'", TextView.class);
    target.tvDefeatReasonTwo = Utils.findRequiredViewAsType(source, R.id.tv_defeat_reason_two, "field 'tvDefeatReasonTwo'", TextView.class);
    // Second defeat-reason row, bound and wired the same way as ll_defeat_reason_layout.
    view = Utils.findRequiredView(source, R.id.ll_defeat_reason_layout_two, "field 'llDefeatReasonLayoutTwo' and method 'onClick'");
    target.llDefeatReasonLayoutTwo = Utils.castView(view, R.id.ll_defeat_reason_layout_two, "field 'llDefeatReasonLayoutTwo'", LinearLayout.class);
    mLlDefeatReasonLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RelativeLayout containers are bound as references only, with no listeners.
    target.reLevelLayout = Utils.findRequiredViewAsType(source, R.id.re_level_layout, "field 'reLevelLayout'", RelativeLayout.class);
    target.reFlowResultLayout = Utils.findRequiredViewAsType(source, R.id.re_flow_result_layout, "field 'reFlowResultLayout'", RelativeLayout.class);
    target.llFlowResultNextLayout = Utils.findRequiredViewAsType(source, R.id.ll_flow_result_next_layout, "field 'llFlowResultNextLayout'", LinearLayout.class);
    target.tvBusinessOpportunity = Utils.findRequiredViewAsType(source, R.id.tv_business_opportunity, "field 'tvBusinessOpportunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_opportunity_layout, "field 'llBusinessOpportunityLayout' and method 'onClick'");
    target.llBusinessOpportunityLayout = Utils.castView(view, R.id.ll_business_opportunity_layout, "field 'llBusinessOpportunityLayout'", LinearLayout.class);
    mLlBusinessOpportunityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo RecyclerView is bound only as a reference; no adapter or layout manager is set
    // here.
    target.cfnaRvSelPhoto = Utils.findRequiredViewAsType(source, R.id.cfna_rv_selPhoto, "field 'cfnaRvSelPhoto'", RecyclerView.class);
    // cfnaTvReturnVisit and cfnaTvFollowupMode are clickable and keep their raw views in
    // mCfnaTvReturnVisitView and mCfnaTvFollowupModeView.
    view = Utils.findRequiredView(source, R.id.cfna_tv_returnVisit, "field 'cfnaTvReturnVisit' and method 'onClick'");
    target.cfnaTvReturnVisit = Utils.castView(view, R.id.cfna_tv_returnVisit, "field 'cfnaTvReturnVisit'", TextView.class);
    mCfnaTvReturnVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfna_tv_followupMode, "field 'cfnaTvFollowupMode' and method 'onClick'");
    target.cfnaTvFollowupMode = Utils.castView(view, R.id.cfna_tv_followupMode, "field 'cfnaTvFollowupMode'", TextView.class);
    mCfnaTvFollowupModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cfnaSvScrollView = Utils.findRequiredViewAsType(source, R.id.cfna_sv_scrollView, "field 'cfnaSvScrollView'", ScrollView.class);
    target.cfna_ll_returnVisit_layout = Utils.findRequiredViewAsType(source, R.id.cfna_ll_returnVisit_layout, "field 'cfna_ll_returnVisit_layout'", LinearLayout.class);
    target.tvAnnotation = Utils.findRequiredViewAsType(source, R.id.tv_annotation, "field 'tvAnnotation'", TextView.class);
    // OptionGroupView is a project widget; the cast accepts a view of that class or any subclass
    // of it.
    target.cfnaOgvIntentLevel = Utils.findRequiredViewAsType(source, R.id.cfna_ogv_intentLevel, "field 'cfnaOgvIntentLevel'", OptionGroupView.class);
    target.cfnaTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.cfna_tv_remarkTitle, "field 'cfnaTvRemarkTitle'", TextView.class);
    target.cfna_ll_followPZ = Utils.findRequiredViewAsType(source, R.id.cfna_ll_followPZ, "field 'cfna_ll_followPZ'", LinearLayout.class);
    target.cfna_tv_bcgjqxTitle = Utils.findRequiredViewAsType(source, R.id.cfna_tv_bcgjqxTitle, "field 'cfna_tv_bcgjqxTitle'", TextView.class);
    // Same clickable pattern, even though the field name uses underscores rather than camel case.
    view = Utils.findRequiredView(source, R.id.cfna_tv_openAlbum, "field 'cfna_tv_openAlbum' and method 'onClick'");
    target.cfna_tv_openAlbum = Utils.castView(view, R.id.cfna_tv_openAlbum, "field 'cfna_tv_openAlbum'", TextView.class);
    mCfnaTvOpenAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View through findRequiredView, so no type check is made and a view of any
    // class with this id is accepted.
    target.cfna_bottom_line = Utils.findRequiredView(source, R.id.cfna_bottom_line, "field 'cfna_bottom_line'");
    // ListViewForScrollView is a project class; the inflated view under lv_car has to be an
    // instance of it for the cast to pass.
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.cfna_ll_ddcl_layout = Utils.findRequiredViewAsType(source, R.id.cfna_ll_ddcl_layout, "field 'cfna_ll_ddcl_layout'", LinearLayout.class);
    target.tv_defeat_one_title = Utils.findRequiredViewAsType(source, R.id.tv_defeat_one_title, "field 'tv_defeat_one_title'", TextView.class);
    // The field name and the id differ: carInfoRecycler is filled from R.id.recyclerView, and the
    // lookup returns the first view with that id found under source.
    target.carInfoRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'carInfoRecycler'", RecyclerView.class);
    target.tv_zhihuiphone = Utils.findRequiredViewAsType(source, R.id.tv_zhihuiphone, "field 'tv_zhihuiphone'", TextView.class);
    // Click-only binding: the description names just the method and no activity field is assigned,
    // so afterwards the view is reachable only through mTvCarSericsReasonTwoView.
    view = Utils.findRequiredView(source, R.id.tv_car_serics_reason_two, "method 'onClick'");
    mTvCarSericsReasonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second click-only binding, handled like the one above with mTvDeterminedReasonTitleView
    // as its only reference.
    view = Utils.findRequiredView(source, R.id.tv_determined_reason_title, "method 'onClick'");
    mTvDeterminedReasonTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the release work; a second call then
    // finds null and throws instead of clearing twice.
    ClueFlowNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to each bound view; any code that reads these fields after
    // unbind() gets null.
    target.tvReasonTitle = null;
    target.ivClose = null;
    target.tvLevelH = null;
    target.tvLevelA = null;
    target.tvLevelB = null;
    target.tvLevelC = null;
    target.llLevel = null;
    target.tvTel = null;
    target.tvMsg = null;
    target.tvIm = null;
    target.tvVisit = null;
    target.llFlowType = null;
    target.tvFlowInvalid = null;
    target.tvFlowUndetermined = null;
    target.tvFlowContinue = null;
    target.tvFlowAppoint = null;
    target.llFlowResult = null;
    target.llInvalidReasonLayout = null;
    target.llFlowTimeLayout = null;
    target.llDefeatReasonLayout = null;
    target.llNextRemarkLayout = null;
    target.tvSave = null;
    target.tvSaveAndEdit = null;
    target.llSaveLayout = null;
    target.tvPlanTime = null;
    target.llPlanTimeLayout = null;
    target.tvFlowRemark = null;
    target.etThisPlanRemark = null;
    target.etNextPlanRemark = null;
    target.tvInvalidReason = null;
    target.tvAppointTime = null;
    target.llAppointTimeLayout = null;
    target.tvFlowTime = null;
    target.tvDefeatReason = null;
    target.tvReasonType = null;
    target.tvSpeak = null;
    target.tvSpeakNext = null;
    target.tvDefeatTwoTitle = null;
    target.tvDefeatReasonTwo = null;
    target.llDefeatReasonLayoutTwo = null;
    target.reLevelLayout = null;
    target.reFlowResultLayout = null;
    target.llFlowResultNextLayout = null;
    target.tvBusinessOpportunity = null;
    target.llBusinessOpportunityLayout = null;
    target.cfnaRvSelPhoto = null;
    target.cfnaTvReturnVisit = null;
    target.cfnaTvFollowupMode = null;
    target.cfnaSvScrollView = null;
    target.cfna_ll_returnVisit_layout = null;
    target.tvAnnotation = null;
    target.cfnaOgvIntentLevel = null;
    target.cfnaTvRemarkTitle = null;
    target.cfna_ll_followPZ = null;
    target.cfna_tv_bcgjqxTitle = null;
    target.cfna_tv_openAlbum = null;
    target.cfna_bottom_line = null;
    target.lvCar = null;
    target.cfna_ll_ddcl_layout = null;
    target.tv_defeat_one_title = null;
    target.carInfoRecycler = null;
    target.tv_zhihuiphone = null;

    // Listeners are removed through this class's own fields because the activity fields were
    // nulled above; each call needs its field to be non-null, which holds since the constructor
    // sets all of them before any unbind().
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mTvLevelHView.setOnClickListener(null);
    mTvLevelHView = null;
    mTvLevelAView.setOnClickListener(null);
    mTvLevelAView = null;
    mTvLevelBView.setOnClickListener(null);
    mTvLevelBView = null;
    mTvLevelCView.setOnClickListener(null);
    mTvLevelCView = null;
    mTvTelView.setOnClickListener(null);
    mTvTelView = null;
    mTvMsgView.setOnClickListener(null);
    mTvMsgView = null;
    mTvImView.setOnClickListener(null);
    mTvImView = null;
    mTvVisitView.setOnClickListener(null);
    mTvVisitView = null;
    mTvFlowInvalidView.setOnClickListener(null);
    mTvFlowInvalidView = null;
    mTvFlowUndeterminedView.setOnClickListener(null);
    mTvFlowUndeterminedView = null;
    mTvFlowContinueView.setOnClickListener(null);
    mTvFlowContinueView = null;
    mTvFlowAppointView.setOnClickListener(null);
    mTvFlowAppointView = null;
    mLlInvalidReasonLayoutView.setOnClickListener(null);
    mLlInvalidReasonLayoutView = null;
    mLlFlowTimeLayoutView.setOnClickListener(null);
    mLlFlowTimeLayoutView = null;
    mLlDefeatReasonLayoutView.setOnClickListener(null);
    mLlDefeatReasonLayoutView = null;
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
    mLlAppointTimeLayoutView.setOnClickListener(null);
    mLlAppointTimeLayoutView = null;
    mTvSpeakView.setOnClickListener(null);
    mTvSpeakView = null;
    mTvSpeakNextView.setOnClickListener(null);
    mTvSpeakNextView = null;
    mLlDefeatReasonLayoutTwoView.setOnClickListener(null);
    mLlDefeatReasonLayoutTwoView = null;
    mLlBusinessOpportunityLayoutView.setOnClickListener(null);
    mLlBusinessOpportunityLayoutView = null;
    mCfnaTvReturnVisitView.setOnClickListener(null);
    mCfnaTvReturnVisitView = null;
    mCfnaTvFollowupModeView.setOnClickListener(null);
    mCfnaTvFollowupModeView = null;
    mCfnaTvOpenAlbumView.setOnClickListener(null);
    mCfnaTvOpenAlbumView = null;
    // The click-only views are released the same way, and this is the only place their listeners
    // are removed.
    mTvCarSericsReasonTwoView.setOnClickListener(null);
    mTvCarSericsReasonTwoView = null;
    mTvDeterminedReasonTitleView.setOnClickListener(null);
    mTvDeterminedReasonTitleView = null;
  }
}
