/*
 * Wraps the item_bubble_text layout, whose root is a single TextView serving as both the root and
 * tvBubble; inflate builds it and bind wraps it without any child lookup.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class ItemBubbleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBubble;

  private ItemBubbleTextBinding(@NonNull TextView rootView, @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBubbleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBubbleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_bubble_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBubbleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView or this cast throws ClassCastException; rootView and tvBubble
    // end up as the same object.
    TextView tvBubble = (TextView) rootView;

    return new ItemBubbleTextBinding((TextView) rootView, tvBubble);
  }
}
