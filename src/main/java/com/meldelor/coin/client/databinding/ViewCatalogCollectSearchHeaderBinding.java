/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, and the
 * parent itself serves as the binding's root. inflate requires a non-null parent, attaches the
 * layout's views to it, and calls bind on that parent. bind finds seven descendants by ID and
 * throws a NullPointerException naming the first one missing.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewCatalogCollectSearchHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeEditText editText;

  @NonNull
  public final WPTShapeConstraintLayout emailContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ViewCatalogCollectSearchHeaderBinding(@NonNull View rootView,
      @NonNull WPTShapeEditText editText, @NonNull WPTShapeConstraintLayout emailContainer,
      @NonNull ImageView ivClear, @NonNull ImageView ivEmail, @NonNull TextView tvContent,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.emailContainer = emailContainer;
    this.ivClear = ivClear;
    this.ivEmail = ivEmail;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogCollectSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check fails with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.view_catalog_collect_search_header, parent);
    // Because parent is bound, lookups search all of parent's children in child order, including
    // views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewCatalogCollectSearchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.editText;
      WPTShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      WPTShapeConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new ViewCatalogCollectSearchHeaderBinding(rootView, editText, emailContainer, ivClear,
          ivEmail, tvContent, tvSubmit, tvTitle);
    }
    // For example, if only tvTitle is absent, the six earlier lookups pass and id is R.id.tvTitle
    // when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
