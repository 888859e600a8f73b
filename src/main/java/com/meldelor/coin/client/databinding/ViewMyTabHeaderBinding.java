/*
 * Binds the "my" tab header layout, a LinearLayout holding a shaped container, a purchased-items
 * row, a point indicator and a RecyclerView for the tab list, to typed fields. The inflate
 * overloads build the layout's own root and may add it to a parent, and bind then resolves the
 * four children by id. A binding is returned only when every child is found and the root is a
 * LinearLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyPoint;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ViewMyTabHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout llContainer;

  @NonNull
  public final LinearLayout llMyPurchased;

  @NonNull
  public final FancyPoint redPoint;

  @NonNull
  public final RecyclerView rvTabList;

  private ViewMyTabHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeLinearLayout llContainer, @NonNull LinearLayout llMyPurchased,
      @NonNull FancyPoint redPoint, @NonNull RecyclerView rvTabList) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llMyPurchased = llMyPurchased;
    this.redPoint = redPoint;
    this.rvTabList = rvTabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so that the returned view is the layout root, which bind
    // needs; any parent only contributes layout params.
    View root = inflater.inflate(R.layout.view_my_tab_header, parent, false);
    if (attachToParent) {
      // Adding happens after inflation; attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyTabHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run llContainer, llMyPurchased, redPoint, rvTabList. A missing redPoint, for
    // example, is reported after the first two succeed, and rvTabList is not checked.
    missingId: {
      id = R.id.llContainer;
      WPTShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llMyPurchased;
      LinearLayout llMyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (llMyPurchased == null) {
        break missingId;
      }

      id = R.id.redPoint;
      FancyPoint redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rvTabList;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException after all
      // children were found.
      return new ViewMyTabHeaderBinding((LinearLayout) rootView, llContainer, llMyPurchased,
          redPoint, rvTabList);
    }
    // Reached only through a break; id is the id of the child that was not found, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
