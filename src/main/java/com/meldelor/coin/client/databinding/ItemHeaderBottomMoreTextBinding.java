/*
 * Binds the item_header_bottom_more_text layout, a FrameLayout root with a single TextView,
 * tvMoreImage. inflate creates the view tree, and bind looks the text view up by id before
 * building the instance.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemHeaderBottomMoreTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMoreImage;

  private ItemHeaderBottomMoreTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMoreImage) {
    this.rootView = rootView;
    this.tvMoreImage = tvMoreImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBottomMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBottomMoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params while leaving the add, if any,
    // to the next step.
    View root = inflater.inflate(R.layout.item_header_bottom_more_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBottomMoreTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvMoreImage;
      // findChildViewById returns null when no view under the root carries this id, which sends
      // control to the throw below with that id's name.
      TextView tvMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new ItemHeaderBottomMoreTextBinding((FrameLayout) rootView, tvMoreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
