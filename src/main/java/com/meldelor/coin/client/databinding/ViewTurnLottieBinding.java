/*
 * Wraps a layout holding a Lottie animation view, a coin text view and an arrow image, so callers
 * get typed references instead of repeated id lookups. The layout is inflated straight into a
 * parent the caller supplies, and bind then searches that parent, so the parent itself becomes the
 * binding's root. bind must find all three views or it throws, so a constructed binding never
 * holds a null reference.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;

public final class ViewTurnLottieBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lvTurnLottie;

  @NonNull
  public final TextView tvTurnCoin;

  @NonNull
  public final ImageView viewOverturnArrow;

  private ViewTurnLottieBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lvTurnLottie, @NonNull TextView tvTurnCoin,
      @NonNull ImageView viewOverturnArrow) {
    this.rootView = rootView;
    this.lvTurnLottie = lvTurnLottie;
    this.tvTurnCoin = tvTurnCoin;
    this.viewOverturnArrow = viewOverturnArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTurnLottieBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check names the null
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why parent, not a
    // separate inflated root, is passed on to bind and later returned by getRoot.
    inflater.inflate(R.layout.view_turn_lottie, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTurnLottieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lvTurnLottie;
      LottieAnimationView lvTurnLottie = ViewBindings.findChildViewById(rootView, id);
      if (lvTurnLottie == null) {
        break missingId;
      }

      id = R.id.tv_turn_coin;
      TextView tvTurnCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnCoin == null) {
        break missingId;
      }

      id = R.id.view_overturn_arrow;
      ImageView viewOverturnArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewOverturnArrow == null) {
        break missingId;
      }

      return new ViewTurnLottieBinding(rootView, lvTurnLottie, tvTurnCoin, viewOverturnArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
