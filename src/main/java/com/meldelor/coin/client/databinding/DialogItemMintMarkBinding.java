/*
 * Binds R.layout.dialog_item_mint_mark, a ScrollView root, to twenty typed child views that are
 * fixed at construction. inflate builds the tree and hands its root to bind. bind looks the twenty
 * ids up one by one in declaration order and builds the binding only when every one is found.
 * Otherwise it throws with the first absent id. Three view types are used: TextView,
 * ConstraintLayout and one ImageView, and the field names alone do not show which type a given id
 * has.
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

public final class DialogItemMintMarkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cl51;

  @NonNull
  public final TextView cl52;

  /**
   * cl6, cl7, cl8 and cl9 are ConstraintLayouts, while cl51, cl52 and the cl71 to cl92 fields are
   * TextViews; a change of type in the layout must be matched here and in bind.
   */
  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final TextView cl71;

  @NonNull
  public final TextView cl72;

  @NonNull
  public final ConstraintLayout cl8;

  @NonNull
  public final TextView cl81;

  @NonNull
  public final TextView cl82;

  @NonNull
  public final ConstraintLayout cl9;

  @NonNull
  public final TextView cl91;

  @NonNull
  public final TextView cl92;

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

  @NonNull
  public final TextView tvDes5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order and bind passes them in lookup order. With sixteen
   * TextView-or-ConstraintLayout arguments, swapping two of the same type would still compile and
   * bind the wrong views.
   */
  private DialogItemMintMarkBinding(@NonNull ScrollView rootView, @NonNull TextView cl51,
      @NonNull TextView cl52, @NonNull ConstraintLayout cl6, @NonNull ConstraintLayout cl7,
      @NonNull TextView cl71, @NonNull TextView cl72, @NonNull ConstraintLayout cl8,
      @NonNull TextView cl81, @NonNull TextView cl82, @NonNull ConstraintLayout cl9,
      @NonNull TextView cl91, @NonNull TextView cl92, @NonNull ConstraintLayout clMintMark,
      @NonNull ImageView ivBg, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull TextView tvDes3, @NonNull TextView tvDes4, @NonNull TextView tvDes5,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl51 = cl51;
    this.cl52 = cl52;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.cl71 = cl71;
    this.cl72 = cl72;
    this.cl8 = cl8;
    this.cl81 = cl81;
    this.cl82 = cl82;
    this.cl9 = cl9;
    this.cl91 = cl91;
    this.cl92 = cl92;
    this.clMintMark = clMintMark;
    this.ivBg = ivBg;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDes4 = tvDes4;
    this.tvDes5 = tvDes5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemMintMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemMintMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root instead of the parent, so bind
    // gets the right view.
    View root = inflater.inflate(R.layout.dialog_item_mint_mark, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemMintMarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // This lookup order decides which id is reported when several views are absent.
      id = R.id.cl51;
      TextView cl51 = ViewBindings.findChildViewById(rootView, id);
      if (cl51 == null) {
        break missingId;
      }

      id = R.id.cl52;
      TextView cl52 = ViewBindings.findChildViewById(rootView, id);
      if (cl52 == null) {
        break missingId;
      }

      id = R.id.cl6;
      // The lookup result is assigned to a ConstraintLayout variable. A view with id cl6 of
      // another type throws ClassCastException rather than the missing-view error, and the same
      // holds for every typed lookup below.
      ConstraintLayout cl6 = ViewBindings.findChildViewById(rootView, id);
      if (cl6 == null) {
        break missingId;
      }

      id = R.id.cl7;
      ConstraintLayout cl7 = ViewBindings.findChildViewById(rootView, id);
      if (cl7 == null) {
        break missingId;
      }

      id = R.id.cl71;
      TextView cl71 = ViewBindings.findChildViewById(rootView, id);
      if (cl71 == null) {
        break missingId;
      }

      id = R.id.cl72;
      TextView cl72 = ViewBindings.findChildViewById(rootView, id);
      if (cl72 == null) {
        break missingId;
      }

      id = R.id.cl8;
      ConstraintLayout cl8 = ViewBindings.findChildViewById(rootView, id);
      if (cl8 == null) {
        break missingId;
      }

      id = R.id.cl81;
      TextView cl81 = ViewBindings.findChildViewById(rootView, id);
      if (cl81 == null) {
        break missingId;
      }

      id = R.id.cl82;
      TextView cl82 = ViewBindings.findChildViewById(rootView, id);
      if (cl82 == null) {
        break missingId;
      }

      id = R.id.cl9;
      ConstraintLayout cl9 = ViewBindings.findChildViewById(rootView, id);
      if (cl9 == null) {
        break missingId;
      }

      id = R.id.cl91;
      TextView cl91 = ViewBindings.findChildViewById(rootView, id);
      if (cl91 == null) {
        break missingId;
      }

      id = R.id.cl92;
      TextView cl92 = ViewBindings.findChildViewById(rootView, id);
      if (cl92 == null) {
        break missingId;
      }

      id = R.id.clMintMark;
      ConstraintLayout clMintMark = ViewBindings.findChildViewById(rootView, id);
      if (clMintMark == null) {
        break missingId;
      }

      id = R.id.ivBg;
      // The only ImageView among the twenty lookups.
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

      id = R.id.tvDes5;
      TextView tvDes5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all twenty lookups pass, so a root of another type
      // fails here and not earlier.
      return new DialogItemMintMarkBinding((ScrollView) rootView, cl51, cl52, cl6, cl7, cl71, cl72,
          cl8, cl81, cl82, cl9, cl91, cl92, clMintMark, ivBg, tvDes1, tvDes2, tvDes3, tvDes4, tvDes5,
          tvTitle);
    }
    // If tvDes5 and tvTitle are both absent, the nineteenth lookup breaks first with id set to
    // R.id.tvDes5, and tvTitle is never checked, so the message names tvDes5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
