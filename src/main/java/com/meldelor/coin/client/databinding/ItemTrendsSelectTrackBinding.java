/*
 * Binds a selectable coin row, holding its icon, its name and a shaped collect-flag label. inflate
 * creates the layout and hands the root to bind. bind takes the root itself as clItemRootView and
 * then looks up three children in order, throwing with the first id not found. The root must be a
 * ConstraintLayout, and that is checked by the first statement of bind.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemTrendsSelectTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same view as rootView, and it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout clItemRootView;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final WPTShapeTextView tvCollectFlag;

  private ItemTrendsSelectTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRootView, @NonNull ImageView ivCoinIcon,
      @NonNull TextView tvCoinName, @NonNull WPTShapeTextView tvCollectFlag) {
    this.rootView = rootView;
    this.clItemRootView = clItemRootView;
    this.ivCoinIcon = ivCoinIcon;
    this.tvCoinName = tvCoinName;
    this.tvCollectFlag = tvCollectFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendsSelectTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout parameters, so the caller adds it to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendsSelectTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trends_select_track, parent, false);
    // Attaching is a separate step after inflation, and it needs a non-null parent when the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendsSelectTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails at once with
      // ClassCastException; id is assigned before the first break that could read it.
      ConstraintLayout clItemRootView = (ConstraintLayout) rootView;

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCollectFlag;
      WPTShapeTextView tvCollectFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectFlag == null) {
        break missingId;
      }

      return new ItemTrendsSelectTrackBinding((ConstraintLayout) rootView, clItemRootView,
          ivCoinIcon, tvCoinName, tvCollectFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id in the order ivCoinIcon, tvCoinName, tvCollectFlag whose view
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
