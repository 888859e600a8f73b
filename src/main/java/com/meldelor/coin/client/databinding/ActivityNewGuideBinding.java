/*
 * Binds the activity_new_guide layout, whose ConstraintLayout root must contain a ViewPager2 with
 * the ID viewPage2. inflate builds the view tree and calls bind, which finds the pager and wraps
 * the root and the pager in an instance through the private constructor. When the pager is absent,
 * bind throws a NullPointerException that carries the pager's resource name instead.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;

public final class ActivityNewGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPage2;

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_guide, parent, false);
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

  private ActivityNewGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.viewPage2 = viewPage2;
  }

  @NonNull
  public static ActivityNewGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the ConstraintLayout root. Any other root
      // type fails here with a ClassCastException, even when the pager was found.
      return new ActivityNewGuideBinding((ConstraintLayout) rootView, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
