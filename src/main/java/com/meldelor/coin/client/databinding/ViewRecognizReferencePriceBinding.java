/*
 * Binds the view_recogniz_reference_price layout, a ConstraintLayout root, and exposes ten child
 * views: three ConstraintLayouts, a WPTShapeConstraintLayout, two ImageViews, a NoteRarityView, a
 * WPTShapeTextView and two TextViews. The inflate overloads inflate the layout detached, attach it
 * to a parent on request, and then call bind. bind walks the ten ids in a fixed order and builds
 * the binding only when each one resolves. All fields are final and set once in the private
 * constructor, so a binding never changes which views it refers to.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.NoteRarityView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewRecognizReferencePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinPrice;

  @NonNull
  public final WPTShapeConstraintLayout clCurrency;

  @NonNull
  public final ConstraintLayout clPriceRoot;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivPriceTips;

  @NonNull
  public final NoteRarityView noteRarityView;

  @NonNull
  public final WPTShapeTextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShadowOptional;

  private ViewRecognizReferencePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinPrice, @NonNull WPTShapeConstraintLayout clCurrency,
      @NonNull ConstraintLayout clPriceRoot, @NonNull ConstraintLayout flContent,
      @NonNull ImageView ivCurrency, @NonNull ImageView ivPriceTips,
      @NonNull NoteRarityView noteRarityView, @NonNull WPTShapeTextView tvCurrency,
      @NonNull TextView tvPrice, @NonNull TextView tvShadowOptional) {
    this.rootView = rootView;
    this.clCoinPrice = clCoinPrice;
    this.clCurrency = clCurrency;
    this.clPriceRoot = clPriceRoot;
    this.flContent = flContent;
    this.ivCurrency = ivCurrency;
    this.ivPriceTips = ivPriceTips;
    this.noteRarityView = noteRarityView;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
    this.tvShadowOptional = tvShadowOptional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecognizReferencePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached instance; the root takes default layout params from whichever
    // container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognizReferencePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // that parent while keeping the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.view_recogniz_reference_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecognizReferencePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clCoinPrice;
      // findChildViewById returns a generic type, so assigning it to a typed local casts
      // implicitly; a view of the wrong class under this id throws ClassCastException here instead
      // of being reported as missing.
      ConstraintLayout clCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCoinPrice == null) {
        break missingId;
      }

      id = R.id.clCurrency;
      WPTShapeConstraintLayout clCurrency = ViewBindings.findChildViewById(rootView, id);
      if (clCurrency == null) {
        break missingId;
      }

      id = R.id.clPriceRoot;
      ConstraintLayout clPriceRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPriceRoot == null) {
        break missingId;
      }

      id = R.id.flContent;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.ivPriceTips;
      ImageView ivPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTips == null) {
        break missingId;
      }

      id = R.id.noteRarityView;
      // The custom widget is looked up like the others: a null result ends the block with id set
      // to R.id.noteRarityView.
      NoteRarityView noteRarityView = ViewBindings.findChildViewById(rootView, id);
      if (noteRarityView == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      WPTShapeTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShadowOptional;
      TextView tvShadowOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowOptional == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast needs a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ViewRecognizReferencePriceBinding((ConstraintLayout) rootView, clCoinPrice,
          clCurrency, clPriceRoot, flContent, ivCurrency, ivPriceTips, noteRarityView, tvCurrency,
          tvPrice, tvShadowOptional);
    }
    // For example, if tvPrice is the only missing view, nine lookups pass and the message ends
    // with the resource name of tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
