/*
 * Gives typed access to the four required children of the activity_new_guide_v2 layout: a
 * WPTShapeConstraintLayout button, two ImageViews and a TextView under a ConstraintLayout root.
 * inflate creates the tree, then bind resolves each ID in declaration order and passes all four
 * views to the private constructor. The instance is built only after every lookup has succeeded.
 * Any absent ID stops binding with a NullPointerException that carries that ID's resource name.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ActivityNewGuideV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout btnContinue;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivGuideCenter;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public static ActivityNewGuideV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the parent's layout
    // params while letting bind run on the inflated root alone. attachToParent true needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_new_guide_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityNewGuideV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout btnContinue, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivGuideCenter, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivAppLogo = ivAppLogo;
    this.ivGuideCenter = ivGuideCenter;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static ActivityNewGuideV2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break from this block reports the exact view that
    // was missing. If both ImageViews are absent, ivAppLogo is named because it is checked first.
    missingId: {
      id = R.id.btnContinue;
      // ViewBindings.findChildViewById returns the found view cast to the declared type. An ID attached to a view
      // of a different class would fail with a cast error at this point.
      WPTShapeConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivGuideCenter;
      ImageView ivGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideCenter == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ActivityNewGuideV2Binding((ConstraintLayout) rootView, btnContinue, ivAppLogo,
          ivGuideCenter, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
