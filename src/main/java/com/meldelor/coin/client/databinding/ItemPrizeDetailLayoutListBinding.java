/*
 * Binds the item_prize_detail_layout_list layout, a CardView whose single required child is a
 * RecyclerView exposed as rvPrizeSoldList. inflate creates the tree and passes its root to bind,
 * which checks for the RecyclerView before it builds the holder.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemPrizeDetailLayoutListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvPrizeSoldList;

  private ItemPrizeDetailLayoutListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvPrizeSoldList) {
    this.rootView = rootView;
    this.rvPrizeSoldList = rvPrizeSoldList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeDetailLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeDetailLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the CardView itself. Adding the CardView
    // to the parent happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prize_detail_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeDetailLayoutListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rvPrizeSoldList;
      RecyclerView rvPrizeSoldList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeSoldList == null) {
        break missingId;
      }

      // bind sets no adapter or layout manager on the RecyclerView; it only stores the reference.
      // A root that is not a CardView fails this cast.
      return new ItemPrizeDetailLayoutListBinding((CardView) rootView, rvPrizeSoldList);
    }
    // Runs only when rvPrizeSoldList is absent; the message carries that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
