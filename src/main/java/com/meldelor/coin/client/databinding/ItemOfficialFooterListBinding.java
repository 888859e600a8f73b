/*
 * Adds the contents of the item_official_footer_list resource directly into a caller's container
 * and keeps a reference to the RecyclerView found there. Because the content goes straight into
 * the given parent, the binding's root is that parent, not a view of the layout's own.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemOfficialFooterListBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView officialRecommendRv;

  private ItemOfficialFooterListBinding(@NonNull View rootView,
      @NonNull RecyclerView officialRecommendRv) {
    this.rootView = rootView;
    this.officialRecommendRv = officialRecommendRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent.
    inflater.inflate(R.layout.item_official_footer_list, parent);
    // bind searches parent, so the RecyclerView is found among all of parent's descendants,
    // including ones that were there before.
    return bind(parent);
  }

  @NonNull
  public static ItemOfficialFooterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.officialRecommendRv;
      RecyclerView officialRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (officialRecommendRv == null) {
        break missingId;
      }

      return new ItemOfficialFooterListBinding(rootView, officialRecommendRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
