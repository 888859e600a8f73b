/*
 * Collects the child views of the activity_catalog_result_search layout into final fields on a
 * single object. The two inflate overloads create the view tree and then call bind, which can also
 * take an existing root. bind checks each required ID in turn and fails with the first missing
 * one. Of its eleven children, three are RecyclerViews, each bound to its own field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCatalogResultSearchBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout; bind casts its argument to this type, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvIllustratedHandbook;

  @NonNull
  public final RecyclerView rvRecognizeHistory;

  @NonNull
  public final ImageView searchMark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private; bind supplies every argument after checking each one, so no field can hold null.
   */
  private ActivityCatalogResultSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull FancyTabBar fancyTabBar,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDel,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvCollection,
      @NonNull RecyclerView rvIllustratedHandbook, @NonNull RecyclerView rvRecognizeHistory,
      @NonNull ImageView searchMark, @NonNull TextView tvCancel, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.fancyTabBar = fancyTabBar;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.refreshView = refreshView;
    this.rvCollection = rvCollection;
    this.rvIllustratedHandbook = rvIllustratedHandbook;
    this.rvRecognizeHistory = rvRecognizeHistory;
    this.searchMark = searchMark;
    this.tvCancel = tvCancel;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching, then calling addView, keeps the parent's layout parameters on the
   * root while still letting bind receive it. A null parent combined with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static ActivityCatalogResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogResultSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, the error path below knows which view was
    // absent.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are absent, the earliest in this
      // sequence is the one reported.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.rvIllustratedHandbook;
      RecyclerView rvIllustratedHandbook = ViewBindings.findChildViewById(rootView, id);
      if (rvIllustratedHandbook == null) {
        break missingId;
      }

      id = R.id.rvRecognizeHistory;
      RecyclerView rvRecognizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRecognizeHistory == null) {
        break missingId;
      }

      id = R.id.searchMark;
      ImageView searchMark = ViewBindings.findChildViewById(rootView, id);
      if (searchMark == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new ActivityCatalogResultSearchBinding((LinearLayout) rootView, editText, fancyTabBar,
          ivBack, ivDel, refreshView, rvCollection, rvIllustratedHandbook, rvRecognizeHistory,
          searchMark, tvCancel, viewStatusBar);
    }
    // Example: if rvRecognizeHistory is absent, id still equals R.id.rvRecognizeHistory here, and
    // its full resource name is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
