/*
 * Wraps the item_header_contribution_ranking layout in an object holding typed references to its
 * views. The three groups named One, Second and Third each have a ConstraintLayout container, a
 * RoundedImageView, a name TextView and a contribution-value TextView, alongside three numbered
 * background images, a ranking background and an empty-state TextView. Either inflate overload
 * inflates the layout and hands its root to bind; callers that already hold an inflated view can
 * call bind directly. bind looks up every child by id in field order and either returns a fully
 * populated holder or throws on the first id it cannot find. All fields are final, so the object
 * never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHeaderContributionRankingBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to ConstraintLayout, so a root
   * of any other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView even though its prefix matches the ConstraintLayout fields; bind looks it
   * up as a TextView, so code that changes its type must change both places.
   */
  @NonNull
  public final TextView clEmpRankingRootView;

  @NonNull
  public final ConstraintLayout clRankingRootView;

  @NonNull
  public final ImageView ivContributionRankingBg1;

  @NonNull
  public final ImageView ivContributionRankingBg2;

  @NonNull
  public final ImageView ivContributionRankingBg3;

  @NonNull
  public final RoundedImageView ivOneUserHeader;

  @NonNull
  public final ImageView ivRankingBg;

  @NonNull
  public final RoundedImageView ivSecondUserHeader;

  @NonNull
  public final RoundedImageView ivThirdUserHeader;

  @NonNull
  public final ConstraintLayout llOne;

  @NonNull
  public final ConstraintLayout llSecond;

  @NonNull
  public final ConstraintLayout llThird;

  @NonNull
  public final TextView tvOneContributionValue;

  @NonNull
  public final TextView tvOneUserName;

  @NonNull
  public final TextView tvSecondContributionValue;

  @NonNull
  public final TextView tvSecondUserName;

  @NonNull
  public final TextView tvThirdContributionValue;

  @NonNull
  public final TextView tvThirdUserName;

  /**
   * Private so that bind is the only caller, which means every argument has already passed a null
   * check.
   */
  private ItemHeaderContributionRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clEmpRankingRootView, @NonNull ConstraintLayout clRankingRootView,
      @NonNull ImageView ivContributionRankingBg1, @NonNull ImageView ivContributionRankingBg2,
      @NonNull ImageView ivContributionRankingBg3, @NonNull RoundedImageView ivOneUserHeader,
      @NonNull ImageView ivRankingBg, @NonNull RoundedImageView ivSecondUserHeader,
      @NonNull RoundedImageView ivThirdUserHeader, @NonNull ConstraintLayout llOne,
      @NonNull ConstraintLayout llSecond, @NonNull ConstraintLayout llThird,
      @NonNull TextView tvOneContributionValue, @NonNull TextView tvOneUserName,
      @NonNull TextView tvSecondContributionValue, @NonNull TextView tvSecondUserName,
      @NonNull TextView tvThirdContributionValue, @NonNull TextView tvThirdUserName) {
    this.rootView = rootView;
    this.clEmpRankingRootView = clEmpRankingRootView;
    this.clRankingRootView = clRankingRootView;
    this.ivContributionRankingBg1 = ivContributionRankingBg1;
    this.ivContributionRankingBg2 = ivContributionRankingBg2;
    this.ivContributionRankingBg3 = ivContributionRankingBg3;
    this.ivOneUserHeader = ivOneUserHeader;
    this.ivRankingBg = ivRankingBg;
    this.ivSecondUserHeader = ivSecondUserHeader;
    this.ivThirdUserHeader = ivThirdUserHeader;
    this.llOne = llOne;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.tvOneContributionValue = tvOneContributionValue;
    this.tvOneUserName = tvOneUserName;
    this.tvSecondContributionValue = tvSecondContributionValue;
    this.tvSecondUserName = tvSecondUserName;
    this.tvThirdContributionValue = tvThirdContributionValue;
    this.tvThirdUserName = tvThirdUserName;
  }

  /**
   * Returns the same root view on every call; the holder keeps no reference to any parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without layout params from any
   * container and is not attached.
   */
  @NonNull
  public static ItemHeaderContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemHeaderContributionRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // matching LayoutParams, and the method returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_header_contribution_ranking, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the value passed to bind the layout root in both
      // branches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderContributionRankingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the code after the block can read the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor call, and falls through
    // to the error path below.
    missingId: {
      // Each step assigns id before searching, so id always names the view currently being looked
      // up. findChildViewById searches the root's children, not the root itself.
      id = R.id.clEmpRankingRootView;
      TextView clEmpRankingRootView = ViewBindings.findChildViewById(rootView, id);
      if (clEmpRankingRootView == null) {
        break missingId;
      }

      id = R.id.clRankingRootView;
      ConstraintLayout clRankingRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRankingRootView == null) {
        break missingId;
      }

      id = R.id.ivContributionRankingBg1;
      ImageView ivContributionRankingBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionRankingBg1 == null) {
        break missingId;
      }

      id = R.id.ivContributionRankingBg2;
      ImageView ivContributionRankingBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionRankingBg2 == null) {
        break missingId;
      }

      id = R.id.ivContributionRankingBg3;
      ImageView ivContributionRankingBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionRankingBg3 == null) {
        break missingId;
      }

      id = R.id.ivOneUserHeader;
      RoundedImageView ivOneUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivOneUserHeader == null) {
        break missingId;
      }

      id = R.id.ivRankingBg;
      ImageView ivRankingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBg == null) {
        break missingId;
      }

      id = R.id.ivSecondUserHeader;
      RoundedImageView ivSecondUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondUserHeader == null) {
        break missingId;
      }

      id = R.id.ivThirdUserHeader;
      RoundedImageView ivThirdUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdUserHeader == null) {
        break missingId;
      }

      id = R.id.llOne;
      ConstraintLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llSecond;
      ConstraintLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llThird;
      ConstraintLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tvOneContributionValue;
      TextView tvOneContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOneContributionValue == null) {
        break missingId;
      }

      id = R.id.tvOneUserName;
      TextView tvOneUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneUserName == null) {
        break missingId;
      }

      id = R.id.tvSecondContributionValue;
      TextView tvSecondContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContributionValue == null) {
        break missingId;
      }

      id = R.id.tvSecondUserName;
      TextView tvSecondUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUserName == null) {
        break missingId;
      }

      id = R.id.tvThirdContributionValue;
      TextView tvThirdContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdContributionValue == null) {
        break missingId;
      }

      id = R.id.tvThirdUserName;
      TextView tvThirdUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdUserName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The same rootView passed
      // in becomes the stored root.
      return new ItemHeaderContributionRankingBinding((ConstraintLayout) rootView,
          clEmpRankingRootView, clRankingRootView, ivContributionRankingBg1,
          ivContributionRankingBg2, ivContributionRankingBg3, ivOneUserHeader, ivRankingBg,
          ivSecondUserHeader, ivThirdUserHeader, llOne, llSecond, llThird, tvOneContributionValue,
          tvOneUserName, tvSecondContributionValue, tvSecondUserName, tvThirdContributionValue,
          tvThirdUserName);
    }
    // Example: if the first nine views resolve but llOne is absent, id still holds R.id.llOne. The
    // name resolves to a string such as "package:id/llOne", which is appended to the message, so
    // only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name rather than the raw integer id, so the
    // missing view can be identified from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
