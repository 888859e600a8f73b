/*
 * Binds the dialog_more_price_grade_details_layout tree. Its ConstraintLayout root holds a tab
 * bar, a close icon, an MPAndroidChart LineChart, two RecyclerViews, a NestedScrollView, grade
 * text views, a RoundedImageView and a title. The inflate overloads build the tree and defer to
 * bind, which resolves ten children by id in declaration order. It returns a binding only when
 * every one of them exists.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogMorePriceGradeDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final LineChart lineChart;

  /**
   * recyclerView and rvCategory are distinct fields bound to separate ids. Swapping them in bind
   * or in the constructor would still compile, because their types match.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final NestedScrollView scrollViewGrade;

  @NonNull
  public final TextView tvGradeDes;

  @NonNull
  public final TextView tvGradePrice;

  /**
   * tvGradePricePoint holds a RoundedImageView, not a TextView; bind looks it up with that type.
   */
  @NonNull
  public final RoundedImageView tvGradePricePoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order that bind resolves them. Two RecyclerView parameters and
   * three TextView parameters share types, so their positions must match the fields they are
   * assigned to.
   */
  private DialogMorePriceGradeDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull FancyImageView ivClose,
      @NonNull LineChart lineChart, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCategory, @NonNull NestedScrollView scrollViewGrade,
      @NonNull TextView tvGradeDes, @NonNull TextView tvGradePrice,
      @NonNull RoundedImageView tvGradePricePoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.rvCategory = rvCategory;
    this.scrollViewGrade = scrollViewGrade;
    this.tvGradeDes = tvGradeDes;
    this.tvGradePrice = tvGradePrice;
    this.tvGradePricePoint = tvGradePricePoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorePriceGradeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePriceGradeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root, which bind requires. The optional parent
    // supplies layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_more_price_grade_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePriceGradeDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id names the first absent child among the
    // ten, and the later lookups are skipped.
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.scrollViewGrade;
      NestedScrollView scrollViewGrade = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewGrade == null) {
        break missingId;
      }

      id = R.id.tvGradeDes;
      TextView tvGradeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeDes == null) {
        break missingId;
      }

      id = R.id.tvGradePrice;
      TextView tvGradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGradePrice == null) {
        break missingId;
      }

      id = R.id.tvGradePricePoint;
      RoundedImageView tvGradePricePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGradePricePoint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new DialogMorePriceGradeDetailsLayoutBinding((ConstraintLayout) rootView, fancyTabBar,
          ivClose, lineChart, recyclerView, rvCategory, scrollViewGrade, tvGradeDes, tvGradePrice,
          tvGradePricePoint, tvTitle);
    }
    // For instance, if only lineChart is absent, fancyTabBar and ivClose resolve, id is left at
    // R.id.lineChart, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
