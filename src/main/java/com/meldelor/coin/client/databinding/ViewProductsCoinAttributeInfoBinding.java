/*
 * Holds typed references to the country text view and the seven editable attribute fields of a
 * coin attribute layout that has no root of its own. inflate adds the layout's children straight
 * into the caller's parent and then hands that parent to bind, which finds each child by id. bind
 * checks the eight views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names the missing resource. Only when all eight are found is a binding
 * built, so every public field is non-null.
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

/**
 * Binding for view_products_coin_attribute_info, the coin attributes of a product (country picker
 * and editable fields). The layout is merged into the caller's parent, which serves as the root.
 */
public final class ViewProductsCoinAttributeInfoBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was passed to bind; the fields below are its
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAttrCountry;

  @NonNull
  public final EditText tvAttrYear;

  @NonNull
  public final EditText tvAttrVariety;

  @NonNull
  public final EditText tvAttrDesigner;

  @NonNull
  public final EditText tvAttrEdge;

  @NonNull
  public final EditText tvAttrDiameter;

  @NonNull
  public final EditText tvAttrWeight;

  @NonNull
  public final EditText tvAttrMetal;

  private ViewProductsCoinAttributeInfoBinding(@NonNull View rootView,
      @NonNull TextView tvAttrCountry,
      @NonNull EditText tvAttrYear,
      @NonNull EditText tvAttrVariety,
      @NonNull EditText tvAttrDesigner,
      @NonNull EditText tvAttrEdge,
      @NonNull EditText tvAttrDiameter,
      @NonNull EditText tvAttrWeight,
      @NonNull EditText tvAttrMetal) {
    this.rootView = rootView;
    this.tvAttrCountry = tvAttrCountry;
    this.tvAttrYear = tvAttrYear;
    this.tvAttrVariety = tvAttrVariety;
    this.tvAttrDesigner = tvAttrDesigner;
    this.tvAttrEdge = tvAttrEdge;
    this.tvAttrDiameter = tvAttrDiameter;
    this.tvAttrWeight = tvAttrWeight;
    this.tvAttrMetal = tvAttrMetal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsCoinAttributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check still runs for Java callers, since the NonNull annotation is not enforced
    // at run time, and a merged layout cannot be inflated without a parent to hold its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attachToRoot argument, LayoutInflater attaches the inflated children to
    // parent, so the returned view is not needed and bind searches parent itself.
    inflater.inflate(R.layout.view_products_coin_attribute_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductsCoinAttributeInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when the block is left early it still holds the id
    // of the view that was not found.
    int id;
    // Any break jumps past the return to the error path below; the return is reached only after
    // all eight lookups succeed.
    missingId: {
      id = R.id.tvAttrCountry;
      TextView tvAttrCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrCountry == null) {
        break missingId;
      }

      id = R.id.tvAttrYear;
      EditText tvAttrYear = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrYear == null) {
        break missingId;
      }

      id = R.id.tvAttrVariety;
      EditText tvAttrVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrVariety == null) {
        break missingId;
      }

      id = R.id.tvAttrDesigner;
      EditText tvAttrDesigner = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrDesigner == null) {
        break missingId;
      }

      id = R.id.tvAttrEdge;
      EditText tvAttrEdge = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrEdge == null) {
        break missingId;
      }

      id = R.id.tvAttrDiameter;
      EditText tvAttrDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrDiameter == null) {
        break missingId;
      }

      id = R.id.tvAttrWeight;
      EditText tvAttrWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrWeight == null) {
        break missingId;
      }

      id = R.id.tvAttrMetal;
      EditText tvAttrMetal = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrMetal == null) {
        break missingId;
      }

      return new ViewProductsCoinAttributeInfoBinding(rootView, tvAttrCountry, tvAttrYear, tvAttrVariety, tvAttrDesigner, tvAttrEdge, tvAttrDiameter, tvAttrWeight, tvAttrMetal);
    }
    // Example: if tvAttrEdge is absent, id still holds R.id.tvAttrEdge, and getResourceName turns
    // it into the full package:type/name string placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
