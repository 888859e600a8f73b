/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, exposing one
 * TextView and two EditTexts found by ID. Unlike the detached bindings, inflate here always
 * attaches, and the parent itself becomes the binding's root. bind throws on the first of the
 * three views it cannot find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewProductsNoteAttributeInfoBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAttrCountry;

  @NonNull
  public final EditText tvAttrDenomination;

  @NonNull
  public final EditText tvAttrSize;

  private ViewProductsNoteAttributeInfoBinding(@NonNull View rootView,
      @NonNull TextView tvAttrCountry, @NonNull EditText tvAttrDenomination,
      @NonNull EditText tvAttrSize) {
    this.rootView = rootView;
    this.tvAttrCountry = tvAttrCountry;
    this.tvAttrDenomination = tvAttrDenomination;
    this.tvAttrSize = tvAttrSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsNoteAttributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated non-null, because the layout has nowhere to
    // go without a parent to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent; its return value
    // is not needed, because the lookups search parent itself.
    inflater.inflate(R.layout.view_products_note_attribute_info, parent);
    // Binding to parent means the lookups also see any views that were already in the container,
    // so an ID there that repeats one in the layout can be matched instead.
    return bind(parent);
  }

  @NonNull
  public static ViewProductsNoteAttributeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAttrCountry;
      TextView tvAttrCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrCountry == null) {
        break missingId;
      }

      id = R.id.tvAttrDenomination;
      EditText tvAttrDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrDenomination == null) {
        break missingId;
      }

      id = R.id.tvAttrSize;
      EditText tvAttrSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrSize == null) {
        break missingId;
      }

      return new ViewProductsNoteAttributeInfoBinding(rootView, tvAttrCountry, tvAttrDenomination,
          tvAttrSize);
    }
    // Reached only after a break, with id holding the first of tvAttrCountry, tvAttrDenomination
    // and tvAttrSize that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
