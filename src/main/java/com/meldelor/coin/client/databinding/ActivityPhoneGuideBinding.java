/*
 * Binds the activity_phone_guide layout, which holds eighteen required views under a
 * ConstraintLayout root. These include text views, images, shaped containers from the WPTShape
 * widget set, a NestedScrollView and an EmailGuideHeaderView. inflate creates the view tree and
 * passes its root to bind, which resolves each ID in declaration order. Only when all eighteen
 * lookups succeed does bind build the instance through the private constructor. Any absent ID
 * stops binding with a NullPointerException that names it, so no instance ever exists with a null
 * field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.EmailGuideHeaderView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityPhoneGuideBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, while the child fields are public final
   * and are set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emailClose;

  @NonNull
  public final WPTShapeConstraintLayout emailContainer;

  @NonNull
  public final ImageView emailCountrySelectIv;

  @NonNull
  public final TextView emailCountrySelectTv;

  @NonNull
  public final WPTShapeLinearLayout emailGuideContainer;

  @NonNull
  public final LinearLayout emailGuideCountry;

  @NonNull
  public final TextView emailGuideDes;

  @NonNull
  public final WPTShapeEditText emailGuideEmail;

  /**
   * EmailGuideHeaderView comes from the client widgets package. The layout element with this ID
   * must be that class, or the typed lookup in bind fails.
   */
  @NonNull
  public final EmailGuideHeaderView emailGuideHeader;

  @NonNull
  public final TextView emailGuideLater;

  @NonNull
  public final FrameLayout emailGuideLaterContainer;

  @NonNull
  public final TextView emailGuideOptional;

  @NonNull
  public final ImageView emailGuideOptionalCb;

  @NonNull
  public final TextView emailGuidePrivate;

  @NonNull
  public final WPTShapeTextView emailGuideSubmit;

  @NonNull
  public final NestedScrollView emailGuideSv;

  @NonNull
  public final TextView emailGuideTip;

  @NonNull
  public final TextView emailGuideTitleTip;

  @NonNull
  public static ActivityPhoneGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent. Use the
    // three-argument overload when the view will live inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Adding the root by hand
    // afterwards keeps the returned view as the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_phone_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind. Swapping
   * two arguments of the same type, such as the many TextViews, would still compile but would bind
   * the wrong views.
   */
  private ActivityPhoneGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emailClose, @NonNull WPTShapeConstraintLayout emailContainer,
      @NonNull ImageView emailCountrySelectIv, @NonNull TextView emailCountrySelectTv,
      @NonNull WPTShapeLinearLayout emailGuideContainer, @NonNull LinearLayout emailGuideCountry,
      @NonNull TextView emailGuideDes, @NonNull WPTShapeEditText emailGuideEmail,
      @NonNull EmailGuideHeaderView emailGuideHeader, @NonNull TextView emailGuideLater,
      @NonNull FrameLayout emailGuideLaterContainer, @NonNull TextView emailGuideOptional,
      @NonNull ImageView emailGuideOptionalCb, @NonNull TextView emailGuidePrivate,
      @NonNull WPTShapeTextView emailGuideSubmit, @NonNull NestedScrollView emailGuideSv,
      @NonNull TextView emailGuideTip, @NonNull TextView emailGuideTitleTip) {
    this.rootView = rootView;
    this.emailClose = emailClose;
    this.emailContainer = emailContainer;
    this.emailCountrySelectIv = emailCountrySelectIv;
    this.emailCountrySelectTv = emailCountrySelectTv;
    this.emailGuideContainer = emailGuideContainer;
    this.emailGuideCountry = emailGuideCountry;
    this.emailGuideDes = emailGuideDes;
    this.emailGuideEmail = emailGuideEmail;
    this.emailGuideHeader = emailGuideHeader;
    this.emailGuideLater = emailGuideLater;
    this.emailGuideLaterContainer = emailGuideLaterContainer;
    this.emailGuideOptional = emailGuideOptional;
    this.emailGuideOptionalCb = emailGuideOptionalCb;
    this.emailGuidePrivate = emailGuidePrivate;
    this.emailGuideSubmit = emailGuideSubmit;
    this.emailGuideSv = emailGuideSv;
    this.emailGuideTip = emailGuideTip;
    this.emailGuideTitleTip = emailGuideTitleTip;
  }

  @NonNull
  public static ActivityPhoneGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so breaking out of this block leaves it at the first
    // missing view. If both emailClose and emailGuideTip are missing, the error names emailClose.
    missingId: {
      id = R.id.emailClose;
      // The lookup searches the views below rootView and does not match the root itself, so every
      // ID here must belong to a descendant.
      AppCompatImageView emailClose = ViewBindings.findChildViewById(rootView, id);
      if (emailClose == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      WPTShapeConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailCountrySelectIv;
      ImageView emailCountrySelectIv = ViewBindings.findChildViewById(rootView, id);
      if (emailCountrySelectIv == null) {
        break missingId;
      }

      id = R.id.emailCountrySelectTv;
      TextView emailCountrySelectTv = ViewBindings.findChildViewById(rootView, id);
      if (emailCountrySelectTv == null) {
        break missingId;
      }

      id = R.id.emailGuideContainer;
      WPTShapeLinearLayout emailGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideContainer == null) {
        break missingId;
      }

      id = R.id.emailGuideCountry;
      // emailGuideCountry is a plain LinearLayout, while emailGuideContainer above is a
      // WPTShapeLinearLayout. Each lookup's declared type must match the layout element for that
      // ID.
      LinearLayout emailGuideCountry = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideCountry == null) {
        break missingId;
      }

      id = R.id.emailGuideDes;
      TextView emailGuideDes = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideDes == null) {
        break missingId;
      }

      id = R.id.emailGuideEmail;
      WPTShapeEditText emailGuideEmail = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideEmail == null) {
        break missingId;
      }

      id = R.id.emailGuideHeader;
      EmailGuideHeaderView emailGuideHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideHeader == null) {
        break missingId;
      }

      id = R.id.emailGuideLater;
      TextView emailGuideLater = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideLater == null) {
        break missingId;
      }

      id = R.id.emailGuideLaterContainer;
      FrameLayout emailGuideLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideLaterContainer == null) {
        break missingId;
      }

      id = R.id.emailGuideOptional;
      TextView emailGuideOptional = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideOptional == null) {
        break missingId;
      }

      id = R.id.emailGuideOptionalCb;
      ImageView emailGuideOptionalCb = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideOptionalCb == null) {
        break missingId;
      }

      id = R.id.emailGuidePrivate;
      TextView emailGuidePrivate = ViewBindings.findChildViewById(rootView, id);
      if (emailGuidePrivate == null) {
        break missingId;
      }

      id = R.id.emailGuideSubmit;
      // Declaring the type as WPTShapeTextView gives callers that class's API directly on the
      // field, without casting.
      WPTShapeTextView emailGuideSubmit = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideSubmit == null) {
        break missingId;
      }

      id = R.id.emailGuideSv;
      NestedScrollView emailGuideSv = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideSv == null) {
        break missingId;
      }

      id = R.id.emailGuideTip;
      TextView emailGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideTip == null) {
        break missingId;
      }

      id = R.id.emailGuideTitleTip;
      TextView emailGuideTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideTitleTip == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passes. A root that is not a
      // ConstraintLayout therefore surfaces here as a ClassCastException rather than as a
      // missing-ID error.
      return new ActivityPhoneGuideBinding((ConstraintLayout) rootView, emailClose, emailContainer,
          emailCountrySelectIv, emailCountrySelectTv, emailGuideContainer, emailGuideCountry,
          emailGuideDes, emailGuideEmail, emailGuideHeader, emailGuideLater,
          emailGuideLaterContainer, emailGuideOptional, emailGuideOptionalCb, emailGuidePrivate,
          emailGuideSubmit, emailGuideSv, emailGuideTip, emailGuideTitleTip);
    }
    // getResourceName turns the numeric ID into its full resource name in the form
    // package:type/entry, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
