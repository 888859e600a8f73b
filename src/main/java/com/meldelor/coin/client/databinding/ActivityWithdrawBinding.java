/*
 * Binds the activity_withdraw layout, whose LinearLayout root holds fourteen required child views.
 * They are a service panel, wallet price and tip texts, a price RecyclerView, several images, and
 * a submit container with its text. Both inflate overloads end in bind, which looks each id up in
 * a fixed order. It stops at the first one absent with a NullPointerException naming it, and
 * otherwise passes all fourteen to the private constructor. The binding holds only these final
 * references and the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Unlike the other root types in this package, this one is a LinearLayout, so getRoot returns
   * that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final, set once by the constructor, and non-null because bind checks
   * each before constructing.
   */
  @NonNull
  public final WPTShapeConstraintLayout clService;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivServiceSelect;

  @NonNull
  public final ImageView ivWithdrawBg;

  @NonNull
  public final ImageView ivWithdrawPal;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvWalletPrice;

  @NonNull
  public final TextView tvWalletPriceTips;

  @NonNull
  public final TextView tvWalletTips;

  /**
   * Private, so a binding can only be made by bind after all fourteen lookups succeed.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeConstraintLayout clService, @NonNull FrameLayout flSubmit,
      @NonNull ImageView ivService, @NonNull ImageView ivServiceSelect,
      @NonNull ImageView ivWithdrawBg, @NonNull ImageView ivWithdrawPal,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvServiceDesc,
      @NonNull TextView tvServicePrice, @NonNull TextView tvServiceTitle,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvWalletPrice,
      @NonNull TextView tvWalletPriceTips, @NonNull TextView tvWalletTips) {
    this.rootView = rootView;
    this.clService = clService;
    this.flSubmit = flSubmit;
    this.ivService = ivService;
    this.ivServiceSelect = ivServiceSelect;
    this.ivWithdrawBg = ivWithdrawBg;
    this.ivWithdrawPal = ivWithdrawPal;
    this.rvPrice = rvPrice;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServicePrice = tvServicePrice;
    this.tvServiceTitle = tvServiceTitle;
    this.tvSubmit = tvSubmit;
    this.tvWalletPrice = tvWalletPrice;
    this.tvWalletPriceTips = tvWalletPriceTips;
    this.tvWalletTips = tvWalletTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root and bind can cast
    // it. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from activity_withdraw. Every id is searched beneath rootView, and
   * rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it names the missing view. For
      // example, if clService through rvPrice are all found but tvServiceDesc is not, id is left
      // as R.id.tvServiceDesc and the five views after it are never searched.
      id = R.id.clService;
      WPTShapeConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.flSubmit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivServiceSelect;
      ImageView ivServiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceSelect == null) {
        break missingId;
      }

      id = R.id.ivWithdrawBg;
      ImageView ivWithdrawBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawBg == null) {
        break missingId;
      }

      id = R.id.ivWithdrawPal;
      ImageView ivWithdrawPal = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawPal == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceDesc;
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // tvSubmit is looked up under its own id; its presence is checked separately from flSubmit.
      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWalletPrice;
      TextView tvWalletPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPrice == null) {
        break missingId;
      }

      id = R.id.tvWalletPriceTips;
      TextView tvWalletPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPriceTips == null) {
        break missingId;
      }

      id = R.id.tvWalletTips;
      TextView tvWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTips == null) {
        break missingId;
      }

      // The cast runs only after all fourteen views are found, so a wrong root type shows as
      // ClassCastException, not as a missing-view error.
      return new ActivityWithdrawBinding((LinearLayout) rootView, clService, flSubmit, ivService,
          ivServiceSelect, ivWithdrawBg, ivWithdrawPal, rvPrice, tvServiceDesc, tvServicePrice,
          tvServiceTitle, tvSubmit, tvWalletPrice, tvWalletPriceTips, tvWalletTips);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
