/*
 * Binds the view_recogni_introduct layout, a ConstraintLayout root holding two TextViews, and
 * keeps typed references to them. Either inflate overload creates the layout detached, adds it to
 * a parent if asked, and passes the root to bind, which resolves both views or throws.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewRecogniIntroductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpandIntroduction;

  @NonNull
  public final TextView tvIntroductionContent;

  private ViewRecogniIntroductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpandIntroduction, @NonNull TextView tvIntroductionContent) {
    this.rootView = rootView;
    this.tvExpandIntroduction = tvExpandIntroduction;
    this.tvIntroductionContent = tvIntroductionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecogniIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecogniIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params and returns
    // the inflated root itself; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.view_recogni_introduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecogniIntroductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both ids are missing the error names
      // tvExpandIntroduction, the first one checked.
      id = R.id.tvExpandIntroduction;
      TextView tvExpandIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntroductionContent;
      TextView tvIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new ViewRecogniIntroductBinding((ConstraintLayout) rootView, tvExpandIntroduction,
          tvIntroductionContent);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
