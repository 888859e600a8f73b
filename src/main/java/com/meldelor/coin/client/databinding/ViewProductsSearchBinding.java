/*
 * Binds a search bar layout that is inflated straight into a caller-supplied parent, exposing its
 * text field, back and delete icons, a tag view and a search label. inflate attaches the views and
 * binds the parent, which becomes the root. bind checks the five lookups in order and throws on
 * the first missing one, naming it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTIconTextView;

public final class ViewProductsSearchBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since the layout's views are added into it rather
   * than under a root of their own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final WPTIconTextView tagText;

  @NonNull
  public final TextView tvSearch;

  private ViewProductsSearchBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDel,
      @NonNull WPTIconTextView tagText, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.tagText = tagText;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because the views are inflated into parent and
    // bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the lookups that follow search parent, so they
    // also cover any views that were already in it.
    inflater.inflate(R.layout.view_products_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductsSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id set to the ID that was not found, so the code after the
    // block can report that exact view.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tagText;
      WPTIconTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewProductsSearchBinding(rootView, editText, ivBack, ivDel, tagText, tvSearch);
    }
    // For example, a parent holding editText and ivBack but no ivDel fails on the third lookup,
    // and the exception names ivDel's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
