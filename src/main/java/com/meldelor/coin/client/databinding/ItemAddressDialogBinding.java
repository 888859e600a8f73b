/*
 * Holds typed references to the views of the item_address_dialog layout so callers can reach them
 * without their own lookups. A caller gets an instance through one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or calls bind directly on a root that is
 * already inflated. bind resolves thirteen child views by id in a fixed order. It then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. Every field is final and set once, so the instance mirrors the view tree as it was at bind
 * time.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * 地址—对话框
 */
public final class ItemAddressDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemDialogAddress;

  @NonNull
  public final WPTShapeLinearLayout itemDialogApply;

  @NonNull
  public final WPTShapeTextView itemDialogDelete;

  @NonNull
  public final View itemDialogDiv;

  @NonNull
  public final WPTShapeTextView itemDialogEdit;

  @NonNull
  public final ConstraintLayout itemDialogManager;

  @NonNull
  public final TextView itemDialogProvinceInfo;

  @NonNull
  public final ImageView itemDialogRadio;

  @NonNull
  public final ConstraintLayout itemDialogRadioContainer;

  @NonNull
  public final ImageView itemDialogRadioGlobal;

  @NonNull
  public final TextView itemDialogRadioTip;

  @NonNull
  public final TextView itemDialogStreetInfo;

  @NonNull
  public final TextView itemDialogUserInfo;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so none of the fields
   * can hold null.
   */
  private ItemAddressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemDialogAddress, @NonNull WPTShapeLinearLayout itemDialogApply,
      @NonNull WPTShapeTextView itemDialogDelete, @NonNull View itemDialogDiv,
      @NonNull WPTShapeTextView itemDialogEdit, @NonNull ConstraintLayout itemDialogManager,
      @NonNull TextView itemDialogProvinceInfo, @NonNull ImageView itemDialogRadio,
      @NonNull ConstraintLayout itemDialogRadioContainer, @NonNull ImageView itemDialogRadioGlobal,
      @NonNull TextView itemDialogRadioTip, @NonNull TextView itemDialogStreetInfo,
      @NonNull TextView itemDialogUserInfo) {
    this.rootView = rootView;
    this.itemDialogAddress = itemDialogAddress;
    this.itemDialogApply = itemDialogApply;
    this.itemDialogDelete = itemDialogDelete;
    this.itemDialogDiv = itemDialogDiv;
    this.itemDialogEdit = itemDialogEdit;
    this.itemDialogManager = itemDialogManager;
    this.itemDialogProvinceInfo = itemDialogProvinceInfo;
    this.itemDialogRadio = itemDialogRadio;
    this.itemDialogRadioContainer = itemDialogRadioContainer;
    this.itemDialogRadioGlobal = itemDialogRadioGlobal;
    this.itemDialogRadioTip = itemDialogRadioTip;
    this.itemDialogStreetInfo = itemDialogStreetInfo;
    this.itemDialogUserInfo = itemDialogUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height are not turned into
   * layout params until a container adds it.
   */
  @NonNull
  public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build layout params for the
   * root from that parent's type. attachToParent true requires a non-null parent, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_address_dialog, parent, false);
    // The root is added before bind runs, so if a view is missing, the exception comes only after
    // the root already sits in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree came from item_address_dialog. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException, and that cast is reached
   * only after all thirteen lookups succeed.
   */
  @NonNull
  public static ItemAddressDialogBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_dialog_address;
      ConstraintLayout itemDialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAddress == null) {
        break missingId;
      }

      id = R.id.item_dialog_apply;
      WPTShapeLinearLayout itemDialogApply = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogApply == null) {
        break missingId;
      }

      id = R.id.item_dialog_delete;
      WPTShapeTextView itemDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogDelete == null) {
        break missingId;
      }

      id = R.id.item_dialog_div;
      View itemDialogDiv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogDiv == null) {
        break missingId;
      }

      id = R.id.item_dialog_edit;
      WPTShapeTextView itemDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogEdit == null) {
        break missingId;
      }

      id = R.id.item_dialog_manager;
      ConstraintLayout itemDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogManager == null) {
        break missingId;
      }

      id = R.id.item_dialog_province_info;
      TextView itemDialogProvinceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogProvinceInfo == null) {
        break missingId;
      }

      id = R.id.item_dialog_radio;
      ImageView itemDialogRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRadio == null) {
        break missingId;
      }

      id = R.id.item_dialog_radio_container;
      ConstraintLayout itemDialogRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRadioContainer == null) {
        break missingId;
      }

      id = R.id.item_dialog_radio_global;
      ImageView itemDialogRadioGlobal = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRadioGlobal == null) {
        break missingId;
      }

      id = R.id.item_dialog_radio_tip;
      TextView itemDialogRadioTip = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogRadioTip == null) {
        break missingId;
      }

      id = R.id.item_dialog_street_info;
      TextView itemDialogStreetInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogStreetInfo == null) {
        break missingId;
      }

      id = R.id.item_dialog_user_info;
      TextView itemDialogUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogUserInfo == null) {
        break missingId;
      }

      // Example: if item_dialog_apply is absent, id still holds R.id.item_dialog_apply when the
      // break leaves the block, and this constructor call is skipped.
      return new ItemAddressDialogBinding((ConstraintLayout) rootView, itemDialogAddress,
          itemDialogApply, itemDialogDelete, itemDialogDiv, itemDialogEdit, itemDialogManager,
          itemDialogProvinceInfo, itemDialogRadio, itemDialogRadioContainer, itemDialogRadioGlobal,
          itemDialogRadioTip, itemDialogStreetInfo, itemDialogUserInfo);
    }
    // getResourceName turns the int id into its readable package:type/entry name, so the message
    // shows which view the layout lacks rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
