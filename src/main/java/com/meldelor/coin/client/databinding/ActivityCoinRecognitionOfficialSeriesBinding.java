/*
 * Binds ten required children to typed fields: an OfficialCoverView, a ProgressBar and its
 * TextView, a RecyclerView, a WPTShapeTextView, a WPTShapeLinearLayout, two ConstraintLayouts, an
 * ImageView and a description TextView. inflate puts the layout's views into the given parent and
 * binds the parent, so the parent is the binding's root. bind resolves the children one at a time
 * in a fixed order. It either constructs the binding with all ten or throws for the first missing
 * id. The fields are final, so binding a new view tree means calling bind again.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.OfficialCoverView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionOfficialSeriesBinding implements ViewBinding {
  /**
   * rootView is the view given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeTextView popContent;

  @NonNull
  public final RecyclerView seriesChildRv;

  @NonNull
  public final OfficialCoverView seriesCover;

  @NonNull
  public final WPTShapeLinearLayout seriesPopContent;

  @NonNull
  public final ProgressBar seriesProgressPb;

  @NonNull
  public final TextView seriesProgressTv;

  /**
   * seriesRoot is looked up beneath rootView like the other children, so it is a different view
   * from the binding's root.
   */
  @NonNull
  public final ConstraintLayout seriesRoot;

  @NonNull
  public final ConstraintLayout seriesRvRoot;

  @NonNull
  public final ImageView seriesTriangleUp;

  @NonNull
  public final TextView tvSeriesDesc;

  private ActivityCoinRecognitionOfficialSeriesBinding(@NonNull View rootView,
      @NonNull WPTShapeTextView popContent, @NonNull RecyclerView seriesChildRv,
      @NonNull OfficialCoverView seriesCover, @NonNull WPTShapeLinearLayout seriesPopContent,
      @NonNull ProgressBar seriesProgressPb, @NonNull TextView seriesProgressTv,
      @NonNull ConstraintLayout seriesRoot, @NonNull ConstraintLayout seriesRvRoot,
      @NonNull ImageView seriesTriangleUp, @NonNull TextView tvSeriesDesc) {
    this.rootView = rootView;
    this.popContent = popContent;
    this.seriesChildRv = seriesChildRv;
    this.seriesCover = seriesCover;
    this.seriesPopContent = seriesPopContent;
    this.seriesProgressPb = seriesProgressPb;
    this.seriesProgressTv = seriesProgressTv;
    this.seriesRoot = seriesRoot;
    this.seriesRvRoot = seriesRvRoot;
    this.seriesTriangleUp = seriesTriangleUp;
    this.tvSeriesDesc = tvSeriesDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionOfficialSeriesBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it and returns parent, so the result
    // is not needed and parent is bound instead.
    inflater.inflate(R.layout.activity_coin_recognition_official_series, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionOfficialSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable. If the first six views exist but seriesRoot does not, the
    // break leaves id at R.id.seriesRoot and the later ids are never checked.
    missingId: {
      id = R.id.popContent;
      WPTShapeTextView popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.seriesChildRv;
      RecyclerView seriesChildRv = ViewBindings.findChildViewById(rootView, id);
      if (seriesChildRv == null) {
        break missingId;
      }

      id = R.id.seriesCover;
      OfficialCoverView seriesCover = ViewBindings.findChildViewById(rootView, id);
      if (seriesCover == null) {
        break missingId;
      }

      id = R.id.seriesPopContent;
      WPTShapeLinearLayout seriesPopContent = ViewBindings.findChildViewById(rootView, id);
      if (seriesPopContent == null) {
        break missingId;
      }

      id = R.id.seriesProgressPb;
      ProgressBar seriesProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (seriesProgressPb == null) {
        break missingId;
      }

      id = R.id.seriesProgressTv;
      TextView seriesProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (seriesProgressTv == null) {
        break missingId;
      }

      id = R.id.seriesRoot;
      ConstraintLayout seriesRoot = ViewBindings.findChildViewById(rootView, id);
      if (seriesRoot == null) {
        break missingId;
      }

      id = R.id.seriesRvRoot;
      ConstraintLayout seriesRvRoot = ViewBindings.findChildViewById(rootView, id);
      if (seriesRvRoot == null) {
        break missingId;
      }

      id = R.id.seriesTriangleUp;
      ImageView seriesTriangleUp = ViewBindings.findChildViewById(rootView, id);
      if (seriesTriangleUp == null) {
        break missingId;
      }

      id = R.id.tvSeriesDesc;
      TextView tvSeriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDesc == null) {
        break missingId;
      }

      return new ActivityCoinRecognitionOfficialSeriesBinding(rootView, popContent, seriesChildRv,
          seriesCover, seriesPopContent, seriesProgressPb, seriesProgressTv, seriesRoot,
          seriesRvRoot, seriesTriangleUp, tvSeriesDesc);
    }
    // getResourceName turns the int id into its resource name for the message. The failure is
    // raised as a NullPointerException, so callers catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
