/*
 * Inflates or wraps the item_custom_set_cover layout and resolves its four child views by ID into
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which is the single place the lookups happen and which stops at the first missing view,
 * naming its resource. The root ConstraintLayout is held twice, as the private rootView_ returned
 * by getRoot and as the public rootView field, and both refer to the same object.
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

public final class ItemCustomSetCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  @NonNull
  public static ItemCustomSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // attaching is done separately below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_custom_set_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  private ItemCustomSetCoverBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView_ = rootView_;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemCustomSetCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after it can name that view; for example, a missing tvName leaves id equal to
    // R.id.tvName.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root of another type throws
      // ClassCastException here, but only after ivCheck and ivCover were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemCustomSetCoverBinding(rootView_, ivCheck, ivCover, rootView_, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
