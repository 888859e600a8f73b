/*
 * Inflates or wraps the dialog_select_country layout and exposes its ten named child views as
 * typed final fields under a LinearLayout root. Both inflate overloads end in bind, which looks up
 * every required id in a fixed order and wraps the included index row in its own
 * ItemSelectCountryIndexBinding. Only then does bind call the private constructor. A layout
 * lacking any of these ids makes bind throw rather than return a partly filled binding, so holders
 * can read the fields without null checks.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.layout.FlowLayout;
import com.meldelor.coin.lib.widgets.layout.IndexBar;

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout countryListContainer;

  @NonNull
  public final TextView countrySelectedTitle;

  @NonNull
  public final WPTShapeEditText etSearch;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Stored as a nested binding rather than a View, because this slot holds an included layout
   * whose own children are reached through that object.
   */
  @NonNull
  public final ItemSelectCountryIndexBinding includeCountryIndex;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final LinearLayout llCountryCommon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommonTip;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there by the time an instance exists.
   */
  private DialogSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout countryListContainer, @NonNull TextView countrySelectedTitle,
      @NonNull WPTShapeEditText etSearch, @NonNull FlowLayout flowLayout,
      @NonNull ItemSelectCountryIndexBinding includeCountryIndex, @NonNull IndexBar indexBar,
      @NonNull FancyImageView ivClose, @NonNull LinearLayout llCountryCommon,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommonTip) {
    this.rootView = rootView;
    this.countryListContainer = countryListContainer;
    this.countrySelectedTitle = countrySelectedTitle;
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.includeCountryIndex = includeCountryIndex;
    this.indexBar = indexBar;
    this.ivClose = ivClose;
    this.llCountryCommon = llCountryCommon;
    this.recyclerView = recyclerView;
    this.tvCommonTip = tvCommonTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs; parent is still passed so the root gets layout
    // params for that container.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block, and any null breaks past the return with id
    // left at the first id that failed. For example, if countryListContainer and
    // countrySelectedTitle are found but etSearch is not, id still holds R.id.etSearch and only
    // that name is reported.
    missingId: {
      id = R.id.countryListContainer;
      ConstraintLayout countryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryListContainer == null) {
        break missingId;
      }

      id = R.id.countrySelectedTitle;
      TextView countrySelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectedTitle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      WPTShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.includeCountryIndex;
      // Found as a plain View because the next step wraps it with
      // ItemSelectCountryIndexBinding.bind instead of storing it directly.
      View includeCountryIndex = ViewBindings.findChildViewById(rootView, id);
      if (includeCountryIndex == null) {
        break missingId;
      }
      ItemSelectCountryIndexBinding binding_includeCountryIndex = ItemSelectCountryIndexBinding.bind(includeCountryIndex);

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCountryCommon;
      LinearLayout llCountryCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCommon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCommonTip;
      TextView tvCommonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root class fails here
      // with ClassCastException, not with the missing-view message.
      return new DialogSelectCountryBinding((LinearLayout) rootView, countryListContainer,
          countrySelectedTitle, etSearch, flowLayout, binding_includeCountryIndex, indexBar,
          ivClose, llCountryCommon, recyclerView, tvCommonTip);
    }
    // Reached only after a break; getResourceName turns the int id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
