/*
 * Binds the user-merge screen layout: a loading ImageView, a title-bar LinearLayout and two tip
 * TextViews under a ConstraintLayout root. inflate inflates R.layout.activity_user_merge and
 * passes the root to bind, which resolves the four ids in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityUserMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TextView tvTipsSubTitle;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Only bind calls this, after all four lookups succeeded, so no argument is null.
   */
  private ActivityUserMergeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llTitleBar, @NonNull TextView tvTipsSubTitle,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llTitleBar = llTitleBar;
    this.tvTipsSubTitle = tvTipsSubTitle;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the root matching layout params, while attachment is done only by
   * addView when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ActivityUserMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_user_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, for example, a missing tvTipsTitle leaves id as
      // R.id.tvTipsTitle when the block is left.
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tvTipsSubTitle;
      TextView tvTipsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityUserMergeBinding((ConstraintLayout) rootView, ivLoading, llTitleBar,
          tvTipsSubTitle, tvTipsTitle);
    }
    // Reached only through a break; the exception names only the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
