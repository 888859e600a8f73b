/*
 * Wraps the illustrated fragment's layout, whose only required child is the rvIllustrated
 * RecyclerView. The inflate overloads build the layout and hand its root to bind, which returns
 * the binding or throws naming the missing id.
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

public final class FragmentIllustratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIllustrated;

  private FragmentIllustratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIllustrated) {
    this.rootView = rootView;
    this.rvIllustrated = rvIllustrated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIllustratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root. The root is added to it only when
   * attachToParent is true, and parent must then be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentIllustratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_illustrated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks among rootView's descendants only. The root itself must be a ConstraintLayout, or the
   * cast fails with a ClassCastException.
   */
  @NonNull
  public static FragmentIllustratedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvIllustrated;
      RecyclerView rvIllustrated = ViewBindings.findChildViewById(rootView, id);
      if (rvIllustrated == null) {
        break missingId;
      }

      return new FragmentIllustratedBinding((ConstraintLayout) rootView, rvIllustrated);
    }
    // Only a missing rvIllustrated gets here, so id is R.id.rvIllustrated and the message ends
    // with package:id/rvIllustrated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
