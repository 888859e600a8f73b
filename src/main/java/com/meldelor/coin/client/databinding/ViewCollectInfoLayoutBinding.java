/*
 * Keeps typed references to the eighteen views of the view_collect_info_layout layout, among them
 * a ConstraintLayout Barrier, four plain View separators and several LinearLayout rows with their
 * text views. inflate adds the layout's views directly into a non-null parent and binds against
 * that parent, so the parent itself is the root. bind resolves each id in a fixed order and either
 * hands all eighteen views to the private constructor or throws a NullPointerException naming the
 * first id it could not find. The fields are final, so a binding never changes after bind returns.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCollectInfoLayoutBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent rather than a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a View subclass, so it is found by id just like the visible views, and a missing
   * barrier fails bind like any other view.
   */
  @NonNull
  public final Barrier barrierCollectMark;

  @NonNull
  public final TextView collectMark;

  @NonNull
  public final TextView collectSetData;

  @NonNull
  public final LinearLayout editCollectView;

  @NonNull
  public final RoundedImageView ivPicture;

  /**
   * Typed as plain View, so only View methods are available on the four separators without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llGradeRoot;

  @NonNull
  public final LinearLayout llKindRoot;

  @NonNull
  public final LinearLayout llValueRoot;

  @NonNull
  public final ImageView markArrow;

  @NonNull
  public final TextView tvGradeValue;

  @NonNull
  public final TextView tvKindValue;

  @NonNull
  public final WPTShapeTextView tvPictureNum;

  @NonNull
  public final TextView tvValueValue;

  @NonNull
  public final LinearLayout valueRoot;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once every view
   * has been found.
   */
  private ViewCollectInfoLayoutBinding(@NonNull View rootView, @NonNull Barrier barrierCollectMark,
      @NonNull TextView collectMark, @NonNull TextView collectSetData,
      @NonNull LinearLayout editCollectView, @NonNull RoundedImageView ivPicture,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout llGradeRoot, @NonNull LinearLayout llKindRoot,
      @NonNull LinearLayout llValueRoot, @NonNull ImageView markArrow,
      @NonNull TextView tvGradeValue, @NonNull TextView tvKindValue,
      @NonNull WPTShapeTextView tvPictureNum, @NonNull TextView tvValueValue,
      @NonNull LinearLayout valueRoot) {
    this.rootView = rootView;
    this.barrierCollectMark = barrierCollectMark;
    this.collectMark = collectMark;
    this.collectSetData = collectSetData;
    this.editCollectView = editCollectView;
    this.ivPicture = ivPicture;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llGradeRoot = llGradeRoot;
    this.llKindRoot = llKindRoot;
    this.llValueRoot = llValueRoot;
    this.markArrow = markArrow;
    this.tvGradeValue = tvGradeValue;
    this.tvKindValue = tvKindValue;
    this.tvPictureNum = tvPictureNum;
    this.tvValueValue = tvValueValue;
    this.valueRoot = valueRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views to parent through the two-argument inflate, then searches parent
   * for them; parent must be non-null.
   */
  @NonNull
  public static ViewCollectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with message "parent" before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_collect_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollectInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error message after a break names exactly the
    // view that was missing.
    int id;
    // Any break leaves this block and reaches the throw; the only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.barrierCollectMark;
      // findChildViewById is generic, so the value is cast to Barrier on assignment; a view with
      // this id but of a different class would fail with a ClassCastException here rather than a
      // NullPointerException.
      Barrier barrierCollectMark = ViewBindings.findChildViewById(rootView, id);
      if (barrierCollectMark == null) {
        break missingId;
      }

      id = R.id.collectMark;
      TextView collectMark = ViewBindings.findChildViewById(rootView, id);
      if (collectMark == null) {
        break missingId;
      }

      id = R.id.collectSetData;
      TextView collectSetData = ViewBindings.findChildViewById(rootView, id);
      if (collectSetData == null) {
        break missingId;
      }

      id = R.id.editCollectView;
      LinearLayout editCollectView = ViewBindings.findChildViewById(rootView, id);
      if (editCollectView == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The separators are declared as View, so any view class carrying these ids is accepted
      // without a cast failure.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.llGradeRoot;
      LinearLayout llGradeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGradeRoot == null) {
        break missingId;
      }

      id = R.id.llKindRoot;
      LinearLayout llKindRoot = ViewBindings.findChildViewById(rootView, id);
      if (llKindRoot == null) {
        break missingId;
      }

      id = R.id.llValueRoot;
      LinearLayout llValueRoot = ViewBindings.findChildViewById(rootView, id);
      if (llValueRoot == null) {
        break missingId;
      }

      id = R.id.markArrow;
      ImageView markArrow = ViewBindings.findChildViewById(rootView, id);
      if (markArrow == null) {
        break missingId;
      }

      id = R.id.tvGradeValue;
      TextView tvGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeValue == null) {
        break missingId;
      }

      id = R.id.tvKindValue;
      TextView tvKindValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKindValue == null) {
        break missingId;
      }

      id = R.id.tvPictureNum;
      WPTShapeTextView tvPictureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureNum == null) {
        break missingId;
      }

      id = R.id.tvValueValue;
      TextView tvValueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValueValue == null) {
        break missingId;
      }

      id = R.id.valueRoot;
      LinearLayout valueRoot = ViewBindings.findChildViewById(rootView, id);
      if (valueRoot == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the arguments follow the
      // constructor's parameter order.
      return new ViewCollectInfoLayoutBinding(rootView, barrierCollectMark, collectMark,
          collectSetData, editCollectView, ivPicture, line1, line2, line3, line4, llGradeRoot,
          llKindRoot, llValueRoot, markArrow, tvGradeValue, tvKindValue, tvPictureNum,
          tvValueValue, valueRoot);
    }
    // When several views are missing, only the first in lookup order is named; with both
    // tvKindValue and valueRoot absent, the message names tvKindValue, formatted by
    // getResourceName as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
