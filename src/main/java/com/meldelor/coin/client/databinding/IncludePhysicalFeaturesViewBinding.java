/*
 * Holds typed references to the views of the physical-features layout so callers need no id
 * lookups of their own. Callers either inflate through one of the inflate methods, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up thirteen child views
 * by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. If any lookup returns null it throws instead of building a partial binding, and
 * since every field is final, a binding keeps the views found when it was created.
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

public final class IncludePhysicalFeaturesViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhysicalIcon;

  @NonNull
  public final LinearLayout llPhysical1;

  @NonNull
  public final TextView llPhysical1TvContent;

  @NonNull
  public final LinearLayout llPhysical2;

  @NonNull
  public final TextView llPhysical2TvContent;

  @NonNull
  public final LinearLayout llPhysical3;

  @NonNull
  public final LinearLayout llPhysical31;

  @NonNull
  public final TextView llPhysical31TvContent;

  @NonNull
  public final LinearLayout llPhysical32;

  @NonNull
  public final TextView llPhysical32TvContent;

  @NonNull
  public final TextView tvAncientOne;

  @NonNull
  public final TextView tvAncientThree;

  @NonNull
  public final TextView tvAncientTwo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private IncludePhysicalFeaturesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhysicalIcon, @NonNull LinearLayout llPhysical1,
      @NonNull TextView llPhysical1TvContent, @NonNull LinearLayout llPhysical2,
      @NonNull TextView llPhysical2TvContent, @NonNull LinearLayout llPhysical3,
      @NonNull LinearLayout llPhysical31, @NonNull TextView llPhysical31TvContent,
      @NonNull LinearLayout llPhysical32, @NonNull TextView llPhysical32TvContent,
      @NonNull TextView tvAncientOne, @NonNull TextView tvAncientThree,
      @NonNull TextView tvAncientTwo) {
    this.rootView = rootView;
    this.ivPhysicalIcon = ivPhysicalIcon;
    this.llPhysical1 = llPhysical1;
    this.llPhysical1TvContent = llPhysical1TvContent;
    this.llPhysical2 = llPhysical2;
    this.llPhysical2TvContent = llPhysical2TvContent;
    this.llPhysical3 = llPhysical3;
    this.llPhysical31 = llPhysical31;
    this.llPhysical31TvContent = llPhysical31TvContent;
    this.llPhysical32 = llPhysical32;
    this.llPhysical32TvContent = llPhysical32TvContent;
    this.tvAncientOne = tvAncientOne;
    this.tvAncientThree = tvAncientThree;
    this.tvAncientTwo = tvAncientTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static IncludePhysicalFeaturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used for addView after
   * inflation.
   */
  @NonNull
  public static IncludePhysicalFeaturesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build layout params and returns
    // the layout's own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.include_physical_features_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all thirteen ids, or the cast or the missing-id
   * check fails.
   */
  @NonNull
  public static IncludePhysicalFeaturesViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result that breaks out of this
    // labelled block leaves id naming the missing view. For example, if the icon and llPhysical1
    // are found but llPhysical1TvContent is not, the exception names R.id.llPhysical1TvContent and
    // no later ids are searched.
    missingId: {
      id = R.id.ivPhysicalIcon;
      ImageView ivPhysicalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalIcon == null) {
        break missingId;
      }

      id = R.id.llPhysical1;
      LinearLayout llPhysical1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical1 == null) {
        break missingId;
      }

      id = R.id.llPhysical1TvContent;
      TextView llPhysical1TvContent = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical1TvContent == null) {
        break missingId;
      }

      id = R.id.llPhysical2;
      LinearLayout llPhysical2 = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical2 == null) {
        break missingId;
      }

      id = R.id.llPhysical2TvContent;
      TextView llPhysical2TvContent = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical2TvContent == null) {
        break missingId;
      }

      id = R.id.llPhysical3;
      LinearLayout llPhysical3 = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical3 == null) {
        break missingId;
      }

      id = R.id.llPhysical31;
      LinearLayout llPhysical31 = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical31 == null) {
        break missingId;
      }

      id = R.id.llPhysical31TvContent;
      TextView llPhysical31TvContent = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical31TvContent == null) {
        break missingId;
      }

      id = R.id.llPhysical32;
      LinearLayout llPhysical32 = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical32 == null) {
        break missingId;
      }

      id = R.id.llPhysical32TvContent;
      TextView llPhysical32TvContent = ViewBindings.findChildViewById(rootView, id);
      if (llPhysical32TvContent == null) {
        break missingId;
      }

      id = R.id.tvAncientOne;
      TextView tvAncientOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientOne == null) {
        break missingId;
      }

      id = R.id.tvAncientThree;
      TextView tvAncientThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientThree == null) {
        break missingId;
      }

      id = R.id.tvAncientTwo;
      TextView tvAncientTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; a root of another type throws
      // ClassCastException here.
      return new IncludePhysicalFeaturesViewBinding((ConstraintLayout) rootView, ivPhysicalIcon,
          llPhysical1, llPhysical1TvContent, llPhysical2, llPhysical2TvContent, llPhysical3,
          llPhysical31, llPhysical31TvContent, llPhysical32, llPhysical32TvContent, tvAncientOne,
          tvAncientThree, tvAncientTwo);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
