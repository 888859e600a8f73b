/*
 * Binds item_search_history_list, a FrameLayout root with a LinearLayout, an ImageView and two
 * TextViews. Both inflate overloads pass the inflated view to bind, which finds the four children
 * in a fixed order. It builds the binding only when all four exist and otherwise throws with the
 * resource name of the first missing one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemSearchHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemEditRoot;

  @NonNull
  public final ImageView itemSearchDel;

  @NonNull
  public final TextView itemSearchEditTitle;

  @NonNull
  public final TextView itemSearchTitle;

  /**
   * Private, so a binding comes only from bind, after all four views have been found.
   */
  private ItemSearchHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemEditRoot, @NonNull ImageView itemSearchDel,
      @NonNull TextView itemSearchEditTitle, @NonNull TextView itemSearchTitle) {
    this.rootView = rootView;
    this.itemEditRoot = itemEditRoot;
    this.itemSearchDel = itemSearchDel;
    this.itemSearchEditTitle = itemSearchEditTitle;
    this.itemSearchTitle = itemSearchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryListBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      // The lookup order sets which id is reported: a layout lacking both itemSearchDel and
      // itemSearchTitle reports itemSearchDel, because the search stops there.
      id = R.id.itemEditRoot;
      LinearLayout itemEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemEditRoot == null) {
        break missingId;
      }

      id = R.id.itemSearchDel;
      ImageView itemSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchDel == null) {
        break missingId;
      }

      id = R.id.itemSearchEditTitle;
      TextView itemSearchEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchEditTitle == null) {
        break missingId;
      }

      id = R.id.itemSearchTitle;
      TextView itemSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException, even when all four children
      // were found.
      return new ItemSearchHistoryListBinding((FrameLayout) rootView, itemEditRoot, itemSearchDel,
          itemSearchEditTitle, itemSearchTitle);
    }
    // If only the last view is absent, id holds R.id.itemSearchTitle and the message ends with
    // id/itemSearchTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
