/*
 * Binds the delivery address layout: an add button, a shadowed container, an address list and an
 * included title bar. bind resolves each child by ID in order. For the title bar it finds the
 * included view and then binds it with BaseTitlebarTranBinding, so callers reach the title bar's
 * own views through a nested binding object. Any missing child, including the title bar's root,
 * stops binding and throws with that ID's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.lihang.ShadowLayout;

public final class ActivityDeliveryAddressBinding implements ViewBinding {
  /**
   * The root, reached through getRoot. The other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView deliveryAddAddress;

  @NonNull
  public final ShadowLayout deliveryAddressContainer;

  @NonNull
  public final RecyclerView deliveryAddressRv;

  /**
   * A nested binding for the included title bar, not a view; its getRoot gives the included root
   * view.
   */
  @NonNull
  public final BaseTitlebarTranBinding deliveryAddressTitle;

  private ActivityDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView deliveryAddAddress,
      @NonNull ShadowLayout deliveryAddressContainer, @NonNull RecyclerView deliveryAddressRv,
      @NonNull BaseTitlebarTranBinding deliveryAddressTitle) {
    this.rootView = rootView;
    this.deliveryAddAddress = deliveryAddAddress;
    this.deliveryAddressContainer = deliveryAddressContainer;
    this.deliveryAddressRv = deliveryAddressRv;
    this.deliveryAddressTitle = deliveryAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching, when requested, happens by addView, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // Always set before a lookup so that after a break it names the failing ID.
    int id;
    missingId: {
      // The resource IDs use underscores while the fields are camelCase, for example
      // delivery_add_address is stored in deliveryAddAddress.
      id = R.id.delivery_add_address;
      WPTShapeTextView deliveryAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_container;
      ShadowLayout deliveryAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressContainer == null) {
        break missingId;
      }

      id = R.id.delivery_address_rv;
      RecyclerView deliveryAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressRv == null) {
        break missingId;
      }

      id = R.id.delivery_address_title;
      // Found as a plain View because only its children are bound, through the nested binding
      // below.
      View deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }
      // The nested bind applies the same missing-view checks to the title bar's own children and
      // may throw with one of its IDs, which this method's handler never sees.
      BaseTitlebarTranBinding binding_deliveryAddressTitle = BaseTitlebarTranBinding.bind(deliveryAddressTitle);

      // The root must be a ConstraintLayout for this cast.
      return new ActivityDeliveryAddressBinding((ConstraintLayout) rootView, deliveryAddAddress,
          deliveryAddressContainer, deliveryAddressRv, binding_deliveryAddressTitle);
    }
    // Example: if delivery_address_rv is missing, id is R.id.delivery_address_rv and the message
    // ends in its name, of the form package:id/delivery_address_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
