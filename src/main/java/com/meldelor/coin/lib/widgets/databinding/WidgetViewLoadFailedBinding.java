/*
 * Binds the load-failed layout's refresh button, image, LinearLayout and text view to typed
 * fields. inflate attaches the layout's content straight into a required parent and then calls
 * bind on that parent, so getRoot returns the caller's parent rather than a view created from the
 * layout. bind looks up every child by id in a fixed order and either builds the binding or throws
 * a NullPointerException that names the first id it could not find.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;

public final class WidgetViewLoadFailedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout llLoadFailed;

  @NonNull
  public final TextView tvLoadFailed;

  private WidgetViewLoadFailedBinding(@NonNull View rootView, @NonNull Button btnRefresh,
      @NonNull ImageView ivLoadFailed, @NonNull LinearLayout llLoadFailed,
      @NonNull TextView tvLoadFailed) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivLoadFailed = ivLoadFailed;
    this.llLoadFailed = llLoadFailed;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views go straight into it and it then becomes
    // the binding root. A null parent fails here with the message "parent" instead of deeper
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_view_load_failed, parent);
    // Binding the parent means every lookup searches everything the parent already holds, not only
    // the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static WidgetViewLoadFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that failed. For
    // example, if btnRefresh is found but ivLoadFailed is not, id is R.id.ivLoadFailed and the
    // error names that view. The constructor runs only when all four views are found.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivLoadFailed;
      ImageView ivLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailed == null) {
        break missingId;
      }

      id = R.id.llLoadFailed;
      LinearLayout llLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFailed == null) {
        break missingId;
      }

      id = R.id.tvLoadFailed;
      TextView tvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      return new WidgetViewLoadFailedBinding(rootView, btnRefresh, ivLoadFailed, llLoadFailed,
          tvLoadFailed);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
