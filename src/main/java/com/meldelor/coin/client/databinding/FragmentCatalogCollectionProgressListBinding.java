/*
 * Binds the collection progress list layout, exposing a recycler view, a refresh layout, a
 * floating header container and three nested bindings as typed fields. inflate builds the tree
 * from R.layout.fragment_catalog_collection_progress_list and passes it to bind. bind finds each
 * child in order and, for the three nested ones, wraps the found view with that layout's own
 * binding class. A missing child stops bind with an exception naming the first absent id, so no
 * half-filled instance is made.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCatalogCollectionProgressListBinding implements ViewBinding {
  /**
   * The root here is a WPTShapeConstraintLayout, so the view passed to bind must be of that type
   * for the final cast to succeed.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a view; the sub-layout's own children are reached through
   * its fields.
   */
  @NonNull
  public final ItemCustomFilterLayoutBinding customFilter;

  @NonNull
  public final WPTShapeFrameLayout floatingHeaderContainer;

  @NonNull
  public final ViewCatalogMergeCollectTitleBinding officialFiler;

  @NonNull
  public final ItemOfficialRecommendTitleBinding recommendTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentCatalogCollectionProgressListBinding(
      @NonNull WPTShapeConstraintLayout rootView,
      @NonNull ItemCustomFilterLayoutBinding customFilter,
      @NonNull WPTShapeFrameLayout floatingHeaderContainer,
      @NonNull ViewCatalogMergeCollectTitleBinding officialFiler,
      @NonNull ItemOfficialRecommendTitleBinding recommendTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.customFilter = customFilter;
    this.floatingHeaderContainer = floatingHeaderContainer;
    this.officialFiler = officialFiler;
    this.recommendTitle = recommendTitle;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogCollectionProgressListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is inflated unattached and
   * then added with parent.addView.
   */
  @NonNull
  public static FragmentCatalogCollectionProgressListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_collection_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested binding is built right after its view is found, from that view, before the next id
   * is looked up.
   */
  @NonNull
  public static FragmentCatalogCollectionProgressListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.customFilter;
      // The lookup returns a plain View because it is only the root of the nested layout;
      // ItemCustomFilterLayoutBinding.bind then gives typed access to its contents.
      View customFilter = ViewBindings.findChildViewById(rootView, id);
      if (customFilter == null) {
        break missingId;
      }
      ItemCustomFilterLayoutBinding binding_customFilter = ItemCustomFilterLayoutBinding.bind(customFilter);

      id = R.id.floatingHeaderContainer;
      WPTShapeFrameLayout floatingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingHeaderContainer == null) {
        break missingId;
      }

      id = R.id.officialFiler;
      View officialFiler = ViewBindings.findChildViewById(rootView, id);
      if (officialFiler == null) {
        break missingId;
      }
      // Same pattern as customFilter: null breaks out with this id, otherwise the view is wrapped
      // in its own binding class.
      ViewCatalogMergeCollectTitleBinding binding_officialFiler = ViewCatalogMergeCollectTitleBinding.bind(officialFiler);

      id = R.id.recommendTitle;
      View recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }
      ItemOfficialRecommendTitleBinding binding_recommendTitle = ItemOfficialRecommendTitleBinding.bind(recommendTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field receives a non-null value, three of them as
      // nested bindings.
      return new FragmentCatalogCollectionProgressListBinding((WPTShapeConstraintLayout) rootView,
          binding_customFilter, floatingHeaderContainer, binding_officialFiler, binding_recommendTitle,
          recyclerView, refreshView);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
