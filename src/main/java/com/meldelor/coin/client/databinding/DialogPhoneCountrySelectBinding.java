/*
 * Turns the dialog_phone_country_select layout, whose root is a ShadowLayout, into typed
 * references. bind looks up only the RecyclerView beneath the root. The root itself serves as
 * selectPopupWindow, so getRoot() and that field return the same object.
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

public final class DialogPhoneCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView rvPhoneCountrySelect;

  @NonNull
  public final ShadowLayout selectPopupWindow;

  /**
   * rootView and selectPopupWindow receive the same argument from bind, so changes made through
   * either field affect one view.
   */
  private DialogPhoneCountrySelectBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView rvPhoneCountrySelect, @NonNull ShadowLayout selectPopupWindow) {
    this.rootView = rootView;
    this.rvPhoneCountrySelect = rvPhoneCountrySelect;
    this.selectPopupWindow = selectPopupWindow;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_phone_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail. findChildViewById searches below the root and never
      // matches the root itself, which is why the root is taken directly further down.
      id = R.id.rvPhoneCountrySelect;
      RecyclerView rvPhoneCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneCountrySelect == null) {
        break missingId;
      }

      // The root layout itself is the popup window container.
      ShadowLayout selectPopupWindow = (ShadowLayout) rootView;

      // The same reference is passed twice, once as the root and once as the named popup
      // container.
      return new DialogPhoneCountrySelectBinding(selectPopupWindow, rvPhoneCountrySelect,
          selectPopupWindow);
    }
    // Reached only when rvPhoneCountrySelect is absent, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
