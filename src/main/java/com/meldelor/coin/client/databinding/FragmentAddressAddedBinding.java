/*
 * Binds the fragment_address_added layout to typed fields so calling code can reach its views
 * without looking each one up by ID. Either inflate overload inflates the layout and hands the new
 * view tree to bind. bind resolves every listed ID under the root, checks each result for null,
 * and passes them all to the private constructor in one fixed order. The view with ID
 * viewPaySuccess is wrapped in its own ViewPaySuccessAddressUseBinding rather than stored as a raw
 * view. If any lookup comes back null, bind throws instead of returning a partly filled object, so
 * every constructed instance has all of its fields set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTIconTextView;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.lihang.ShadowLayout;

/**
 * Holds final references to views in one view tree and keeps no other state. Instances come only
 * from bind, directly or through inflate, and fields are never reassigned, so each inflation needs
 * its own instance.
 */
public final class FragmentAddressAddedBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed through getRoot; typed as LinearLayout because
   * bind casts the passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCountry;

  @NonNull
  public final WPTShapeFrameLayout chooseCountryView;

  @NonNull
  public final ConstraintLayout clCityContainer;

  @NonNull
  public final ConstraintLayout clOtherAddressInfo;

  @NonNull
  public final ConstraintLayout clProvinceContainer;

  @NonNull
  public final ConstraintLayout clStateAndCityContainer;

  @NonNull
  public final ConstraintLayout orderAddressChoose;

  /**
   * Address parts such as city, house, province and street each appear as a group of fields
   * sharing a prefix, with some of the suffixes Et, Flag, Tip and Tv; every one of them is a
   * required ID in bind, so removing one view of a group from the layout makes bind fail.
   */
  @NonNull
  public final WPTShapeEditText orderCityEt;

  @NonNull
  public final TextView orderCityFlag;

  @NonNull
  public final WPTIconTextView orderCityTip;

  @NonNull
  public final TextView orderCityTv;

  @NonNull
  public final TextView orderCodeTv;

  @NonNull
  public final TextView orderCountryFlag;

  @NonNull
  public final WPTIconTextView orderCountryTip;

  @NonNull
  public final TextView orderCountryTv;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View orderFirstNameDiv;

  @NonNull
  public final WPTShapeEditText orderHouseEt;

  @NonNull
  public final WPTIconTextView orderHouseTip;

  @NonNull
  public final TextView orderHouseTv;

  @NonNull
  public final WPTShapeEditText orderLastNameEt;

  @NonNull
  public final TextView orderLastNameFlag;

  @NonNull
  public final WPTIconTextView orderLastNameTip;

  @NonNull
  public final TextView orderLastNameTv;

  @NonNull
  public final ConstraintLayout orderNameContainer;

  @NonNull
  public final WPTShapeLinearLayout orderPhoneContainer;

  /**
   * The field name mirrors the layout ID order_phone_country_contianer; changing either side alone
   * breaks the lookup in bind or the callers that use this field.
   */
  @NonNull
  public final LinearLayout orderPhoneCountryContianer;

  @NonNull
  public final TextView orderPhoneCountrySelect;

  @NonNull
  public final WPTIconTextView orderPhoneDes;

  @NonNull
  public final FrameLayout orderPhoneDesTip;

  @NonNull
  public final WPTShapeEditText orderPhoneEt;

  @NonNull
  public final TextView orderPhoneFlag;

  @NonNull
  public final TextView orderPhoneTip;

  @NonNull
  public final TextView orderPhoneTv;

  @NonNull
  public final WPTShapeEditText orderPostalCodeEt;

  @NonNull
  public final TextView orderPostalCodeFlag;

  @NonNull
  public final WPTIconTextView orderPostalCodeTip;

  @NonNull
  public final WPTShapeEditText orderProvinceEt;

  @NonNull
  public final TextView orderProvinceFlag;

  @NonNull
  public final WPTIconTextView orderProvinceTip;

  @NonNull
  public final TextView orderProvinceTv;

  @NonNull
  public final WPTShapeLinearLayout orderSearchContainer;

  @NonNull
  public final WPTShapeEditText orderSearchEt;

  @NonNull
  public final WPTShapeEditText orderStreetEt;

  @NonNull
  public final TextView orderStreetFlag;

  @NonNull
  public final WPTIconTextView orderStreetTip;

  @NonNull
  public final TextView orderStreetTv;

  @NonNull
  public final WPTShapeTextView orderSubmit;

  /**
   * A view class from the com.lihang library rather than the platform, so bind requires the view
   * under this ID to be that class or a subclass of it.
   */
  @NonNull
  public final ShadowLayout orderSubmitContainer;

  @NonNull
  public final WPTShapeEditText stateAndCityEt;

  @NonNull
  public final TextView stateAndCityFlag;

  @NonNull
  public final WPTIconTextView stateAndCityTip;

  @NonNull
  public final TextView stateAndCityTv;

  @NonNull
  public final NestedScrollView svOrderAddress;

  /**
   * Not a view but a nested binding built from the view with ID viewPaySuccess, so its children
   * are reached through that object's own fields and its getRoot.
   */
  @NonNull
  public final ViewPaySuccessAddressUseBinding viewPaySuccess;

  /**
   * Private, so bind is the only way in. The parameter list and bind's argument list must stay in
   * the same order: many neighbouring parameters share a type, such as TextView or
   * WPTShapeEditText, so a swap would still compile but would wire the wrong view to a field.
   */
  private FragmentAddressAddedBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseCountry,
      @NonNull WPTShapeFrameLayout chooseCountryView, @NonNull ConstraintLayout clCityContainer,
      @NonNull ConstraintLayout clOtherAddressInfo, @NonNull ConstraintLayout clProvinceContainer,
      @NonNull ConstraintLayout clStateAndCityContainer,
      @NonNull ConstraintLayout orderAddressChoose, @NonNull WPTShapeEditText orderCityEt,
      @NonNull TextView orderCityFlag, @NonNull WPTIconTextView orderCityTip,
      @NonNull TextView orderCityTv, @NonNull TextView orderCodeTv,
      @NonNull TextView orderCountryFlag, @NonNull WPTIconTextView orderCountryTip,
      @NonNull TextView orderCountryTv, @NonNull View orderFirstNameDiv,
      @NonNull WPTShapeEditText orderHouseEt, @NonNull WPTIconTextView orderHouseTip,
      @NonNull TextView orderHouseTv, @NonNull WPTShapeEditText orderLastNameEt,
      @NonNull TextView orderLastNameFlag, @NonNull WPTIconTextView orderLastNameTip,
      @NonNull TextView orderLastNameTv, @NonNull ConstraintLayout orderNameContainer,
      @NonNull WPTShapeLinearLayout orderPhoneContainer,
      @NonNull LinearLayout orderPhoneCountryContianer,
      @NonNull TextView orderPhoneCountrySelect, @NonNull WPTIconTextView orderPhoneDes,
      @NonNull FrameLayout orderPhoneDesTip, @NonNull WPTShapeEditText orderPhoneEt,
      @NonNull TextView orderPhoneFlag, @NonNull TextView orderPhoneTip,
      @NonNull TextView orderPhoneTv, @NonNull WPTShapeEditText orderPostalCodeEt,
      @NonNull TextView orderPostalCodeFlag, @NonNull WPTIconTextView orderPostalCodeTip,
      @NonNull WPTShapeEditText orderProvinceEt, @NonNull TextView orderProvinceFlag,
      @NonNull WPTIconTextView orderProvinceTip, @NonNull TextView orderProvinceTv,
      @NonNull WPTShapeLinearLayout orderSearchContainer, @NonNull WPTShapeEditText orderSearchEt,
      @NonNull WPTShapeEditText orderStreetEt, @NonNull TextView orderStreetFlag,
      @NonNull WPTIconTextView orderStreetTip, @NonNull TextView orderStreetTv,
      @NonNull WPTShapeTextView orderSubmit, @NonNull ShadowLayout orderSubmitContainer,
      @NonNull WPTShapeEditText stateAndCityEt, @NonNull TextView stateAndCityFlag,
      @NonNull WPTIconTextView stateAndCityTip, @NonNull TextView stateAndCityTv,
      @NonNull NestedScrollView svOrderAddress,
      @NonNull ViewPaySuccessAddressUseBinding viewPaySuccess) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having tested each
    // value before this call.
    this.rootView = rootView;
    this.chooseCountry = chooseCountry;
    this.chooseCountryView = chooseCountryView;
    this.clCityContainer = clCityContainer;
    this.clOtherAddressInfo = clOtherAddressInfo;
    this.clProvinceContainer = clProvinceContainer;
    this.clStateAndCityContainer = clStateAndCityContainer;
    this.orderAddressChoose = orderAddressChoose;
    this.orderCityEt = orderCityEt;
    this.orderCityFlag = orderCityFlag;
    this.orderCityTip = orderCityTip;
    this.orderCityTv = orderCityTv;
    this.orderCodeTv = orderCodeTv;
    this.orderCountryFlag = orderCountryFlag;
    this.orderCountryTip = orderCountryTip;
    this.orderCountryTv = orderCountryTv;
    this.orderFirstNameDiv = orderFirstNameDiv;
    this.orderHouseEt = orderHouseEt;
    this.orderHouseTip = orderHouseTip;
    this.orderHouseTv = orderHouseTv;
    this.orderLastNameEt = orderLastNameEt;
    this.orderLastNameFlag = orderLastNameFlag;
    this.orderLastNameTip = orderLastNameTip;
    this.orderLastNameTv = orderLastNameTv;
    this.orderNameContainer = orderNameContainer;
    this.orderPhoneContainer = orderPhoneContainer;
    this.orderPhoneCountryContianer = orderPhoneCountryContianer;
    this.orderPhoneCountrySelect = orderPhoneCountrySelect;
    this.orderPhoneDes = orderPhoneDes;
    this.orderPhoneDesTip = orderPhoneDesTip;
    this.orderPhoneEt = orderPhoneEt;
    this.orderPhoneFlag = orderPhoneFlag;
    this.orderPhoneTip = orderPhoneTip;
    this.orderPhoneTv = orderPhoneTv;
    this.orderPostalCodeEt = orderPostalCodeEt;
    this.orderPostalCodeFlag = orderPostalCodeFlag;
    this.orderPostalCodeTip = orderPostalCodeTip;
    this.orderProvinceEt = orderProvinceEt;
    this.orderProvinceFlag = orderProvinceFlag;
    this.orderProvinceTip = orderProvinceTip;
    this.orderProvinceTv = orderProvinceTv;
    this.orderSearchContainer = orderSearchContainer;
    this.orderSearchEt = orderSearchEt;
    this.orderStreetEt = orderStreetEt;
    this.orderStreetFlag = orderStreetFlag;
    this.orderStreetTip = orderStreetTip;
    this.orderStreetTv = orderStreetTv;
    this.orderSubmit = orderSubmit;
    this.orderSubmitContainer = orderSubmitContainer;
    this.stateAndCityEt = stateAndCityEt;
    this.stateAndCityFlag = stateAndCityFlag;
    this.stateAndCityTip = stateAndCityTip;
    this.stateAndCityTv = stateAndCityTv;
    this.svOrderAddress = svOrderAddress;
    this.viewPaySuccess = viewPaySuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, which for inflate is the root of the
    // freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentAddressAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. With a parent and false, the parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentAddressAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the view returned here is
    // the layout's own root in both cases. With true, the inflater would return the parent
    // instead, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_address_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to the parent, so if it throws for a missing
    // ID, the root stays attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, including one inflated elsewhere. It never
   * inflates anything itself and returns a new binding object on each call.
   */
  @NonNull
  public static FragmentAddressAddedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below with its ID.
    int id;
    // The labeled block acts as a single exit: every failed lookup jumps past the return to the
    // code after the block. Because id is reassigned right before each lookup, it still holds the
    // ID that failed. For example, if chooseCountry is found but chooseCountryView is not, id
    // equals R.id.chooseCountryView at the jump, and that name is reported.
    missingId: {
      // Lookups run in field order and the first null stops the scan, so when several views are
      // missing, only the earliest one in this sequence is named.
      id = R.id.chooseCountry;
      // findChildViewById searches the views under rootView for the ID. The result is cast to the
      // declared type on assignment, so a view of another class under this ID throws
      // ClassCastException here instead of taking the missing-view path.
      TextView chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.chooseCountryView;
      WPTShapeFrameLayout chooseCountryView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryView == null) {
        break missingId;
      }

      // Layout IDs are snake case in some places and camel case in others; each field name is the
      // camel-case form of its ID, and both must change together.
      id = R.id.cl_city_container;
      ConstraintLayout clCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCityContainer == null) {
        break missingId;
      }

      id = R.id.clOtherAddressInfo;
      ConstraintLayout clOtherAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOtherAddressInfo == null) {
        break missingId;
      }

      id = R.id.cl_province_container;
      ConstraintLayout clProvinceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProvinceContainer == null) {
        break missingId;
      }

      id = R.id.cl_state_and_city_container;
      ConstraintLayout clStateAndCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStateAndCityContainer == null) {
        break missingId;
      }

      id = R.id.orderAddressChoose;
      ConstraintLayout orderAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressChoose == null) {
        break missingId;
      }

      id = R.id.order_city_et;
      WPTShapeEditText orderCityEt = ViewBindings.findChildViewById(rootView, id);
      if (orderCityEt == null) {
        break missingId;
      }

      id = R.id.order_city_flag;
      TextView orderCityFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderCityFlag == null) {
        break missingId;
      }

      id = R.id.order_city_tip;
      WPTIconTextView orderCityTip = ViewBindings.findChildViewById(rootView, id);
      if (orderCityTip == null) {
        break missingId;
      }

      id = R.id.order_city_tv;
      TextView orderCityTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCityTv == null) {
        break missingId;
      }

      id = R.id.order_code_tv;
      TextView orderCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTv == null) {
        break missingId;
      }

      id = R.id.orderCountryFlag;
      TextView orderCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderCountryFlag == null) {
        break missingId;
      }

      id = R.id.orderCountryTip;
      WPTIconTextView orderCountryTip = ViewBindings.findChildViewById(rootView, id);
      if (orderCountryTip == null) {
        break missingId;
      }

      id = R.id.orderCountryTv;
      TextView orderCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountryTv == null) {
        break missingId;
      }

      id = R.id.order_first_name_div;
      View orderFirstNameDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderFirstNameDiv == null) {
        break missingId;
      }

      id = R.id.order_house_et;
      WPTShapeEditText orderHouseEt = ViewBindings.findChildViewById(rootView, id);
      if (orderHouseEt == null) {
        break missingId;
      }

      id = R.id.order_house_tip;
      WPTIconTextView orderHouseTip = ViewBindings.findChildViewById(rootView, id);
      if (orderHouseTip == null) {
        break missingId;
      }

      id = R.id.order_house_tv;
      TextView orderHouseTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHouseTv == null) {
        break missingId;
      }

      id = R.id.order_last_name_et;
      WPTShapeEditText orderLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (orderLastNameEt == null) {
        break missingId;
      }

      id = R.id.order_last_name_flag;
      TextView orderLastNameFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderLastNameFlag == null) {
        break missingId;
      }

      id = R.id.order_last_name_tip;
      WPTIconTextView orderLastNameTip = ViewBindings.findChildViewById(rootView, id);
      if (orderLastNameTip == null) {
        break missingId;
      }

      id = R.id.order_last_name_tv;
      TextView orderLastNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderLastNameTv == null) {
        break missingId;
      }

      id = R.id.orderNameContainer;
      ConstraintLayout orderNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderNameContainer == null) {
        break missingId;
      }

      id = R.id.order_phone_container;
      WPTShapeLinearLayout orderPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneContainer == null) {
        break missingId;
      }

      id = R.id.order_phone_country_contianer;
      LinearLayout orderPhoneCountryContianer = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneCountryContianer == null) {
        break missingId;
      }

      id = R.id.order_phone_country_select;
      TextView orderPhoneCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneCountrySelect == null) {
        break missingId;
      }

      id = R.id.order_phone_des;
      WPTIconTextView orderPhoneDes = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneDes == null) {
        break missingId;
      }

      id = R.id.order_phone_des_tip;
      FrameLayout orderPhoneDesTip = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneDesTip == null) {
        break missingId;
      }

      id = R.id.order_phone_et;
      WPTShapeEditText orderPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneEt == null) {
        break missingId;
      }

      id = R.id.order_phone_flag;
      TextView orderPhoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneFlag == null) {
        break missingId;
      }

      id = R.id.order_phone_tip;
      TextView orderPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneTip == null) {
        break missingId;
      }

      id = R.id.order_phone_tv;
      TextView orderPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneTv == null) {
        break missingId;
      }

      id = R.id.order_postal_code_et;
      WPTShapeEditText orderPostalCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (orderPostalCodeEt == null) {
        break missingId;
      }

      id = R.id.order_postal_code_flag;
      TextView orderPostalCodeFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderPostalCodeFlag == null) {
        break missingId;
      }

      id = R.id.order_postal_code_tip;
      WPTIconTextView orderPostalCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (orderPostalCodeTip == null) {
        break missingId;
      }

      id = R.id.order_province_et;
      WPTShapeEditText orderProvinceEt = ViewBindings.findChildViewById(rootView, id);
      if (orderProvinceEt == null) {
        break missingId;
      }

      id = R.id.order_province_flag;
      TextView orderProvinceFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderProvinceFlag == null) {
        break missingId;
      }

      id = R.id.order_province_tip;
      WPTIconTextView orderProvinceTip = ViewBindings.findChildViewById(rootView, id);
      if (orderProvinceTip == null) {
        break missingId;
      }

      id = R.id.order_province_tv;
      TextView orderProvinceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderProvinceTv == null) {
        break missingId;
      }

      id = R.id.order_search_container;
      WPTShapeLinearLayout orderSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchContainer == null) {
        break missingId;
      }

      id = R.id.order_search_et;
      WPTShapeEditText orderSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchEt == null) {
        break missingId;
      }

      id = R.id.order_street_et;
      WPTShapeEditText orderStreetEt = ViewBindings.findChildViewById(rootView, id);
      if (orderStreetEt == null) {
        break missingId;
      }

      id = R.id.order_street_flag;
      TextView orderStreetFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderStreetFlag == null) {
        break missingId;
      }

      id = R.id.order_street_tip;
      WPTIconTextView orderStreetTip = ViewBindings.findChildViewById(rootView, id);
      if (orderStreetTip == null) {
        break missingId;
      }

      id = R.id.order_street_tv;
      TextView orderStreetTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStreetTv == null) {
        break missingId;
      }

      id = R.id.order_submit;
      WPTShapeTextView orderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (orderSubmit == null) {
        break missingId;
      }

      id = R.id.order_submit_container;
      ShadowLayout orderSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSubmitContainer == null) {
        break missingId;
      }

      id = R.id.state_and_city_et;
      WPTShapeEditText stateAndCityEt = ViewBindings.findChildViewById(rootView, id);
      if (stateAndCityEt == null) {
        break missingId;
      }

      id = R.id.state_and_city_flag;
      TextView stateAndCityFlag = ViewBindings.findChildViewById(rootView, id);
      if (stateAndCityFlag == null) {
        break missingId;
      }

      id = R.id.state_and_city_tip;
      WPTIconTextView stateAndCityTip = ViewBindings.findChildViewById(rootView, id);
      if (stateAndCityTip == null) {
        break missingId;
      }

      id = R.id.state_and_city_tv;
      TextView stateAndCityTv = ViewBindings.findChildViewById(rootView, id);
      if (stateAndCityTv == null) {
        break missingId;
      }

      // The search reaches views at any depth below the root, so the order of these lookups does
      // not have to follow the nesting in the layout.
      id = R.id.svOrderAddress;
      NestedScrollView svOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (svOrderAddress == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding below.
      id = R.id.viewPaySuccess;
      View viewPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewPaySuccess == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method directly,
      // bypassing the message built after the block.
      ViewPaySuccessAddressUseBinding binding_viewPaySuccess = ViewPaySuccessAddressUseBinding.bind(viewPaySuccess);

      // The cast assumes the layout's top view is a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentAddressAddedBinding((LinearLayout) rootView, chooseCountry,
          chooseCountryView, clCityContainer, clOtherAddressInfo, clProvinceContainer,
          clStateAndCityContainer, orderAddressChoose, orderCityEt, orderCityFlag, orderCityTip,
          orderCityTv, orderCodeTv, orderCountryFlag, orderCountryTip, orderCountryTv,
          orderFirstNameDiv, orderHouseEt, orderHouseTip, orderHouseTv, orderLastNameEt,
          orderLastNameFlag, orderLastNameTip, orderLastNameTv, orderNameContainer,
          orderPhoneContainer, orderPhoneCountryContianer, orderPhoneCountrySelect, orderPhoneDes,
          orderPhoneDesTip, orderPhoneEt, orderPhoneFlag, orderPhoneTip, orderPhoneTv,
          orderPostalCodeEt, orderPostalCodeFlag, orderPostalCodeTip, orderProvinceEt,
          orderProvinceFlag, orderProvinceTip, orderProvinceTv, orderSearchContainer,
          orderSearchEt, orderStreetEt, orderStreetFlag, orderStreetTip, orderStreetTv, orderSubmit,
          orderSubmitContainer, stateAndCityEt, stateAndCityFlag, stateAndCityTip, stateAndCityTv,
          svOrderAddress, binding_viewPaySuccess);
    }
    // getResourceName turns the numeric ID into its name in package:type/entry form, so the
    // message names the missing view rather than a number. It throws Resources.NotFoundException
    // if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException carrying the ID name, and none of the views found
    // before the failure are kept in any object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
