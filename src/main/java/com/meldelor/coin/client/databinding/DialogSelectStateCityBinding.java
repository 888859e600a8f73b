/*
 * Binds the dialog_select_state_city layout, a LinearLayout root with ten required children. It
 * reuses the ItemSelectCountryIndexBinding row type and several of the same view ids and widget
 * classes as the country picker. Compared with that layout it drops countrySelectedTitle and adds
 * a second RecyclerView, rvCurSelect. The inflate overloads produce the view tree and pass it to
 * bind, which checks every id in order before calling the private constructor. Any absent id stops
 * construction with a NullPointerException carrying that id's resource name.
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

public final class DialogSelectStateCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout countryListContainer;

  @NonNull
  public final WPTShapeEditText etSearch;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * The included index row is exposed through its own binding, so its children are reached as
   * includeCountryIndex plus a field of that nested type.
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

  /**
   * A second list alongside recyclerView; both are required, so the layout must declare the two
   * distinct ids.
   */
  @NonNull
  public final RecyclerView rvCurSelect;

  @NonNull
  public final TextView tvCommonTip;

  /**
   * Private, leaving bind as the single path that guarantees all ten references are non-null.
   */
  private DialogSelectStateCityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout countryListContainer, @NonNull WPTShapeEditText etSearch,
      @NonNull FlowLayout flowLayout, @NonNull ItemSelectCountryIndexBinding includeCountryIndex,
      @NonNull IndexBar indexBar, @NonNull FancyImageView ivClose,
      @NonNull LinearLayout llCountryCommon, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCurSelect, @NonNull TextView tvCommonTip) {
    this.rootView = rootView;
    this.countryListContainer = countryListContainer;
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.includeCountryIndex = includeCountryIndex;
    this.indexBar = indexBar;
    this.ivClose = ivClose;
    this.llCountryCommon = llCountryCommon;
    this.recyclerView = recyclerView;
    this.rvCurSelect = rvCurSelect;
    this.tvCommonTip = tvCommonTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStateCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStateCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the layout root as the return value; parent still
    // contributes layout params when present.
    View root = inflater.inflate(R.layout.dialog_select_state_city, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStateCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path, with id holding
    // whichever lookup failed first. If both indexBar and ivClose are missing, the message names
    // only indexBar, since the search stops there.
    missingId: {
      id = R.id.countryListContainer;
      ConstraintLayout countryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryListContainer == null) {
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
      // Fetched as a generic View; the following step builds the nested binding from this view.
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

      id = R.id.rvCurSelect;
      RecyclerView rvCurSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvCurSelect == null) {
        break missingId;
      }

      id = R.id.tvCommonTip;
      TextView tvCommonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTip == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type raises ClassCastException at this cast.
      return new DialogSelectStateCityBinding((LinearLayout) rootView, countryListContainer,
          etSearch, flowLayout, binding_includeCountryIndex, indexBar, ivClose, llCountryCommon,
          recyclerView, rvCurSelect, tvCommonTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
