/*
 * Binds R.layout.fragment_subscriber_vip, whose root is a NestedScrollView, to one public field
 * per required child view: backgrounds, a center view, four numbered top views, a switch, a
 * RecyclerView and several text views. inflate creates the tree, optionally attaches it, and hands
 * the root to bind. bind resolves every child by id in a fixed sequence, and only then calls the
 * private constructor, which stores each reference as given. A single missing id aborts the whole
 * binding with a NullPointerException naming that id, so a caller never receives a partly filled
 * instance.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.pay.SubScribeTop1View;
import com.meldelor.coin.client.widgets.pay.SubScribeTop2View;
import com.meldelor.coin.client.widgets.pay.SubScribeTop3View;
import com.meldelor.coin.client.widgets.pay.SubScribeTop4View;
import com.meldelor.coin.client.widgets.pay.SubscribeCenterView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;

public final class FragmentSubscriberVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind takes it from its argument by a cast, not by an id lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WPTShapeConstraintLayout bgBottomCommon;

  @NonNull
  public final WPTShapeConstraintLayout bgBottomFromTop4;

  @NonNull
  public final SubscribeCenterView centerView;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final CoinSwitchCompat fancySwitch;

  @NonNull
  public final WPTShapeFrameLayout flTopWhiteRoundedLine;

  @NonNull
  public final LinearLayout llSubContentBottom;

  @NonNull
  public final WPTShapeConstraintLayout remindSwitch;

  @NonNull
  public final RecyclerView rvSubscriber;

  @NonNull
  public final ConstraintLayout svContainer;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final SubScribeTop1View topView1;

  @NonNull
  public final SubScribeTop2View topView2;

  @NonNull
  public final SubScribeTop3View topView3;

  @NonNull
  public final SubScribeTop4View topView4;

  @NonNull
  public final TextView tvCancelDes;

  /**
   * Typed as a plain View, so callers get no TextView methods on it despite the tv prefix.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvPravicy;

  @NonNull
  public final WPTShapeTextView tvSubscriberContinue;

  @NonNull
  public final TextView tvTems;

  @NonNull
  public final TextView tvTryFree;

  /**
   * Takes the 21 children plus the root in the same order as the fields, and bind passes them by
   * position. Reordering one list without the other would swap views of the same type, such as the
   * three WPTShapeConstraintLayout or four TextView parameters, with no compile error.
   */
  private FragmentSubscriberVipBinding(@NonNull NestedScrollView rootView,
      @NonNull WPTShapeConstraintLayout bgBottomCommon,
      @NonNull WPTShapeConstraintLayout bgBottomFromTop4,
      @NonNull SubscribeCenterView centerView, @NonNull ConstraintLayout clBottomContent,
      @NonNull CoinSwitchCompat fancySwitch, @NonNull WPTShapeFrameLayout flTopWhiteRoundedLine,
      @NonNull LinearLayout llSubContentBottom,
      @NonNull WPTShapeConstraintLayout remindSwitch, @NonNull RecyclerView rvSubscriber,
      @NonNull ConstraintLayout svContainer, @NonNull FrameLayout topView,
      @NonNull SubScribeTop1View topView1, @NonNull SubScribeTop2View topView2,
      @NonNull SubScribeTop3View topView3, @NonNull SubScribeTop4View topView4,
      @NonNull TextView tvCancelDes, @NonNull View tvLine,
      @NonNull TextView tvPravicy, @NonNull WPTShapeTextView tvSubscriberContinue,
      @NonNull TextView tvTems, @NonNull TextView tvTryFree) {
    this.rootView = rootView;
    this.bgBottomCommon = bgBottomCommon;
    this.bgBottomFromTop4 = bgBottomFromTop4;
    this.centerView = centerView;
    this.clBottomContent = clBottomContent;
    this.fancySwitch = fancySwitch;
    this.flTopWhiteRoundedLine = flTopWhiteRoundedLine;
    this.llSubContentBottom = llSubContentBottom;
    this.remindSwitch = remindSwitch;
    this.rvSubscriber = rvSubscriber;
    this.svContainer = svContainer;
    this.topView = topView;
    this.topView1 = topView1;
    this.topView2 = topView2;
    this.topView3 = topView3;
    this.topView4 = topView4;
    this.tvCancelDes = tvCancelDes;
    this.tvLine = tvLine;
    this.tvPravicy = tvPravicy;
    this.tvSubscriberContinue = tvSubscriberContinue;
    this.tvTems = tvTems;
    this.tvTryFree = tvTryFree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriberVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the layout root that need a container to become layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriberVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding manually keeps root as the layout root for bind; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_subscriber_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriberVipBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after a break, id names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bgBottomCommon;
      WPTShapeConstraintLayout bgBottomCommon = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomCommon == null) {
        break missingId;
      }

      id = R.id.bgBottomFromTop4;
      WPTShapeConstraintLayout bgBottomFromTop4 = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomFromTop4 == null) {
        break missingId;
      }

      id = R.id.centerView;
      SubscribeCenterView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.clBottomContent;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.fancySwitch;
      CoinSwitchCompat fancySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fancySwitch == null) {
        break missingId;
      }

      id = R.id.flTopWhiteRoundedLine;
      WPTShapeFrameLayout flTopWhiteRoundedLine = ViewBindings.findChildViewById(rootView, id);
      if (flTopWhiteRoundedLine == null) {
        break missingId;
      }

      id = R.id.llSubContentBottom;
      LinearLayout llSubContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSubContentBottom == null) {
        break missingId;
      }

      id = R.id.remindSwitch;
      WPTShapeConstraintLayout remindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindSwitch == null) {
        break missingId;
      }

      id = R.id.rvSubscriber;
      RecyclerView rvSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriber == null) {
        break missingId;
      }

      id = R.id.svContainer;
      ConstraintLayout svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      // topView is a plain FrameLayout under its own id, looked up separately from topView1
      // through topView4, which follow.
      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topView1;
      SubScribeTop1View topView1 = ViewBindings.findChildViewById(rootView, id);
      if (topView1 == null) {
        break missingId;
      }

      id = R.id.topView2;
      SubScribeTop2View topView2 = ViewBindings.findChildViewById(rootView, id);
      if (topView2 == null) {
        break missingId;
      }

      id = R.id.topView3;
      SubScribeTop3View topView3 = ViewBindings.findChildViewById(rootView, id);
      if (topView3 == null) {
        break missingId;
      }

      id = R.id.topView4;
      SubScribeTop4View topView4 = ViewBindings.findChildViewById(rootView, id);
      if (topView4 == null) {
        break missingId;
      }

      // From here the ids mix snake_case, such as tv_cancel_des, with camelCase, such as
      // tvSubscriberContinue, while the fields are all camelCase, so an R.id name and its field
      // name can differ.
      id = R.id.tv_cancel_des;
      TextView tvCancelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDes == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_pravicy;
      TextView tvPravicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPravicy == null) {
        break missingId;
      }

      id = R.id.tvSubscriberContinue;
      WPTShapeTextView tvSubscriberContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberContinue == null) {
        break missingId;
      }

      id = R.id.tv_tems;
      TextView tvTems = ViewBindings.findChildViewById(rootView, id);
      if (tvTems == null) {
        break missingId;
      }

      id = R.id.tvTryFree;
      TextView tvTryFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTryFree == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the root cast is unchecked, so a root other
      // than a NestedScrollView throws ClassCastException here, after the child checks rather than
      // before them.
      return new FragmentSubscriberVipBinding((NestedScrollView) rootView, bgBottomCommon,
          bgBottomFromTop4, centerView, clBottomContent, fancySwitch, flTopWhiteRoundedLine,
          llSubContentBottom, remindSwitch, rvSubscriber, svContainer, topView, topView1, topView2,
          topView3, topView4, tvCancelDes, tvLine, tvPravicy, tvSubscriberContinue, tvTems,
          tvTryFree);
    }
    // For example, if only tv_tems is absent, the 19 earlier lookups succeed, id is left at
    // R.id.tv_tems, the message ends with that id's full resource name, and tvTryFree is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
