/*
 * Binds the guide_home_identity layout, exposing only its FrameLayout root. Both inflate overloads
 * end in bind, which has no child lookups. It throws NullPointerException for a null view and
 * otherwise casts it to FrameLayout, failing with ClassCastException for any other root type.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class GuideHomeIdentityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GuideHomeIdentityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off, so a given parent only supplies layout params; attaching, when
    // requested, happens next.
    View root = inflater.inflate(R.layout.guide_home_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeIdentityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideHomeIdentityBinding((FrameLayout) rootView);
  }
}
