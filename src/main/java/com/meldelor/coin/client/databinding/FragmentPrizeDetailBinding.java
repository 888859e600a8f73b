/*
 * Wraps the fragment_prize_detail layout, giving callers its root FrameLayout plus six required
 * children: an image, a LinearLayout, two RecyclerViews and two TextViews. Each inflate overload
 * inflates the layout detached and then defers to bind, which finds every child by id and builds
 * the holder only when all six are present. A missing child ends in a NullPointerException that
 * carries the resource name of the first id not found, and a non-FrameLayout root fails the cast
 * in bind.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class FragmentPrizeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUnSoldHeader;

  @NonNull
  public final LinearLayout llUnSoldContent;

  @NonNull
  public final RecyclerView rvSoldList;

  @NonNull
  public final RecyclerView rvUnSoldList;

  @NonNull
  public final TextView tvSoldTitle;

  @NonNull
  public final TextView tvUnSoldTitle;

  private FragmentPrizeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUnSoldHeader, @NonNull LinearLayout llUnSoldContent,
      @NonNull RecyclerView rvSoldList, @NonNull RecyclerView rvUnSoldList,
      @NonNull TextView tvSoldTitle, @NonNull TextView tvUnSoldTitle) {
    this.rootView = rootView;
    this.ivUnSoldHeader = ivUnSoldHeader;
    this.llUnSoldContent = llUnSoldContent;
    this.rvSoldList = rvSoldList;
    this.rvUnSoldList = rvUnSoldList;
    this.tvSoldTitle = tvSoldTitle;
    this.tvUnSoldTitle = tvUnSoldTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_prize_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeDetailBinding bind(@NonNull View rootView) {
    // id tracks the child currently being looked up. For example, if the first three lookups
    // succeed and rvUnSoldList is absent, the break leaves id at R.id.rvUnSoldList, so the message
    // names that id and neither title view is looked up.
    int id;
    missingId: {
      id = R.id.ivUnSoldHeader;
      ImageView ivUnSoldHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSoldHeader == null) {
        break missingId;
      }

      id = R.id.llUnSoldContent;
      LinearLayout llUnSoldContent = ViewBindings.findChildViewById(rootView, id);
      if (llUnSoldContent == null) {
        break missingId;
      }

      id = R.id.rvSoldList;
      // rvSoldList and rvUnSoldList are two separate lookups under distinct ids, so either may be
      // the one reported missing.
      RecyclerView rvSoldList = ViewBindings.findChildViewById(rootView, id);
      if (rvSoldList == null) {
        break missingId;
      }

      id = R.id.rvUnSoldList;
      RecyclerView rvUnSoldList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnSoldList == null) {
        break missingId;
      }

      id = R.id.tvSoldTitle;
      TextView tvSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldTitle == null) {
        break missingId;
      }

      id = R.id.tvUnSoldTitle;
      TextView tvUnSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSoldTitle == null) {
        break missingId;
      }

      // All six children were found; the root is cast to FrameLayout, which throws
      // ClassCastException if the layout root has another type.
      return new FragmentPrizeDetailBinding((FrameLayout) rootView, ivUnSoldHeader, llUnSoldContent,
          rvSoldList, rvUnSoldList, tvSoldTitle, tvUnSoldTitle);
    }
    // Only reached by a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
