/*
 * Wraps an inflated item_flip_settlement row whose LinearLayout root contains a flag image and a
 * content text. inflate builds the view tree and hands it to bind. bind finds both children by id
 * and throws if either is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemFlipSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlipFlag;

  @NonNull
  public final TextView tvFlipContent;

  private ItemFlipSettlementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlipFlag,
      @NonNull TextView tvFlipContent) {
    this.rootView = rootView;
    this.ivFlipFlag = ivFlipFlag;
    this.tvFlipContent = tvFlipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root, even when
    // attachToParent asks for the view to be added to parent.
    View root = inflater.inflate(R.layout.item_flip_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipSettlementBinding bind(@NonNull View rootView) {
    int id;
    // ivFlipFlag is checked first. If both children are missing, the exception therefore names
    // ivFlipFlag.
    missingId: {
      id = R.id.ivFlipFlag;
      ImageView ivFlipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFlag == null) {
        break missingId;
      }

      id = R.id.tvFlipContent;
      TextView tvFlipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFlipSettlementBinding((LinearLayout) rootView, ivFlipFlag, tvFlipContent);
    }
    // id still holds the id of the lookup that failed, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
