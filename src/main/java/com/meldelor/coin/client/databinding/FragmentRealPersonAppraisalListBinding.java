/*
 * Wraps the fragment_real_person_appraisal_list layout, exposing its root ConstraintLayout and six
 * required children: an ImageView, two RecyclerViews and three TextViews. The inflate overloads
 * inflate the layout detached and hand the root to bind. bind looks up the children by id in field
 * order and only calls the private constructor when every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class FragmentRealPersonAppraisalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBubble;

  @NonNull
  public final RecyclerView rvExpert;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentRealPersonAppraisalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvBubble, @NonNull RecyclerView rvExpert,
      @NonNull TextView tvHistory, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBubble = rvBubble;
    this.rvExpert = rvExpert;
    this.tvHistory = tvHistory;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealPersonAppraisalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealPersonAppraisalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attaching is done by addView
    // only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_real_person_appraisal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealPersonAppraisalListBinding bind(@NonNull View rootView) {
    // id follows each lookup in turn. For example, with ivBack and rvBubble present but rvExpert
    // absent, the break leaves id at R.id.rvExpert, the message names it, and the three TextViews
    // are not looked up.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvBubble;
      RecyclerView rvBubble = ViewBindings.findChildViewById(rootView, id);
      if (rvBubble == null) {
        break missingId;
      }

      id = R.id.rvExpert;
      RecyclerView rvExpert = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      // tvHistory, tvSubTitle and tvTitle share the TextView type but are found under separate
      // ids, so each one must exist on its own.
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups returned views; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentRealPersonAppraisalListBinding((ConstraintLayout) rootView, ivBack,
          rvBubble, rvExpert, tvHistory, tvSubTitle, tvTitle);
    }
    // Only a break leads here, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
