/*
 * Binds the footer layout's ConstraintLayout root and five descendant views to final fields, so
 * callers reach them without doing their own lookups. Both inflate overloads inflate the layout
 * and hand its top view to bind. bind looks each view up by id in a fixed order, then either
 * builds the instance or throws, naming the first id it could not find. Once an instance exists,
 * every field keeps pointing at the same view for as long as the instance lives.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class FooterFissionHomeViewBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which is how callers get the top view as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivityRules;

  @NonNull
  public final WPTShapeFrameLayout flActivityRulesBg;

  @NonNull
  public final WPTShapeLinearLayout llActivityRules;

  @NonNull
  public final TextView tvRulesDetail;

  @NonNull
  public final TextView tvViewMore;

  private FooterFissionHomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivityRules, @NonNull WPTShapeFrameLayout flActivityRulesBg,
      @NonNull WPTShapeLinearLayout llActivityRules, @NonNull TextView tvRulesDetail,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.clActivityRules = clActivityRules;
    this.flActivityRulesBg = flActivityRulesBg;
    this.llActivityRules = llActivityRules;
    this.tvRulesDetail = tvRulesDetail;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterFissionHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent-derived layout params, and
    // passing false keeps addView from ever being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterFissionHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent
    // instead of the layout's own top view, and bind needs the top view. The parent is still
    // passed so the new view gets layout params that suit it. If attachToParent is true, parent
    // must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.footer_fission_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFissionHomeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clActivityRules;
      ConstraintLayout clActivityRules = ViewBindings.findChildViewById(rootView, id);
      if (clActivityRules == null) {
        break missingId;
      }

      id = R.id.flActivityRulesBg;
      WPTShapeFrameLayout flActivityRulesBg = ViewBindings.findChildViewById(rootView, id);
      if (flActivityRulesBg == null) {
        break missingId;
      }

      id = R.id.llActivityRules;
      WPTShapeLinearLayout llActivityRules = ViewBindings.findChildViewById(rootView, id);
      if (llActivityRules == null) {
        break missingId;
      }

      id = R.id.tvRulesDetail;
      TextView tvRulesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesDetail == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a root of any other
      // class fails here with ClassCastException, even when all five children were found.
      return new FooterFissionHomeViewBinding((ConstraintLayout) rootView, clActivityRules,
          flActivityRulesBg, llActivityRules, tvRulesDetail, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
