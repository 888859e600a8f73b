/*
 * Binds the item_submit_ruling_no_pass layout, a WPTShapeConstraintLayout containing a divider
 * view and a WPTShapeTextView content text. inflate builds the tree and forwards its root to bind.
 * bind finds both children by ID and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemSubmitRulingNoPassBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final View rulingDivider;

  @NonNull
  public final WPTShapeTextView tvContent;

  private ItemSubmitRulingNoPassBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull View rulingDivider, @NonNull WPTShapeTextView tvContent) {
    this.rootView = rootView;
    this.rulingDivider = rulingDivider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitRulingNoPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitRulingNoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is left unattached during inflation so bind gets its own root. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_submit_ruling_no_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitRulingNoPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rulingDivider;
      // rulingDivider is taken as a plain View without a cast, so only its presence matters, not
      // its type.
      View rulingDivider = ViewBindings.findChildViewById(rootView, id);
      if (rulingDivider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Unlike the divider, this lookup casts to WPTShapeTextView and throws ClassCastException if
      // the view under tvContent has another type.
      WPTShapeTextView tvContent = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSubmitRulingNoPassBinding((WPTShapeConstraintLayout) rootView, rulingDivider,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
