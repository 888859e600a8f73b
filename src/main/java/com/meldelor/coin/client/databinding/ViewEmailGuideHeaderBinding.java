/*
 * Binds the view_email_guide_header layout, whose root must be a ConstraintLayout, to six
 * children: two ImageViews, two TextViews and two WPTShapeConstraintLayout containers. The inflate
 * overloads create the layout without attaching it, add it to the parent only when asked, and then
 * pass the fresh root to bind. bind looks up the six ids in a fixed order, and throws a
 * NullPointerException naming the first missing one. Only after all six lookups succeed does it
 * cast the root and build the final, immutable binding.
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

public final class ViewEmailGuideHeaderBinding implements ViewBinding {
  /**
   * The root is stored with its ConstraintLayout type, so getRoot can return it without callers
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emailGuideBottomLogo;

  @NonNull
  public final ImageView emailGuideGoodsLogo;

  @NonNull
  public final TextView emailGuidePrice;

  @NonNull
  public final TextView emailGuideTitle;

  @NonNull
  public final WPTShapeConstraintLayout phoneGuideGoods;

  @NonNull
  public final WPTShapeConstraintLayout phoneGuideGoodsRound;

  private ViewEmailGuideHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emailGuideBottomLogo, @NonNull ImageView emailGuideGoodsLogo,
      @NonNull TextView emailGuidePrice, @NonNull TextView emailGuideTitle,
      @NonNull WPTShapeConstraintLayout phoneGuideGoods,
      @NonNull WPTShapeConstraintLayout phoneGuideGoodsRound) {
    this.rootView = rootView;
    this.emailGuideBottomLogo = emailGuideBottomLogo;
    this.emailGuideGoodsLogo = emailGuideGoodsLogo;
    this.emailGuidePrice = emailGuidePrice;
    this.emailGuideTitle = emailGuideTitle;
    this.phoneGuideGoods = phoneGuideGoods;
    this.phoneGuideGoodsRound = phoneGuideGoodsRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewEmailGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters for the root, and the
    // inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.view_email_guide_header, parent, false);
    // Attaching happens here instead of inside inflate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailGuideHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below; the variable id still holds that lookup's id
    // for the message.
    missingId: {
      id = R.id.emailGuideBottomLogo;
      ImageView emailGuideBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideBottomLogo == null) {
        break missingId;
      }

      id = R.id.emailGuideGoodsLogo;
      ImageView emailGuideGoodsLogo = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideGoodsLogo == null) {
        break missingId;
      }

      id = R.id.emailGuidePrice;
      TextView emailGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (emailGuidePrice == null) {
        break missingId;
      }

      id = R.id.emailGuideTitle;
      TextView emailGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailGuideTitle == null) {
        break missingId;
      }

      id = R.id.phoneGuideGoods;
      WPTShapeConstraintLayout phoneGuideGoods = ViewBindings.findChildViewById(rootView, id);
      if (phoneGuideGoods == null) {
        break missingId;
      }

      id = R.id.phoneGuideGoodsRound;
      // The last lookup; once it succeeds, all six children are present.
      WPTShapeConstraintLayout phoneGuideGoodsRound = ViewBindings.findChildViewById(rootView, id);
      if (phoneGuideGoodsRound == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a missing child is reported before
      // a root of another class would raise a ClassCastException.
      return new ViewEmailGuideHeaderBinding((ConstraintLayout) rootView, emailGuideBottomLogo,
          emailGuideGoodsLogo, emailGuidePrice, emailGuideTitle, phoneGuideGoods,
          phoneGuideGoodsRound);
    }
    // getResourceName turns the failing id into its package:type/name form. If both
    // emailGuidePrice and phoneGuideGoods were absent, only emailGuidePrice would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
