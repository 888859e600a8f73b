/*
 * inflate produces the layout's view tree and passes its root to bind. bind looks up seven
 * children under that root, in the order declared below, and calls the private constructor only
 * after every lookup has succeeded. Callers therefore hold either a complete binding or an
 * exception naming the first missing ID.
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

/**
 * Binding for fragment_subscriber_vip_v2: the plan list, the description and the bottom area with
 * the continue, terms, privacy and restore texts, all required children of a ConstraintLayout root.
 */
public final class FragmentSubscriberVipV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSubContentBottom;

  /**
   * rvSubscriber is handed over exactly as found; its adapter and layout manager remain for the
   * caller to set.
   */
  @NonNull
  public final RecyclerView rvSubscriber;

  @NonNull
  public final TextView tvDes1;

  /**
   * tvPravicy and tvTems follow the spelling of their layout IDs, because each field is read from
   * R.id by that exact name.
   */
  @NonNull
  public final TextView tvPravicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubscriberContinue;

  @NonNull
  public final TextView tvTems;

  private FragmentSubscriberVipV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubContentBottom,
      @NonNull RecyclerView rvSubscriber,
      @NonNull TextView tvDes1,
      @NonNull TextView tvPravicy,
      @NonNull TextView tvRestore,
      @NonNull TextView tvSubscriberContinue,
      @NonNull TextView tvTems) {
    this.rootView = rootView;
    this.llSubContentBottom = llSubContentBottom;
    this.rvSubscriber = rvSubscriber;
    this.tvDes1 = tvDes1;
    this.tvPravicy = tvPravicy;
    this.tvRestore = tvRestore;
    this.tvSubscriberContinue = tvSubscriberContinue;
    this.tvTems = tvTems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriberVipV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriberVipV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the layout's own ConstraintLayout. The optional addView
    // that follows requires a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscriber_vip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriberVipV2Binding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      id = R.id.llSubContentBottom;
      LinearLayout llSubContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSubContentBottom == null) {
        break missingId;
      }

      id = R.id.rvSubscriber;
      RecyclerView rvSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriber == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvPravicy;
      TextView tvPravicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPravicy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Trace: if the layout lacks tvSubscriberContinue, the five earlier lookups succeed and id
      // becomes R.id.tvSubscriberContinue. The break then skips tvTems and the constructor, and
      // the exception names tvSubscriberContinue.
      id = R.id.tvSubscriberContinue;
      TextView tvSubscriberContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberContinue == null) {
        break missingId;
      }

      id = R.id.tvTems;
      TextView tvTems = ViewBindings.findChildViewById(rootView, id);
      if (tvTems == null) {
        break missingId;
      }

      // The seven views are passed in the constructor's parameter order. Five of them are
      // TextView, so a mismatch here would compile and put texts in the wrong fields.
      return new FragmentSubscriberVipV2Binding((ConstraintLayout) rootView, llSubContentBottom, rvSubscriber, tvDes1, tvPravicy, tvRestore, tvSubscriberContinue, tvTems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
