/*
 * Exposes the widgets of the R.layout.activity_collect_sell_edit layout as typed final fields, so
 * callers need no findViewById of their own. inflate builds the view tree and hands its root to
 * bind. bind looks up thirteen required children in a fixed order, stops at the first one that is
 * absent, and otherwise passes them all to the private constructor. The collectSellTitle entry is
 * kept as a nested BaseTitlebarTranBinding rather than a plain view. Because every field is final,
 * an instance always refers to the tree it was built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

public final class ActivityCollectSellEditBinding implements ViewBinding {
  /**
   * This field is private; callers reach it through getRoot, whose return type is narrowed from
   * View to ConstraintLayout so no cast is needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView collectSellBtn;

  @NonNull
  public final TextView collectSellExpectedIncomeTv;

  @NonNull
  public final TextView collectSellFeePriceTv;

  @NonNull
  public final RoundImageView collectSellLogo;

  @NonNull
  public final WPTShapeTextView collectSellLogoNum;

  @NonNull
  public final EditText collectSellPricePostageEt;

  @NonNull
  public final TextView collectSellPriceTv;

  @NonNull
  public final EditText collectSellSalePriceEt;

  @NonNull
  public final TextView collectSellSuggest;

  @NonNull
  public final ImageView collectSellTipsFeeIv;

  @NonNull
  public final TextView collectSellTipsFeeTv;

  /**
   * This field holds the binding object made from the view found under R.id.collectSellTitle, not
   * that view itself; its inner views are reached through this object.
   */
  @NonNull
  public final BaseTitlebarTranBinding collectSellTitle;

  @NonNull
  public final TextView collectSign;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of a built instance is null.
   */
  private ActivityCollectSellEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView collectSellBtn, @NonNull TextView collectSellExpectedIncomeTv,
      @NonNull TextView collectSellFeePriceTv, @NonNull RoundImageView collectSellLogo,
      @NonNull WPTShapeTextView collectSellLogoNum, @NonNull EditText collectSellPricePostageEt,
      @NonNull TextView collectSellPriceTv, @NonNull EditText collectSellSalePriceEt,
      @NonNull TextView collectSellSuggest, @NonNull ImageView collectSellTipsFeeIv,
      @NonNull TextView collectSellTipsFeeTv, @NonNull BaseTitlebarTranBinding collectSellTitle,
      @NonNull TextView collectSign) {
    this.rootView = rootView;
    this.collectSellBtn = collectSellBtn;
    this.collectSellExpectedIncomeTv = collectSellExpectedIncomeTv;
    this.collectSellFeePriceTv = collectSellFeePriceTv;
    this.collectSellLogo = collectSellLogo;
    this.collectSellLogoNum = collectSellLogoNum;
    this.collectSellPricePostageEt = collectSellPricePostageEt;
    this.collectSellPriceTv = collectSellPriceTv;
    this.collectSellSalePriceEt = collectSellSalePriceEt;
    this.collectSellSuggest = collectSellSuggest;
    this.collectSellTipsFeeIv = collectSellTipsFeeIv;
    this.collectSellTipsFeeTv = collectSellTipsFeeTv;
    this.collectSellTitle = collectSellTitle;
    this.collectSign = collectSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCollectSellEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectSellEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root rather than
    // the parent, while the parent still supplies layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collect_sell_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectSellEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break skips the constructor call and falls through to the error path, with id still set
    // to the lookup that failed. For example, if collectSellLogo is absent, the first three
    // lookups succeed, id is R.id.collectSellLogo when the break fires, and the remaining nine
    // lookups never run.
    missingId: {
      id = R.id.collectSellBtn;
      WPTShapeTextView collectSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectSellBtn == null) {
        break missingId;
      }

      id = R.id.collectSellExpectedIncomeTv;
      TextView collectSellExpectedIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (collectSellExpectedIncomeTv == null) {
        break missingId;
      }

      id = R.id.collectSellFeePriceTv;
      TextView collectSellFeePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (collectSellFeePriceTv == null) {
        break missingId;
      }

      id = R.id.collectSellLogo;
      RoundImageView collectSellLogo = ViewBindings.findChildViewById(rootView, id);
      if (collectSellLogo == null) {
        break missingId;
      }

      id = R.id.collectSellLogoNum;
      WPTShapeTextView collectSellLogoNum = ViewBindings.findChildViewById(rootView, id);
      if (collectSellLogoNum == null) {
        break missingId;
      }

      id = R.id.collectSellPricePostageEt;
      EditText collectSellPricePostageEt = ViewBindings.findChildViewById(rootView, id);
      if (collectSellPricePostageEt == null) {
        break missingId;
      }

      id = R.id.collectSellPriceTv;
      TextView collectSellPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (collectSellPriceTv == null) {
        break missingId;
      }

      id = R.id.collectSellSalePriceEt;
      EditText collectSellSalePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (collectSellSalePriceEt == null) {
        break missingId;
      }

      id = R.id.collectSellSuggest;
      TextView collectSellSuggest = ViewBindings.findChildViewById(rootView, id);
      if (collectSellSuggest == null) {
        break missingId;
      }

      id = R.id.collectSellTipsFeeIv;
      ImageView collectSellTipsFeeIv = ViewBindings.findChildViewById(rootView, id);
      if (collectSellTipsFeeIv == null) {
        break missingId;
      }

      id = R.id.collectSellTipsFeeTv;
      TextView collectSellTipsFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (collectSellTipsFeeTv == null) {
        break missingId;
      }

      id = R.id.collectSellTitle;
      // This child is found as a plain View and is handed to BaseTitlebarTranBinding.bind only
      // after the null check, so that call never receives null.
      View collectSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectSellTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_collectSellTitle = BaseTitlebarTranBinding.bind(collectSellTitle);

      id = R.id.collectSign;
      TextView collectSign = ViewBindings.findChildViewById(rootView, id);
      if (collectSign == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityCollectSellEditBinding((ConstraintLayout) rootView, collectSellBtn,
          collectSellExpectedIncomeTv, collectSellFeePriceTv, collectSellLogo, collectSellLogoNum,
          collectSellPricePostageEt, collectSellPriceTv, collectSellSalePriceEt, collectSellSuggest,
          collectSellTipsFeeIv, collectSellTipsFeeTv, binding_collectSellTitle, collectSign);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
