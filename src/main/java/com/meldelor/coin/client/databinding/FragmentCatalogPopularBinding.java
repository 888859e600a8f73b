/*
 * Binds the popular catalog layout, giving typed access to eight child views, among them a
 * recycler view and a refresh layout. inflate creates the tree from
 * R.layout.fragment_catalog_popular and hands it to bind, which resolves the eight ids one after
 * another. Only a complete set of views yields an instance. The first missing id ends bind with an
 * exception carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCatalogPopularBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the incoming view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout llFilterCountry;

  @NonNull
  public final WPTShapeLinearLayout llFilterOrder;

  @NonNull
  public final RecyclerView poplarRv;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final WPTShapeConstraintLayout selectedRoot;

  @NonNull
  public final ImageView tvFilterIcon;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvFilterOrderName;

  /**
   * Called only from bind once all eight views are found, so no field is ever left null.
   */
  private FragmentCatalogPopularBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeLinearLayout llFilterCountry, @NonNull WPTShapeLinearLayout llFilterOrder,
      @NonNull RecyclerView poplarRv, @NonNull SmartRefreshLayout refreshView,
      @NonNull WPTShapeConstraintLayout selectedRoot, @NonNull ImageView tvFilterIcon,
      @NonNull TextView tvFilterName, @NonNull TextView tvFilterOrderName) {
    this.rootView = rootView;
    this.llFilterCountry = llFilterCountry;
    this.llFilterOrder = llFilterOrder;
    this.poplarRv = poplarRv;
    this.refreshView = refreshView;
    this.selectedRoot = selectedRoot;
    this.tvFilterIcon = tvFilterIcon;
    this.tvFilterName = tvFilterName;
    this.tvFilterOrderName = tvFilterOrderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated with attachToRoot
   * false and then added to it directly.
   */
  @NonNull
  public static FragmentCatalogPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it accepts any tree whose root is a ConstraintLayout and that holds all
   * eight ids below it.
   */
  @NonNull
  public static FragmentCatalogPopularBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in field order and stop at the first null, leaving id set to that view's id
    // for the message below.
    missingId: {
      id = R.id.llFilterCountry;
      WPTShapeLinearLayout llFilterCountry = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCountry == null) {
        break missingId;
      }

      id = R.id.llFilterOrder;
      WPTShapeLinearLayout llFilterOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOrder == null) {
        break missingId;
      }

      id = R.id.poplarRv;
      RecyclerView poplarRv = ViewBindings.findChildViewById(rootView, id);
      if (poplarRv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.selectedRoot;
      WPTShapeConstraintLayout selectedRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectedRoot == null) {
        break missingId;
      }

      id = R.id.tvFilterIcon;
      // The result is cast to ImageView on assignment, so the view with this id must be an
      // ImageView or a ClassCastException is thrown here.
      ImageView tvFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterIcon == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvFilterOrderName;
      TextView tvFilterOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOrderName == null) {
        break missingId;
      }

      // Every local passed here is non-null, matching the @NonNull fields.
      return new FragmentCatalogPopularBinding((ConstraintLayout) rootView, llFilterCountry,
          llFilterOrder, poplarRv, refreshView, selectedRoot, tvFilterIcon, tvFilterName,
          tvFilterOrderName);
    }
    // Converts the failed id to its resource name. For example, if llFilterCountry and
    // llFilterOrder exist but poplarRv does not, the message ends in a name of the form
    // package:id/poplarRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
