/*
 * Wraps the fragment_official_series layout, exposing its root ConstraintLayout and nine required
 * children of fixed view types as final public fields. Both inflate overloads inflate the layout
 * without attaching it through the inflater and pass the result to bind. bind resolves every child
 * by id in field order and stops at the first one it cannot find, so an instance only exists once
 * all nine views were found. Fields are assigned once in the private constructor and never change
 * afterwards.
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

public final class FragmentOfficialSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final WPTShapeLinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ImageView tvFilterIcon;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final WPTShapeConstraintLayout wclSearch;

  private FragmentOfficialSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editText, @NonNull ImageView ivDel, @NonNull ImageView ivSearchIcon,
      @NonNull WPTShapeLinearLayout llFilter, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView tvFilterIcon,
      @NonNull TextView tvFilterName, @NonNull WPTShapeConstraintLayout wclSearch) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivDel = ivDel;
    this.ivSearchIcon = ivSearchIcon;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvFilterIcon = tvFilterIcon;
    this.tvFilterName = tvFilterName;
    this.wclSearch = wclSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root instead of the parent;
    // parent is still used for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_official_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialSeriesBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path can report which child was missing.
    // For example, if the layout lacks ivDel, editText is found, the ivDel lookup returns null
    // with id equal to R.id.ivDel, and the exception message ends with that id's resource name;
    // later children are not looked up at all.
    int id;
    missingId: {
      id = R.id.editText;
      // findChildViewById casts whatever view holds the id to the declared type, so a view of
      // another type under this id throws ClassCastException at the assignment rather than taking
      // the missing-view path.
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.llFilter;
      WPTShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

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

      id = R.id.tvFilterIcon;
      ImageView tvFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterIcon == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.wclSearch;
      WPTShapeConstraintLayout wclSearch = ViewBindings.findChildViewById(rootView, id);
      if (wclSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout or a subclass of it.
      return new FragmentOfficialSeriesBinding((ConstraintLayout) rootView, editText, ivDel,
          ivSearchIcon, llFilter, recyclerView, refreshView, tvFilterIcon, tvFilterName, wclSearch);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
