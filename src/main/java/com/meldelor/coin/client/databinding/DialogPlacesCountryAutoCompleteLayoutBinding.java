/*
 * Turns the dialog_places_country_auto_complete_layout layout, whose root is a ShadowLayout, into
 * a binding with one child reference, a RecyclerView. inflate builds the tree and calls bind. bind
 * then either wraps the root and that RecyclerView or throws naming the missing view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.lihang.ShadowLayout;

public final class DialogPlacesCountryAutoCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This is the only child reference; nothing here configures it, so the caller supplies its
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvPlacesCountry;

  private DialogPlacesCountryAutoCompleteLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView rvPlacesCountry) {
    this.rootView = rootView;
    this.rvPlacesCountry = rvPlacesCountry;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlacesCountryAutoCompleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlacesCountryAutoCompleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; the parent, when present, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_places_country_auto_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlacesCountryAutoCompleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPlacesCountry;
      // The single lookup; if the result is null, the block exits, the resource name of this ID
      // appears in the exception, and no binding is created.
      RecyclerView rvPlacesCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacesCountry == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; any other root type throws ClassCastException here.
      return new DialogPlacesCountryAutoCompleteLayoutBinding((ShadowLayout) rootView,
          rvPlacesCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
