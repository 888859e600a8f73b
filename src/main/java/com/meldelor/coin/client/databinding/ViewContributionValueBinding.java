/*
 * Keeps typed references to the RecyclerView and the two TextViews of the view_contribution_value
 * layout. inflate attaches the layout's views directly into a non-null parent, then binds against
 * that parent, which becomes the binding's root. bind looks up the three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewContributionValueBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate that is the caller's parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contributeRv;

  @NonNull
  public final TextView contributeTitle;

  @NonNull
  public final TextView tvContribute;

  private ViewContributionValueBinding(@NonNull View rootView,
      @NonNull RecyclerView contributeRv, @NonNull TextView contributeTitle,
      @NonNull TextView tvContribute) {
    this.rootView = rootView;
    this.contributeRv = contributeRv;
    this.contributeTitle = contributeTitle;
    this.tvContribute = tvContribute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, so there is no separate attach
   * step. The null check below gives a clear "parent" message instead of failing deeper in the
   * call.
   */
  @NonNull
  public static ViewContributionValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_contribution_value, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewContributionValueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup still knows which view it was after.
    int id;
    // A break from any null check skips the return and falls through to the throw.
    missingId: {
      id = R.id.contributeRv;
      RecyclerView contributeRv = ViewBindings.findChildViewById(rootView, id);
      if (contributeRv == null) {
        break missingId;
      }

      id = R.id.contributeTitle;
      TextView contributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contributeTitle == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      // Reached only when contributeRv, contributeTitle and tvContribute were all found.
      return new ViewContributionValueBinding(rootView, contributeRv, contributeTitle,
          tvContribute);
    }
    // Only the first missing id is reported: with contributeTitle and tvContribute both absent,
    // the message names contributeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
