/*
 * Binds a layout inflated straight into a parent that the caller supplies, and exposes thirteen
 * required children: an edit frame, a shape text view and eleven TextViews, several of them in
 * Left/Right pairs. inflate adds the layout's views to the parent and hands that parent to bind as
 * the root. bind then resolves every child in a fixed order and builds the binding only if none is
 * missing. If any lookup fails, no binding is built and the exception names the first missing ID.
 * Since the root is the caller's parent, getRoot returns that parent and not a view created here.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionCollectSetInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeFrameLayout flCollectEdit;

  @NonNull
  public final TextView tvCollectDateLeft;

  @NonNull
  public final TextView tvCollectDateRight;

  @NonNull
  public final TextView tvCollectEdit;

  @NonNull
  public final TextView tvCollectGrade;

  /**
   * Unlike its TextView neighbours, this one is typed WPTShapeTextView. The generic lookup in bind
   * casts to this type, so the layout must hold that class under tvCollectGradeXf.
   */
  @NonNull
  public final WPTShapeTextView tvCollectGradeXf;

  @NonNull
  public final TextView tvCollectSetLeft;

  @NonNull
  public final TextView tvCollectSetRight;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvCollectValueLeft;

  @NonNull
  public final TextView tvCollectValueRight;

  @NonNull
  public final TextView tvEditionCollect;

  @NonNull
  public final TextView tvVersionAliasCollect;

  private ActivityCoinRecognitionCollectSetInfoBinding(@NonNull View rootView,
      @NonNull WPTShapeFrameLayout flCollectEdit, @NonNull TextView tvCollectDateLeft,
      @NonNull TextView tvCollectDateRight, @NonNull TextView tvCollectEdit,
      @NonNull TextView tvCollectGrade, @NonNull WPTShapeTextView tvCollectGradeXf,
      @NonNull TextView tvCollectSetLeft, @NonNull TextView tvCollectSetRight,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvCollectValueLeft,
      @NonNull TextView tvCollectValueRight, @NonNull TextView tvEditionCollect,
      @NonNull TextView tvVersionAliasCollect) {
    this.rootView = rootView;
    this.flCollectEdit = flCollectEdit;
    this.tvCollectDateLeft = tvCollectDateLeft;
    this.tvCollectDateRight = tvCollectDateRight;
    this.tvCollectEdit = tvCollectEdit;
    this.tvCollectGrade = tvCollectGrade;
    this.tvCollectGradeXf = tvCollectGradeXf;
    this.tvCollectSetLeft = tvCollectSetLeft;
    this.tvCollectSetRight = tvCollectSetRight;
    this.tvCollectTitle = tvCollectTitle;
    this.tvCollectValueLeft = tvCollectValueLeft;
    this.tvCollectValueRight = tvCollectValueRight;
    this.tvEditionCollect = tvEditionCollect;
    this.tvVersionAliasCollect = tvVersionAliasCollect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionCollectSetInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent". Without this check, inflation and bind
    // would have no root to work from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the layout's views to parent. The
    // returned view is ignored because bind searches parent itself.
    inflater.inflate(R.layout.activity_coin_recognition_collect_set_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionCollectSetInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Children are checked in the order declared, and the first miss ends the search. For example,
    // if tvCollectGrade is absent, the first four lookups succeed, id is left at
    // R.id.tvCollectGrade, and the remaining eight children are never searched.
    missingId: {
      id = R.id.flCollectEdit;
      // findChildViewById infers its return type from this declaration, so a view of another class
      // under flCollectEdit throws ClassCastException here rather than returning null.
      WPTShapeFrameLayout flCollectEdit = ViewBindings.findChildViewById(rootView, id);
      if (flCollectEdit == null) {
        break missingId;
      }

      id = R.id.tvCollectDateLeft;
      TextView tvCollectDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDateLeft == null) {
        break missingId;
      }

      id = R.id.tvCollectDateRight;
      TextView tvCollectDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDateRight == null) {
        break missingId;
      }

      id = R.id.tvCollectEdit;
      TextView tvCollectEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectEdit == null) {
        break missingId;
      }

      id = R.id.tvCollectGrade;
      TextView tvCollectGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectGrade == null) {
        break missingId;
      }

      id = R.id.tvCollectGradeXf;
      WPTShapeTextView tvCollectGradeXf = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectGradeXf == null) {
        break missingId;
      }

      id = R.id.tvCollectSetLeft;
      TextView tvCollectSetLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSetLeft == null) {
        break missingId;
      }

      id = R.id.tvCollectSetRight;
      TextView tvCollectSetRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSetRight == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectValueLeft;
      TextView tvCollectValueLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectValueLeft == null) {
        break missingId;
      }

      id = R.id.tvCollectValueRight;
      TextView tvCollectValueRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectValueRight == null) {
        break missingId;
      }

      id = R.id.tvEditionCollect;
      TextView tvEditionCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvEditionCollect == null) {
        break missingId;
      }

      id = R.id.tvVersionAliasCollect;
      TextView tvVersionAliasCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionAliasCollect == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have returned views. The argument order must match
      // the constructor's parameter order, since many parameters share the TextView type and a
      // swap would still compile.
      return new ActivityCoinRecognitionCollectSetInfoBinding(rootView, flCollectEdit, tvCollectDateLeft,
          tvCollectDateRight, tvCollectEdit, tvCollectGrade, tvCollectGradeXf, tvCollectSetLeft,
          tvCollectSetRight, tvCollectTitle, tvCollectValueLeft, tvCollectValueRight, tvEditionCollect,
          tvVersionAliasCollect);
    }
    // id still holds the ID that failed the lookup. getResourceName turns that int into its
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
