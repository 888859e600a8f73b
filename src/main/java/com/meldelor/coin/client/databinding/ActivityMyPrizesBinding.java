/*
 * Holds typed references to the views of the activity_my_prizes layout: an empty-state view, a
 * title bar wrapped in its own BaseTitlebarTranBinding, and a RecyclerView, all under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by ID and only then calls the private constructor, so every public
 * field is set once and is never null afterwards. A missing child stops binding with a
 * NullPointerException that names its ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;

public final class ActivityMyPrizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final BaseTitlebarTranBinding myPrizesTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static ActivityMyPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false), so the parent only supplies layout params
    // and the root is attached by hand below. Calling with attachToParent true and a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_my_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityMyPrizesBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull BaseTitlebarTranBinding myPrizesTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.myPrizesTitle = myPrizesTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMyPrizesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first absent view. Views are checked in the order emptyView,
    // myPrizesTitle, recyclerView.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.myPrizesTitle;
      View myPrizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPrizesTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_myPrizesTitle = BaseTitlebarTranBinding.bind(myPrizesTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMyPrizesBinding((ConstraintLayout) rootView, emptyView,
          binding_myPrizesTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
