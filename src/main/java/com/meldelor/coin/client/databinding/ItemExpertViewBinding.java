/*
 * Binds the item_expert_view layout, exposing its ConstraintLayout root and six descendants, among
 * them a WPTShapeConstraintLayout and an OmitTextView from the app's widget packages. Construction
 * goes through inflate or bind, and bind resolves each ID in turn and throws on the first one that
 * is absent. The clPayContent field is not searched for: it is the root view cast to
 * ConstraintLayout, so clPayContent and getRoot return the same object.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.alt.OmitTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemExpertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Same object as rootView_, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clPayContent;

  @NonNull
  public final RoundedImageView ivExpertIcon;

  @NonNull
  public final WPTShapeConstraintLayout ivVipPrice;

  @NonNull
  public final ImageView ivVipPrice1;

  @NonNull
  public final OmitTextView tvExpertDes;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public static ItemExpertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root; adding the root is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  private ItemExpertViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clPayContent, @NonNull RoundedImageView ivExpertIcon,
      @NonNull WPTShapeConstraintLayout ivVipPrice, @NonNull ImageView ivVipPrice1,
      @NonNull OmitTextView tvExpertDes, @NonNull TextView tvExpertName, @NonNull TextView tvPrice) {
    this.rootView_ = rootView_;
    this.clPayContent = clPayContent;
    this.ivExpertIcon = ivExpertIcon;
    this.ivVipPrice = ivVipPrice;
    this.ivVipPrice1 = ivVipPrice1;
    this.tvExpertDes = tvExpertDes;
    this.tvExpertName = tvExpertName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemExpertViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as clPayContent before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException before any missing-ID check.
      ConstraintLayout clPayContent = (ConstraintLayout) rootView;

      // Lookups follow field order; if ivVipPrice1 is absent, id is left at R.id.ivVipPrice1, and
      // the exception below names that resource.
      id = R.id.ivExpertIcon;
      RoundedImageView ivExpertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertIcon == null) {
        break missingId;
      }

      id = R.id.ivVipPrice;
      WPTShapeConstraintLayout ivVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrice == null) {
        break missingId;
      }

      id = R.id.ivVipPrice1;
      ImageView ivVipPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrice1 == null) {
        break missingId;
      }

      id = R.id.tvExpertDes;
      OmitTextView tvExpertDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertDes == null) {
        break missingId;
      }

      id = R.id.tvExpertName;
      TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView_ and as clPayContent.
      return new ItemExpertViewBinding((ConstraintLayout) rootView, clPayContent, ivExpertIcon,
          ivVipPrice, ivVipPrice1, tvExpertDes, tvExpertName, tvPrice);
    }
    // Runs only when the labelled block exits early; the message joins a fixed prefix to the full
    // resource name of the ID last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
