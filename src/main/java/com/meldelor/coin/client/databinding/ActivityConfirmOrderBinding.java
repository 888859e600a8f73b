/*
 * Binds the views of the activity_confirm_order layout to typed fields. These cover the address
 * rows, the blind box block with its list, the user note rows, the pay button and an included
 * title bar. Either inflate overload inflates the layout and hands its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind fetches each required child by ID in
 * a fixed order, wraps the included title bar in its own binding, and only then builds the
 * instance. Once built, the object holds final references and does no further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the private constructor, so a layout inflated again needs a
 * new binding from bind or inflate.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * The root given to bind, stored as ConstraintLayout because bind casts it; getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressChoose;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView addressDiv;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressPost;

  @NonNull
  public final TextView addressRealName;

  @NonNull
  public final ConstraintLayout blindBoxContainer;

  @NonNull
  public final RoundedImageView blindBoxIcon;

  @NonNull
  public final View blindBoxInfoDiv;

  @NonNull
  public final RecyclerView blindBoxList;

  @NonNull
  public final TextView blindBoxName;

  @NonNull
  public final TextView blindBoxSize;

  @NonNull
  public final NestedScrollView confirmOrderSv;

  /**
   * A nested binding rather than a View: bind builds it from the view found under
   * confirmOrderTitle, and the title bar's own views are reached through it.
   */
  @NonNull
  public final BaseTitlebarTranBinding confirmOrderTitle;

  @NonNull
  public final ShadowLayout confirmPayContainer;

  @NonNull
  public final WPTShapeTextView paySubmitBtn;

  @NonNull
  public final ConstraintLayout userNoteContainer;

  @NonNull
  public final TextView userNoteDetail;

  @NonNull
  public final TextView userNoteTip;

  /**
   * Private, so the only way in is bind, which passes only non-null lookup results; the
   * constructor stores each reference unchanged.
   */
  private ActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressChoose, @NonNull ConstraintLayout addressContainer,
      @NonNull TextView addressDetail, @NonNull ImageView addressDiv, @NonNull ImageView addressIcon,
      @NonNull TextView addressPost, @NonNull TextView addressRealName,
      @NonNull ConstraintLayout blindBoxContainer, @NonNull RoundedImageView blindBoxIcon,
      @NonNull View blindBoxInfoDiv, @NonNull RecyclerView blindBoxList,
      @NonNull TextView blindBoxName, @NonNull TextView blindBoxSize,
      @NonNull NestedScrollView confirmOrderSv, @NonNull BaseTitlebarTranBinding confirmOrderTitle,
      @NonNull ShadowLayout confirmPayContainer, @NonNull WPTShapeTextView paySubmitBtn,
      @NonNull ConstraintLayout userNoteContainer, @NonNull TextView userNoteDetail,
      @NonNull TextView userNoteTip) {
    this.rootView = rootView;
    this.addressChoose = addressChoose;
    this.addressContainer = addressContainer;
    this.addressDetail = addressDetail;
    this.addressDiv = addressDiv;
    this.addressIcon = addressIcon;
    this.addressPost = addressPost;
    this.addressRealName = addressRealName;
    this.blindBoxContainer = blindBoxContainer;
    this.blindBoxIcon = blindBoxIcon;
    this.blindBoxInfoDiv = blindBoxInfoDiv;
    this.blindBoxList = blindBoxList;
    this.blindBoxName = blindBoxName;
    this.blindBoxSize = blindBoxSize;
    this.confirmOrderSv = confirmOrderSv;
    this.confirmOrderTitle = confirmOrderTitle;
    this.confirmPayContainer = confirmPayContainer;
    this.paySubmitBtn = paySubmitBtn;
    this.userNoteContainer = userNoteContainer;
    this.userNoteDetail = userNoteDetail;
    this.userNoteTip = userNoteTip;
  }

  /**
   * Fulfils ViewBinding; this is the view to put on screen, for example through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * parent-derived layout params and the caller must add it itself.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so the root's layout params are created for it; the
    // inflater is told never to attach, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added before bind runs, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: the result is either a binding with every field filled or a
   * NullPointerException naming the first absent view.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Lookups follow field order, so if both addressDiv and userNoteTip are absent the message
    // names addressDiv; reordering these blocks changes which ID is reported.
    missingId: {
      id = R.id.addressChoose;
      ImageView addressChoose = ViewBindings.findChildViewById(rootView, id);
      if (addressChoose == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressDiv;
      ImageView addressDiv = ViewBindings.findChildViewById(rootView, id);
      if (addressDiv == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressPost;
      TextView addressPost = ViewBindings.findChildViewById(rootView, id);
      if (addressPost == null) {
        break missingId;
      }

      id = R.id.addressRealName;
      TextView addressRealName = ViewBindings.findChildViewById(rootView, id);
      if (addressRealName == null) {
        break missingId;
      }

      id = R.id.blindBoxContainer;
      ConstraintLayout blindBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxContainer == null) {
        break missingId;
      }

      id = R.id.blindBoxIcon;
      RoundedImageView blindBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxIcon == null) {
        break missingId;
      }

      id = R.id.blindBoxInfoDiv;
      View blindBoxInfoDiv = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxInfoDiv == null) {
        break missingId;
      }

      id = R.id.blindBoxList;
      RecyclerView blindBoxList = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxList == null) {
        break missingId;
      }

      id = R.id.blindBoxName;
      TextView blindBoxName = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxName == null) {
        break missingId;
      }

      id = R.id.blindBoxSize;
      TextView blindBoxSize = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxSize == null) {
        break missingId;
      }

      id = R.id.confirmOrderSv;
      NestedScrollView confirmOrderSv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTitle;
      // Fetched as a plain View because it is the root of an included layout; typed access comes
      // from the nested binding built next.
      View confirmOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before a
      // later missing view could be reported.
      BaseTitlebarTranBinding binding_confirmOrderTitle = BaseTitlebarTranBinding.bind(confirmOrderTitle);

      id = R.id.confirmPayContainer;
      ShadowLayout confirmPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayContainer == null) {
        break missingId;
      }

      id = R.id.paySubmitBtn;
      WPTShapeTextView paySubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (paySubmitBtn == null) {
        break missingId;
      }

      id = R.id.userNoteContainer;
      ConstraintLayout userNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNoteContainer == null) {
        break missingId;
      }

      id = R.id.userNoteDetail;
      TextView userNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (userNoteDetail == null) {
        break missingId;
      }

      id = R.id.userNoteTip;
      TextView userNoteTip = ViewBindings.findChildViewById(rootView, id);
      if (userNoteTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, addressChoose,
          addressContainer, addressDetail, addressDiv, addressIcon, addressPost, addressRealName,
          blindBoxContainer, blindBoxIcon, blindBoxInfoDiv, blindBoxList, blindBoxName, blindBoxSize,
          confirmOrderSv, binding_confirmOrderTitle, confirmPayContainer, paySubmitBtn,
          userNoteContainer, userNoteDetail, userNoteTip);
    }
    // Example: a layout lacking blindBoxList passes the blindBoxInfoDiv check and breaks with id
    // set to R.id.blindBoxList. getResourceName then turns that into a package:id/blindBoxList
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
