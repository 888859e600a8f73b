/*
 * Keeps typed references to the eleven views of the view_collect_3d_vr layout so callers can reach
 * them without repeated lookups. inflate adds the layout's views straight into a caller-supplied
 * parent and then passes that parent to bind, so the parent becomes the binding's root. bind looks
 * up each required id under the root in a fixed order. It either builds the binding from all
 * eleven views or throws, naming the first id it could not find. Every field is final and set once
 * in the private constructor.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewCollect3dVrBinding implements ViewBinding {
  /**
   * Whatever view was handed to bind; for a binding built by inflate this is the caller's parent
   * ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout vr3DContainer;

  @NonNull
  public final WPTShapeTextView vr3DCreateBtn;

  @NonNull
  public final WPTShapeConstraintLayout vr3DCreateView;

  @NonNull
  public final WPTShapeTextView vr3DCreating;

  @NonNull
  public final WPTShapeConstraintLayout vr3DCreatingView;

  @NonNull
  public final LottieAnimationView vr3DLottie;

  @NonNull
  public final ImageView vr3DPlaceHold;

  @NonNull
  public final ImageView vr3DRefresh;

  @NonNull
  public final WPTShapeTextView vr3DTimeTip;

  @NonNull
  public final TextView vr3DTitle;

  @NonNull
  public final WPTShapeFrameLayout vr3DWebViewContainer;

  /**
   * Only called from bind after every lookup returned a view, so no argument is ever null here.
   */
  private ViewCollect3dVrBinding(@NonNull View rootView, @NonNull ConstraintLayout vr3DContainer,
      @NonNull WPTShapeTextView vr3DCreateBtn, @NonNull WPTShapeConstraintLayout vr3DCreateView,
      @NonNull WPTShapeTextView vr3DCreating, @NonNull WPTShapeConstraintLayout vr3DCreatingView,
      @NonNull LottieAnimationView vr3DLottie, @NonNull ImageView vr3DPlaceHold,
      @NonNull ImageView vr3DRefresh, @NonNull WPTShapeTextView vr3DTimeTip,
      @NonNull TextView vr3DTitle, @NonNull WPTShapeFrameLayout vr3DWebViewContainer) {
    this.rootView = rootView;
    this.vr3DContainer = vr3DContainer;
    this.vr3DCreateBtn = vr3DCreateBtn;
    this.vr3DCreateView = vr3DCreateView;
    this.vr3DCreating = vr3DCreating;
    this.vr3DCreatingView = vr3DCreatingView;
    this.vr3DLottie = vr3DLottie;
    this.vr3DPlaceHold = vr3DPlaceHold;
    this.vr3DRefresh = vr3DRefresh;
    this.vr3DTimeTip = vr3DTimeTip;
    this.vr3DTitle = vr3DTitle;
    this.vr3DWebViewContainer = vr3DWebViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, and bind then
   * searches that same parent, so the returned binding's root is the caller's own container.
   */
  @NonNull
  public static ViewCollect3dVrBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens, rather than letting a
    // null reach the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_collect_3d_vr, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollect3dVrBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id of the view that
    // was missing.
    int id;
    // A failed lookup breaks out to the throw below; the block can only end normally through its
    // return, so reaching the throw always means some view was absent.
    missingId: {
      id = R.id.vr3DContainer;
      // The result is null when no view with this id exists beneath rootView, and each null check
      // below works the same way.
      ConstraintLayout vr3DContainer = ViewBindings.findChildViewById(rootView, id);
      if (vr3DContainer == null) {
        break missingId;
      }

      id = R.id.vr3DCreateBtn;
      WPTShapeTextView vr3DCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (vr3DCreateBtn == null) {
        break missingId;
      }

      id = R.id.vr3DCreateView;
      WPTShapeConstraintLayout vr3DCreateView = ViewBindings.findChildViewById(rootView, id);
      if (vr3DCreateView == null) {
        break missingId;
      }

      id = R.id.vr3DCreating;
      WPTShapeTextView vr3DCreating = ViewBindings.findChildViewById(rootView, id);
      if (vr3DCreating == null) {
        break missingId;
      }

      id = R.id.vr3DCreatingView;
      WPTShapeConstraintLayout vr3DCreatingView = ViewBindings.findChildViewById(rootView, id);
      if (vr3DCreatingView == null) {
        break missingId;
      }

      id = R.id.vr3DLottie;
      LottieAnimationView vr3DLottie = ViewBindings.findChildViewById(rootView, id);
      if (vr3DLottie == null) {
        break missingId;
      }

      id = R.id.vr3DPlaceHold;
      ImageView vr3DPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (vr3DPlaceHold == null) {
        break missingId;
      }

      id = R.id.vr3DRefresh;
      ImageView vr3DRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vr3DRefresh == null) {
        break missingId;
      }

      id = R.id.vr3DTimeTip;
      WPTShapeTextView vr3DTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (vr3DTimeTip == null) {
        break missingId;
      }

      id = R.id.vr3DTitle;
      TextView vr3DTitle = ViewBindings.findChildViewById(rootView, id);
      if (vr3DTitle == null) {
        break missingId;
      }

      id = R.id.vr3DWebViewContainer;
      WPTShapeFrameLayout vr3DWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (vr3DWebViewContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, in the same order as the constructor's
      // parameters.
      return new ViewCollect3dVrBinding(rootView, vr3DContainer, vr3DCreateBtn, vr3DCreateView,
          vr3DCreating, vr3DCreatingView, vr3DLottie, vr3DPlaceHold, vr3DRefresh, vr3DTimeTip,
          vr3DTitle, vr3DWebViewContainer);
    }
    // Only the first gap in lookup order is reported: if vr3DRefresh and vr3DTitle were both
    // absent, the loop stops at vr3DRefresh and the message names that id, formatted by
    // getResourceName as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
