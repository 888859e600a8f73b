/*
 * Wraps the activity_box_coin_test layout. inflate turns the layout into a view tree and hands its
 * root to bind. bind looks up the two TextViews by id, stops on the first one that is absent, and
 * otherwise keeps both with the ConstraintLayout root in final fields. Callers get an instance
 * only through inflate or bind.
 */
package com.meldelor.coin.client.databinding;

import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityBoxCoinTestBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAlbum;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvZXD;

  @androidx.annotation.NonNull
  public static ActivityBoxCoinTestBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityBoxCoinTestBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent rather than the
    // inflated view when it attaches, and bind needs the layout's own root. Attaching is done
    // separately by addView, so parent must be non-null when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.activity_box_coin_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBoxCoinTestBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView tvAlbum,
      @androidx.annotation.NonNull android.widget.TextView tvZXD) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvZXD = tvZXD;
  }

  @androidx.annotation.NonNull
  public static ActivityBoxCoinTestBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.tvAlbum;
      android.widget.TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvZXD;
      android.widget.TextView tvZXD = ViewBindings.findChildViewById(rootView, id);
      if (tvZXD == null) {
        break missingId;
      }

      return new ActivityBoxCoinTestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          tvAlbum, tvZXD);
    }
    // Reached only through a break, so id still holds the lookup that failed. With tvAlbum found
    // and tvZXD missing, id is R.id.tvZXD and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
