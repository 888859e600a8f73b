/*
 * Binds R.layout.dialog_item_mark, whose root is a ScrollView, to six typed child views. inflate
 * builds the tree and passes its root to bind. bind finds the views in field order and throws on
 * the first absent one. getRoot returns the ScrollView, while clMintMark is a ConstraintLayout
 * found below it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class DialogItemMarkBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so getRoot's return type differs from the ConstraintLayout-rooted
   * dialog bindings.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clMintMark;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvDes4;

  private DialogItemMarkBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clMintMark,
      @NonNull ImageView ivBg, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull TextView tvDes3, @NonNull TextView tvDes4) {
    this.rootView = rootView;
    this.clMintMark = clMintMark;
    this.ivBg = ivBg;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDes4 = tvDes4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ScrollView root itself, which bind requires; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.dialog_item_mark, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemMarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.clMintMark;
      // The generic lookup is assigned to a ConstraintLayout variable. A view with this id of
      // another type throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout clMintMark = ViewBindings.findChildViewById(rootView, id);
      if (clMintMark == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvDes4;
      TextView tvDes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes4 == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all six lookups
      // passed.
      return new DialogItemMarkBinding((ScrollView) rootView, clMintMark, ivBg, tvDes1, tvDes2,
          tvDes3, tvDes4);
    }
    // Six lookups run in order. If tvDes3 and tvDes4 are both absent, the fifth lookup breaks
    // first, so the message names tvDes3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
