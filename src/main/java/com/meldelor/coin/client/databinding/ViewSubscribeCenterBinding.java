/*
 * Binds the view_subscribe_center layout, exposing three detail containers, a title image, two
 * RecyclerViews and three text views as typed final fields. Both inflate overloads end in bind.
 * bind looks up the nine children in field order and constructs the binding only when all nine are
 * present. The first absent id stops the search and is reported in a NullPointerException. The
 * root must be a ConstraintLayout because bind casts it, and each binding holds references into
 * one inflated tree only.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewSubscribeCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three detail containers are separate required views, and each must exist under its own id.
   */
  @NonNull
  public final ConstraintLayout detailContainer1;

  @NonNull
  public final ConstraintLayout detailContainer2;

  @NonNull
  public final ConstraintLayout detailContainer3;

  @NonNull
  public final ImageView ivTitle;

  /**
   * rvDetail and rvTop4Detail are distinct lists; nothing here sets their adapters or layout
   * managers, so callers must do that.
   */
  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvTop4Detail;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop4Title;

  /**
   * Only bind calls this constructor, after all nine children passed the null check.
   */
  private ViewSubscribeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailContainer1, @NonNull ConstraintLayout detailContainer2,
      @NonNull ConstraintLayout detailContainer3, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvTop4Detail, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull TextView tvTop4Title) {
    this.rootView = rootView;
    this.detailContainer1 = detailContainer1;
    this.detailContainer2 = detailContainer2;
    this.detailContainer3 = detailContainer3;
    this.ivTitle = ivTitle;
    this.rvDetail = rvDetail;
    this.rvTop4Detail = rvTop4Detail;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvTop4Title = tvTop4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the whole inflated root, not one of the detail containers.
    return rootView;
  }

  @NonNull
  public static ViewSubscribeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without LayoutParams derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; the manual addView below runs only when attachToParent
    // is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_subscribe_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If both tvDes and tvTitle are missing, id
    // ends as R.id.tvDes, because the break happens before tvTitle is tried.
    missingId: {
      id = R.id.detailContainer1;
      // A view of a different class under this id throws ClassCastException on assignment rather
      // than being treated as missing.
      ConstraintLayout detailContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer1 == null) {
        break missingId;
      }

      id = R.id.detailContainer2;
      ConstraintLayout detailContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer2 == null) {
        break missingId;
      }

      id = R.id.detailContainer3;
      ConstraintLayout detailContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer3 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rvTop4Detail;
      RecyclerView rvTop4Detail = ViewBindings.findChildViewById(rootView, id);
      if (rvTop4Detail == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop4Title;
      TextView tvTop4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTop4Title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all nine
      // lookups.
      return new ViewSubscribeCenterBinding((ConstraintLayout) rootView, detailContainer1,
          detailContainer2, detailContainer3, ivTitle, rvDetail, rvTop4Detail, tvDes, tvTitle,
          tvTop4Title);
    }
    // Turns the numeric id into its package:id/name form, so the message shows the view's name and
    // not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
