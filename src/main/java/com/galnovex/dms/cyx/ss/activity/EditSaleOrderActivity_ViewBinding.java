/*
 * Binds views from EditSaleOrderActivity's layout to that activity's fields and wires two click
 * handlers, as a ButterKnife Unbinder. The two-argument constructor resolves each id under the
 * given root and assigns the cast view into the activity. It then attaches debouncing listeners to
 * two layout views, which call chooseUseType and allDoneMoreInfo on the activity. The binding
 * keeps those two views in its own fields so that unbind, after nulling the activity's fields, can
 * detach the listeners. unbind may run once, and a second call throws.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

public class EditSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which relies on a
   * null value here to detect a repeat call.
   */
  private EditSaleOrderActivity target;

  /**
   * Held only so unbind can remove the listener set on this view. The activity has no field for
   * this view.
   */
  private View layoutUseTypeView;
  /**
   * Plays the same role as layoutUseTypeView, for the all-done-status view.
   */
  private View layoutAllDoneStatusView;

  @UiThread
  public EditSaleOrderActivity_ViewBinding(EditSaleOrderActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set or the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSaleOrderActivity_ViewBinding(final EditSaleOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is not of the stated class. Custom types such as MyListView,
    // ToggleRadioButton, ListViewForScrollView and MyGridView are checked the same way. The
    // activity field must accept the stated class, because the result is assigned to it directly.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", TextView.class);
    target.tvUserDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_user_document_type, "field 'tvUserDocumentType'", TextView.class);
    target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.ll_document_type, "field 'llDocumentType'", LinearLayout.class);
    target.etUserDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_user_document_number, "field 'etUserDocumentNumber'", EditText.class);
    target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.radioButtonPayTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_two, "field 'radioButtonPayTwo'", ToggleRadioButton.class);
    target.radioButtonPayThree = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_three, "field 'radioButtonPayThree'", ToggleRadioButton.class);
    target.radioGroupPay = Utils.findRequiredViewAsType(source, R.id.radio_group_pay, "field 'radioGroupPay'", RadioGroup.class);
    target.radioButtonPayCarOne = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_car_one, "field 'radioButtonPayCarOne'", ToggleRadioButton.class);
    target.radioButtonPayCarTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_car_two, "field 'radioButtonPayCarTwo'", ToggleRadioButton.class);
    target.radioGroupPayCar = Utils.findRequiredViewAsType(source, R.id.radio_group_pay_car, "field 'radioGroupPayCar'", RadioGroup.class);
    target.radioButtonPayTicketOne = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_ticket_one, "field 'radioButtonPayTicketOne'", ToggleRadioButton.class);
    target.radioButtonPayTicketTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_ticket_two, "field 'radioButtonPayTicketTwo'", ToggleRadioButton.class);
    target.radioGroupPayTicket = Utils.findRequiredViewAsType(source, R.id.radio_group_pay_ticket, "field 'radioGroupPayTicket'", RadioGroup.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.carIndexNumPrice = Utils.findRequiredViewAsType(source, R.id.car_index_num_price, "field 'carIndexNumPrice'", TextView.class);
    target.imgUserNameSearch = Utils.findRequiredViewAsType(source, R.id.img_user_name_search, "field 'imgUserNameSearch'", LinearLayout.class);
    target.imgUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.img_user_phone_search, "field 'imgUserPhoneSearch'", LinearLayout.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.documentNumberDelete = Utils.findRequiredViewAsType(source, R.id.document_number_delete, "field 'documentNumberDelete'", LinearLayout.class);
    target.etUserContractNumber = Utils.findRequiredViewAsType(source, R.id.et_user_contract_number, "field 'etUserContractNumber'", EditText.class);
    target.contractNumberDelete = Utils.findRequiredViewAsType(source, R.id.contract_number_delete, "field 'contractNumberDelete'", ImageView.class);
    target.etUserContractPrice = Utils.findRequiredViewAsType(source, R.id.et_user_contract_price, "field 'etUserContractPrice'", EditText.class);
    target.contractPriceDelete = Utils.findRequiredViewAsType(source, R.id.contract_price_delete, "field 'contractPriceDelete'", ImageView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.tvDotBirth = Utils.findRequiredViewAsType(source, R.id.tv_dot_birth, "field 'tvDotBirth'", TextView.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
    target.tvDotIndustry = Utils.findRequiredViewAsType(source, R.id.tv_dot_industry, "field 'tvDotIndustry'", TextView.class);
    target.tvUserIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_user_industry_type, "field 'tvUserIndustryType'", TextView.class);
    target.tvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tvUseType'", TextView.class);
    target.allDoneStatus = Utils.findRequiredViewAsType(source, R.id.all_done_status, "field 'allDoneStatus'", TextView.class);
    target.tvDotCity = Utils.findRequiredViewAsType(source, R.id.tv_dot_city, "field 'tvDotCity'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.rgFactoryResource = Utils.findRequiredViewAsType(source, R.id.rg_factory_resource, "field 'rgFactoryResource'", RadioGroup.class);
    target.rbtFactoryResYes = Utils.findRequiredViewAsType(source, R.id.rbt_factory_res_yes, "field 'rbtFactoryResYes'", RadioButton.class);
    target.rbtFactoryResNo = Utils.findRequiredViewAsType(source, R.id.rbt_factory_res_no, "field 'rbtFactoryResNo'", RadioButton.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Here only presence is required, since the view is used as a plain View. When the id is
    // missing, the description string names the method rather than a field.
    View view = Utils.findRequiredView(source, R.id.layout_use_type, "method 'chooseUseType'");
    layoutUseTypeView = view;
    // DebouncingOnClickListener drops a tap, on this or any other debounced view, that arrives
    // before the main thread runs the re-enable posted by the previous tap. A quick double tap
    // therefore calls chooseUseType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the captured target rather than this.target. The call would still reach the
        // activity after unbind if the listener stayed attached, which is why unbind removes it.
        target.chooseUseType();
      }
    });
    // The local view is reused for the second click target. The field assignment keeps the
    // reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.layout_all_done_status, "method 'allDoneMoreInfo'");
    layoutAllDoneStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs as a click callback on the main thread, under the same shared debounce as the first
        // listener.
        target.allDoneMoreInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after this.target is
    // cleared.
    EditSaleOrderActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound. Afterwards the activity reads null from
    // each of them, so any later code in the activity touching these views must check for that.
    target.tvLeft = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.tvUserDocumentType = null;
    target.llDocumentType = null;
    target.etUserDocumentNumber = null;
    target.lvCarSelect = null;
    target.llCarType = null;
    target.radioButtonPayTwo = null;
    target.radioButtonPayThree = null;
    target.radioGroupPay = null;
    target.radioButtonPayCarOne = null;
    target.radioButtonPayCarTwo = null;
    target.radioGroupPayCar = null;
    target.radioButtonPayTicketOne = null;
    target.radioButtonPayTicketTwo = null;
    target.radioGroupPayTicket = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.carIndexNumPrice = null;
    target.imgUserNameSearch = null;
    target.imgUserPhoneSearch = null;
    target.tvPicture = null;
    target.llSave = null;
    target.lvCar = null;
    target.documentNumberDelete = null;
    target.etUserContractNumber = null;
    target.contractNumberDelete = null;
    target.etUserContractPrice = null;
    target.contractPriceDelete = null;
    target.gvPicture = null;
    target.llSubmit = null;
    target.rlCheck = null;
    target.tvDotBirth = null;
    target.tvUserBirth = null;
    target.tvDotIndustry = null;
    target.tvUserIndustryType = null;
    target.tvUseType = null;
    target.allDoneStatus = null;
    target.tvDotCity = null;
    target.tvUserCity = null;
    target.rgFactoryResource = null;
    target.rbtFactoryResYes = null;
    target.rbtFactoryResNo = null;
    target.tvSubmit = null;

    // Removing each listener drops the anonymous object that holds the activity, so these views no
    // longer keep it reachable. The binding's own view references are then cleared as well. The
    // guard above ensures this runs at most once, while both fields are still set.
    layoutUseTypeView.setOnClickListener(null);
    layoutUseTypeView = null;
    layoutAllDoneStatusView.setOnClickListener(null);
    layoutAllDoneStatusView = null;
  }
}
