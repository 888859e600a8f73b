/*
 * Binds the home widget title layout, an image title and a text title, with views inflated
 * straight into a required parent view group; bind then treats that parent as the root. The two
 * views are looked up by id in order, and the first one missing aborts with an exception naming
 * it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewHomeWidgetTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImageTitle;

  @NonNull
  public final TextView tvTextTitle;

  private ViewHomeWidgetTitleBinding(@NonNull View rootView, @NonNull ImageView ivImageTitle,
      @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.ivImageTitle = ivImageTitle;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so the binding's root is the caller's
    // parent.
    inflater.inflate(R.layout.view_home_widget_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeWidgetTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // ivImageTitle is checked first, so when both views are absent the error names ivImageTitle.
    missingId: {
      id = R.id.ivImageTitle;
      ImageView ivImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTitle == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // Built only after both lookups succeed, which is what makes both public fields non-null.
      return new ViewHomeWidgetTitleBinding(rootView, ivImageTitle, tvTextTitle);
    }
    // Reached only through a break; id still holds the id that was not found, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
