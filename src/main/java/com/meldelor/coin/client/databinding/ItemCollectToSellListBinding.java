/*
 * Gives typed access to the seven child views of the item_collect_to_sell_list layout: a picture,
 * a title, grade, variety and years texts, an info container and a button. Both inflate overloads
 * funnel into bind, which looks up each child by ID in a fixed order and builds the binding only
 * when all seven are found. The first absent ID ends the lookup and is reported by resource name
 * in a NullPointerException. A layout edit that drops or renames a view therefore fails at bind
 * time rather than later, when a field is used.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

public final class ItemCollectToSellListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as WPTShapeTextView, so the layout view with this ID must be of that type or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WPTShapeTextView collectSellBtn;

  @NonNull
  public final TextView collectSellGrade;

  /**
   * Typed as ConstraintLayout so callers can use layout methods on it without casting.
   */
  @NonNull
  public final ConstraintLayout collectSellInfo;

  @NonNull
  public final RoundImageView collectSellPic;

  @NonNull
  public final TextView collectSellTitle;

  @NonNull
  public final TextView collectSellVariety;

  @NonNull
  public final TextView collectSellYears;

  private ItemCollectToSellListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView collectSellBtn, @NonNull TextView collectSellGrade,
      @NonNull ConstraintLayout collectSellInfo, @NonNull RoundImageView collectSellPic,
      @NonNull TextView collectSellTitle, @NonNull TextView collectSellVariety,
      @NonNull TextView collectSellYears) {
    this.rootView = rootView;
    this.collectSellBtn = collectSellBtn;
    this.collectSellGrade = collectSellGrade;
    this.collectSellInfo = collectSellInfo;
    this.collectSellPic = collectSellPic;
    this.collectSellTitle = collectSellTitle;
    this.collectSellVariety = collectSellVariety;
    this.collectSellYears = collectSellYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectToSellListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectToSellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by inflate; parent is passed so its layout
    // params apply, and it must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_collect_to_sell_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectToSellListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.collectSellBtn;
      WPTShapeTextView collectSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectSellBtn == null) {
        break missingId;
      }

      id = R.id.collectSellGrade;
      TextView collectSellGrade = ViewBindings.findChildViewById(rootView, id);
      if (collectSellGrade == null) {
        break missingId;
      }

      id = R.id.collectSellInfo;
      ConstraintLayout collectSellInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectSellInfo == null) {
        break missingId;
      }

      id = R.id.collectSellPic;
      RoundImageView collectSellPic = ViewBindings.findChildViewById(rootView, id);
      if (collectSellPic == null) {
        break missingId;
      }

      id = R.id.collectSellTitle;
      TextView collectSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectSellTitle == null) {
        break missingId;
      }

      id = R.id.collectSellVariety;
      TextView collectSellVariety = ViewBindings.findChildViewById(rootView, id);
      if (collectSellVariety == null) {
        break missingId;
      }

      id = R.id.collectSellYears;
      TextView collectSellYears = ViewBindings.findChildViewById(rootView, id);
      if (collectSellYears == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root is cast to ConstraintLayout without
      // a type check.
      return new ItemCollectToSellListBinding((ConstraintLayout) rootView, collectSellBtn, collectSellGrade, collectSellInfo, collectSellPic, collectSellTitle, collectSellVariety, collectSellYears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
