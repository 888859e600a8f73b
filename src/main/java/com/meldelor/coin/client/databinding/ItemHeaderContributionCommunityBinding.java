/*
 * Binds the item_header_contribution_community layout, a ConstraintLayout root with eleven
 * children looked up by id. They are a Barrier, two WPTShapeConstraintLayout containers, an image
 * view, four text views, two WPTShapeTextView views and a plain View. The inflate overloads
 * produce the root and forward it to bind, which searches for each child in field-declaration
 * order and passes all of them to the constructor at once. Because bind aborts at the first absent
 * id, an instance exists only when every child was found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemHeaderContributionCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper found by id like the other children; as a View subclass it can be
   * returned by findChildViewById.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Both this and clContributionListEmpty must exist in the layout; bind treats neither one as
   * optional.
   */
  @NonNull
  public final WPTShapeConstraintLayout clContributionList;

  @NonNull
  public final WPTShapeConstraintLayout clContributionListEmpty;

  @NonNull
  public final ImageView ivExpertBanner;

  @NonNull
  public final TextView tvItemContributionTitle;

  @NonNull
  public final TextView tvItemRealizedPrice;

  @NonNull
  public final TextView tvItemRealizedPriceTable;

  @NonNull
  public final TextView tvPriceContributionTitle;

  @NonNull
  public final WPTShapeTextView tvRulingRecord;

  @NonNull
  public final WPTShapeTextView tvRulingWait;

  @NonNull
  public final View viewListSpan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemHeaderContributionCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull WPTShapeConstraintLayout clContributionList,
      @NonNull WPTShapeConstraintLayout clContributionListEmpty, @NonNull ImageView ivExpertBanner,
      @NonNull TextView tvItemContributionTitle, @NonNull TextView tvItemRealizedPrice,
      @NonNull TextView tvItemRealizedPriceTable, @NonNull TextView tvPriceContributionTitle,
      @NonNull WPTShapeTextView tvRulingRecord, @NonNull WPTShapeTextView tvRulingWait,
      @NonNull View viewListSpan) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContributionList = clContributionList;
    this.clContributionListEmpty = clContributionListEmpty;
    this.ivExpertBanner = ivExpertBanner;
    this.tvItemContributionTitle = tvItemContributionTitle;
    this.tvItemRealizedPrice = tvItemRealizedPrice;
    this.tvItemRealizedPriceTable = tvItemRealizedPriceTable;
    this.tvPriceContributionTitle = tvPriceContributionTitle;
    this.tvRulingRecord = tvRulingRecord;
    this.tvRulingWait = tvRulingWait;
    this.viewListSpan = viewListSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderContributionCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderContributionCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The add happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_contribution_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderContributionCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are eleven lookups in field order. For example, if the first eight are found and
    // tvRulingRecord is not, id holds tvRulingRecord's id at the break, and tvRulingWait and
    // viewListSpan are never searched.
    missingId: {
      id = R.id.barrier;
      // The local's type comes from findChildViewById's generic return. A view with this id but
      // another class throws ClassCastException here instead of returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clContributionList;
      WPTShapeConstraintLayout clContributionList = ViewBindings.findChildViewById(rootView, id);
      if (clContributionList == null) {
        break missingId;
      }

      id = R.id.clContributionListEmpty;
      WPTShapeConstraintLayout clContributionListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clContributionListEmpty == null) {
        break missingId;
      }

      id = R.id.ivExpertBanner;
      ImageView ivExpertBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertBanner == null) {
        break missingId;
      }

      id = R.id.tvItemContributionTitle;
      TextView tvItemContributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContributionTitle == null) {
        break missingId;
      }

      id = R.id.tvItemRealizedPrice;
      TextView tvItemRealizedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRealizedPrice == null) {
        break missingId;
      }

      id = R.id.tvItemRealizedPriceTable;
      TextView tvItemRealizedPriceTable = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRealizedPriceTable == null) {
        break missingId;
      }

      id = R.id.tvPriceContributionTitle;
      TextView tvPriceContributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceContributionTitle == null) {
        break missingId;
      }

      id = R.id.tvRulingRecord;
      WPTShapeTextView tvRulingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRulingRecord == null) {
        break missingId;
      }

      id = R.id.tvRulingWait;
      WPTShapeTextView tvRulingWait = ViewBindings.findChildViewById(rootView, id);
      if (tvRulingWait == null) {
        break missingId;
      }

      // The last lookup; once it passes, every argument the constructor needs is non-null.
      id = R.id.viewListSpan;
      View viewListSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewListSpan == null) {
        break missingId;
      }

      // The root cast is checked only after all lookups pass, so a non-ConstraintLayout root with
      // every id present fails here.
      return new ItemHeaderContributionCommunityBinding((ConstraintLayout) rootView, barrier,
          clContributionList, clContributionListEmpty, ivExpertBanner, tvItemContributionTitle,
          tvItemRealizedPrice, tvItemRealizedPriceTable, tvPriceContributionTitle, tvRulingRecord,
          tvRulingWait, viewListSpan);
    }
    // id still names the lookup that broke out, and getResourceName gives the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
