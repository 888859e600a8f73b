/*
 * Binds the four views of the view_note_post_attribute_info layout, whose content is inflated
 * straight into a caller-supplied parent. That parent then serves as the binding root. inflate
 * adds the layout's views to the parent and passes the parent to bind. bind looks up each child by
 * id and builds the binding only when all four are found.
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

public final class ViewNotePostAttributeInfoBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, and never a separate view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAttrCountry;

  @NonNull
  public final EditText tvAttrDenomination;

  @NonNull
  public final EditText tvAttrName;

  @NonNull
  public final EditText tvAttrSize;

  private ViewNotePostAttributeInfoBinding(@NonNull View rootView,
      @NonNull TextView tvAttrCountry, @NonNull EditText tvAttrDenomination,
      @NonNull EditText tvAttrName, @NonNull EditText tvAttrSize) {
    this.rootView = rootView;
    this.tvAttrCountry = tvAttrCountry;
    this.tvAttrDenomination = tvAttrDenomination;
    this.tvAttrName = tvAttrName;
    this.tvAttrSize = tvAttrSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotePostAttributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name, because the layout can only be inflated into an existing
    // parent and that parent is then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent,
    // so the lookups in bind must search parent rather than a new root.
    inflater.inflate(R.layout.view_note_post_attribute_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotePostAttributeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if tvAttrCountry is found but tvAttrDenomination is not, id still holds
    // R.id.tvAttrDenomination at the break, and the exception below names that id. The lookups
    // after it are skipped.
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

      id = R.id.tvAttrName;
      EditText tvAttrName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrName == null) {
        break missingId;
      }

      id = R.id.tvAttrSize;
      EditText tvAttrSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrSize == null) {
        break missingId;
      }

      return new ViewNotePostAttributeInfoBinding(rootView, tvAttrCountry, tvAttrDenomination,
          tvAttrName, tvAttrSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
