/*
 * Binds the view_recogniz_header_specifications layout, whose root is a WPTShapeConstraintLayout,
 * and exposes two WPTShapeConstraintLayout containers and six TextViews. Callers get an instance
 * from either inflate overload or from bind on an already inflated view. Every route ends in bind,
 * which resolves eight views by id and passes them to the private constructor. A binding is
 * therefore built only when all eight views are present.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ViewRecognizHeaderSpecificationsBinding implements ViewBinding {
  /**
   * The root is itself a WPTShapeConstraintLayout, so getRoot returns that type instead of plain
   * View.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clCoinNum;

  @NonNull
  public final WPTShapeConstraintLayout clMeltingValue;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinNumDesc;

  @NonNull
  public final TextView tvCoinNumTitle;

  @NonNull
  public final TextView tvMeltingValue;

  @NonNull
  public final TextView tvMeltingValueDesc;

  @NonNull
  public final TextView tvMeltingValueTitle;

  private ViewRecognizHeaderSpecificationsBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clCoinNum,
      @NonNull WPTShapeConstraintLayout clMeltingValue, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCoinNumDesc, @NonNull TextView tvCoinNumTitle,
      @NonNull TextView tvMeltingValue, @NonNull TextView tvMeltingValueDesc,
      @NonNull TextView tvMeltingValueTitle) {
    this.rootView = rootView;
    this.clCoinNum = clCoinNum;
    this.clMeltingValue = clMeltingValue;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinNumDesc = tvCoinNumDesc;
    this.tvCoinNumTitle = tvCoinNumTitle;
    this.tvMeltingValue = tvMeltingValue;
    this.tvMeltingValueDesc = tvMeltingValueDesc;
    this.tvMeltingValueTitle = tvMeltingValueTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecognizHeaderSpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view; with no parent the root later gets default layout params from
    // whichever container it is added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognizHeaderSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means the returned view is
    // always the inflated root, never the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.view_recogniz_header_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecognizHeaderSpecificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The eight lookups run one after another, and the first null breaks out with id still set
      // to that view. For example, a missing tvCoinNum leaves id equal to R.id.tvCoinNum after
      // clCoinNum and clMeltingValue succeeded.
      id = R.id.clCoinNum;
      WPTShapeConstraintLayout clCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (clCoinNum == null) {
        break missingId;
      }

      id = R.id.clMeltingValue;
      WPTShapeConstraintLayout clMeltingValue = ViewBindings.findChildViewById(rootView, id);
      if (clMeltingValue == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvCoinNumDesc;
      TextView tvCoinNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumDesc == null) {
        break missingId;
      }

      id = R.id.tvCoinNumTitle;
      TextView tvCoinNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumTitle == null) {
        break missingId;
      }

      id = R.id.tvMeltingValue;
      TextView tvMeltingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeltingValue == null) {
        break missingId;
      }

      id = R.id.tvMeltingValueDesc;
      TextView tvMeltingValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeltingValueDesc == null) {
        break missingId;
      }

      id = R.id.tvMeltingValueTitle;
      TextView tvMeltingValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeltingValueTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a WPTShapeConstraintLayout.
      return new ViewRecognizHeaderSpecificationsBinding((WPTShapeConstraintLayout) rootView,
          clCoinNum, clMeltingValue, tvCoinNum, tvCoinNumDesc, tvCoinNumTitle, tvMeltingValue,
          tvMeltingValueDesc, tvMeltingValueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name rather than as
    // a null field, so every public field can stay @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
