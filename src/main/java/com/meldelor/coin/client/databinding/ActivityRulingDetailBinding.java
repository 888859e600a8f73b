/*
 * Binds the views of activity_ruling_detail under a ConstraintLayout root. These are a
 * ConstraintLayout, three divider views, three LinearLayouts, an image RecyclerView, a
 * NestedScrollView, two WPTShapeTextViews, several TextViews and an included title bar. inflate
 * only builds the view tree. bind resolves all sixteen child ids in declaration order, then either
 * builds the holder or throws a NullPointerException naming the first id it could not find.
 * Because the constructor is private and every field is final, a holder either has all seventeen
 * references set or does not exist.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityRulingDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRuling;

  @NonNull
  public final View divisionCoinOptionalVarity;

  @NonNull
  public final View divisionName;

  @NonNull
  public final View divisionRemarks;

  /**
   * Holds the nested binding of the included title layout, not the include's view, so the title's
   * children are reached through this object.
   */
  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  @NonNull
  public final LinearLayout llCoinOptionalGrade;

  @NonNull
  public final LinearLayout llCoinOptionalMint;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final WPTShapeTextView tvNoPass;

  @NonNull
  public final WPTShapeTextView tvPass;

  @NonNull
  public final TextView tvRealizedPrice;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSaleDate;

  /**
   * Takes the views bind has already checked, in the same order as the fields. Adding a view means
   * updating the field list, this signature and the constructor call at the end of bind together.
   */
  private ActivityRulingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRuling, @NonNull View divisionCoinOptionalVarity,
      @NonNull View divisionName, @NonNull View divisionRemarks,
      @NonNull BaseTitlebarTranBinding includeTitle, @NonNull LinearLayout llCoinOptionalGrade,
      @NonNull LinearLayout llCoinOptionalMint, @NonNull LinearLayout llRemarks,
      @NonNull RecyclerView rvImgList, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCoinName, @NonNull WPTShapeTextView tvNoPass,
      @NonNull WPTShapeTextView tvPass, @NonNull TextView tvRealizedPrice,
      @NonNull TextView tvRemarks, @NonNull TextView tvSaleDate) {
    this.rootView = rootView;
    this.clBottomRuling = clBottomRuling;
    this.divisionCoinOptionalVarity = divisionCoinOptionalVarity;
    this.divisionName = divisionName;
    this.divisionRemarks = divisionRemarks;
    this.includeTitle = includeTitle;
    this.llCoinOptionalGrade = llCoinOptionalGrade;
    this.llCoinOptionalMint = llCoinOptionalMint;
    this.llRemarks = llRemarks;
    this.rvImgList = rvImgList;
    this.scrollView = scrollView;
    this.tvCoinName = tvCoinName;
    this.tvNoPass = tvNoPass;
    this.tvPass = tvPass;
    this.tvRealizedPrice = tvRealizedPrice;
    this.tvRemarks = tvRemarks;
    this.tvSaleDate = tvSaleDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with true would return parent,
    // but bind needs the layout's own root to search and cast.
    View root = inflater.inflate(R.layout.activity_ruling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id breaks out of the block. Later ids are
      // then never checked and are not reported, even if they are also missing.
      id = R.id.clBottomRuling;
      ConstraintLayout clBottomRuling = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRuling == null) {
        break missingId;
      }

      id = R.id.divisionCoinOptionalVarity;
      View divisionCoinOptionalVarity = ViewBindings.findChildViewById(rootView, id);
      if (divisionCoinOptionalVarity == null) {
        break missingId;
      }

      id = R.id.divisionName;
      View divisionName = ViewBindings.findChildViewById(rootView, id);
      if (divisionName == null) {
        break missingId;
      }

      id = R.id.divisionRemarks;
      View divisionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (divisionRemarks == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound right after its null check, so anything thrown by
      // BaseTitlebarTranBinding.bind surfaces before the eleven remaining lookups run.
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      id = R.id.llCoinOptionalGrade;
      LinearLayout llCoinOptionalGrade = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalGrade == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalMint;
      LinearLayout llCoinOptionalMint = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalMint == null) {
        break missingId;
      }

      id = R.id.llRemarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.rvImgList;
      RecyclerView rvImgList = ViewBindings.findChildViewById(rootView, id);
      if (rvImgList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvNoPass;
      WPTShapeTextView tvNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPass == null) {
        break missingId;
      }

      id = R.id.tvPass;
      WPTShapeTextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvRealizedPrice;
      TextView tvRealizedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealizedPrice == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvSaleDate;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null. The cast requires
      // the layout root to be a ConstraintLayout.
      return new ActivityRulingDetailBinding((ConstraintLayout) rootView, clBottomRuling,
          divisionCoinOptionalVarity, divisionName, divisionRemarks, binding_includeTitle,
          llCoinOptionalGrade, llCoinOptionalMint, llRemarks, rvImgList, scrollView, tvCoinName,
          tvNoPass, tvPass, tvRealizedPrice, tvRemarks, tvSaleDate);
    }
    // Example: if includeTitle is absent, the four lookups before it have succeeded and id is
    // R.id.includeTitle. The message then names the include's resource, not any view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
