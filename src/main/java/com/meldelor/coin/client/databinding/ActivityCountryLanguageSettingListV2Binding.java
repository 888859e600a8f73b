/*
 * Holds typed references to the views of the second country and language setting list layout,
 * which adds a done icon, a skeleton placeholder and a native ad container holding a shadowed
 * frame. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or by calling bind directly on an inflated root. bind finds eight required children in
 * turn and stops at the first one that is absent, throwing an exception that names it. The
 * constructor only stores what bind found, so each public field is non-null for the life of the
 * instance.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.skeletonlayout.SkeletonLayout;
import com.lihang.ShadowLayout;

public final class ActivityCountryLanguageSettingListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ShadowLayout slNativeAdContainer;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvLanguage;

  private ActivityCountryLanguageSettingListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDone, @NonNull ConstraintLayout llTitle,
      @NonNull FrameLayout nativeAdContainer, @NonNull RecyclerView rvLanguage,
      @NonNull SkeletonLayout skeletonLayout, @NonNull ShadowLayout slNativeAdContainer,
      @NonNull View statusBarSpan, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.llTitle = llTitle;
    this.nativeAdContainer = nativeAdContainer;
    this.rvLanguage = rvLanguage;
    this.skeletonLayout = skeletonLayout;
    this.slNativeAdContainer = slNativeAdContainer;
    this.statusBarSpan = statusBarSpan;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryLanguageSettingListV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryLanguageSettingListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching is done by addView below. This avoids the
    // inflater returning the parent instead of the inflated root. A null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_country_language_setting_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryLanguageSettingListV2Binding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it is made, so the code after the labeled block knows
    // which view was missing.
    int id;
    // Every failed check breaks out of this block; only a full set of views reaches the return
    // inside it.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing the one
      // reported is the alphabetically first, ivDone before llTitle.
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      // findChildViewById returns whatever type the assignment asks for. If the view with this ID
      // is not a SkeletonLayout, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.slNativeAdContainer;
      ShadowLayout slNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (slNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityCountryLanguageSettingListV2Binding((ConstraintLayout) rootView, ivDone,
          llTitle, nativeAdContainer, rvLanguage, skeletonLayout, slNativeAdContainer, statusBarSpan,
          tvLanguage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
