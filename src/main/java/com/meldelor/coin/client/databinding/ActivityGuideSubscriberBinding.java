/*
 * Wraps the activity_guide_subscriber layout, whose root is a ConstraintLayout, and exposes twenty
 * required child views as final public fields. The inflate overloads create the view tree from the
 * layout resource and pass the root to bind. bind resolves the ids one by one, from barrier
 * through tv_tems, and hands them in the same order to the private constructor. The first lookup
 * that returns null ends the search and raises a NullPointerException carrying that id's resource
 * name, so no binding exists with a missing view. Callers hold the binding and reach the root
 * through getRoot.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;
import com.youth.banner.Banner;

public final class ActivityGuideSubscriberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a virtual helper that positions itself from the views it
   * references. It is still a required id here, and bind fails without it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final CoinSwitchCompat fancySwitch;

  @NonNull
  public final ConstraintLayout guideBottomContainer;

  @NonNull
  public final TextView guideBottomTv;

  @NonNull
  public final WPTShapeLinearLayout guideBottomView;

  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final TextView guideFreeBtn;

  @NonNull
  public final NestedScrollView guideSv;

  @NonNull
  public final TextView guideTip;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final ImageView ivGuideTitle;

  @NonNull
  public final Banner lottieBanner;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvGuideTitle;

  /**
   * Typed as plain View rather than TextView, so only View methods are available without a cast,
   * even though its name starts with tv.
   */
  @NonNull
  public final View tvLine;

  /**
   * Field names keep the spelling of their ids, with underscores turned to camel case: tv_pravicy
   * becomes tvPravicy and tv_tems becomes tvTems.
   */
  @NonNull
  public final TextView tvPravicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTems;

  /**
   * Arguments are positional and many of them are TextView, so reordering this list or the call in
   * bind still compiles but assigns views to the wrong fields.
   */
  private ActivityGuideSubscriberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clBottomContent,
      @NonNull CoinSwitchCompat fancySwitch, @NonNull ConstraintLayout guideBottomContainer,
      @NonNull TextView guideBottomTv, @NonNull WPTShapeLinearLayout guideBottomView,
      @NonNull ConstraintLayout guideContainer, @NonNull TextView guideFreeBtn,
      @NonNull NestedScrollView guideSv, @NonNull TextView guideTip,
      @NonNull ImageView ivGuideContent, @NonNull ImageView ivGuideTitle,
      @NonNull Banner lottieBanner, @NonNull TextView tvCancel, @NonNull TextView tvGuideContent,
      @NonNull TextView tvGuideTitle, @NonNull View tvLine, @NonNull TextView tvPravicy,
      @NonNull TextView tvRestore, @NonNull TextView tvTems) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clBottomContent = clBottomContent;
    this.fancySwitch = fancySwitch;
    this.guideBottomContainer = guideBottomContainer;
    this.guideBottomTv = guideBottomTv;
    this.guideBottomView = guideBottomView;
    this.guideContainer = guideContainer;
    this.guideFreeBtn = guideFreeBtn;
    this.guideSv = guideSv;
    this.guideTip = guideTip;
    this.ivGuideContent = ivGuideContent;
    this.ivGuideTitle = ivGuideTitle;
    this.lottieBanner = lottieBanner;
    this.tvCancel = tvCancel;
    this.tvGuideContent = tvGuideContent;
    this.tvGuideTitle = tvGuideTitle;
    this.tvLine = tvLine;
    this.tvPravicy = tvPravicy;
    this.tvRestore = tvRestore;
    this.tvTems = tvTems;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, while the ViewBinding interface only requires a
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityGuideSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied after inflation by addView, not by the inflater, so the root is
   * attached at most once. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityGuideSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSubscriberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup searches the root's children and everything below them, so a view is found at
    // any depth; the root itself is never matched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.guideBottomContainer;
      ConstraintLayout guideBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomContainer == null) {
        break missingId;
      }

      id = R.id.guideBottomTv;
      TextView guideBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomTv == null) {
        break missingId;
      }

      id = R.id.guideBottomView;
      WPTShapeLinearLayout guideBottomView = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomView == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      ConstraintLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guideFreeBtn;
      TextView guideFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideFreeBtn == null) {
        break missingId;
      }

      id = R.id.guideSv;
      NestedScrollView guideSv = ViewBindings.findChildViewById(rootView, id);
      if (guideSv == null) {
        break missingId;
      }

      id = R.id.guideTip;
      TextView guideTip = ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      id = R.id.ivGuideContent;
      ImageView ivGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideContent == null) {
        break missingId;
      }

      id = R.id.ivGuideTitle;
      ImageView ivGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTitle == null) {
        break missingId;
      }

      // The result is assigned to a Banner from the com.youth.banner library, so a different
      // widget class declared under this id fails here with ClassCastException.
      id = R.id.lottieBanner;
      Banner lottieBanner = ViewBindings.findChildViewById(rootView, id);
      if (lottieBanner == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGuideContent;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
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

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_tems;
      TextView tvTems = ViewBindings.findChildViewById(rootView, id);
      if (tvTems == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The cast to ConstraintLayout only runs after
      // all twenty lookups succeed, so a wrong root type surfaces as ClassCastException rather
      // than as the missing-view error.
      return new ActivityGuideSubscriberBinding((ConstraintLayout) rootView, barrier,
          clBottomContent, fancySwitch, guideBottomContainer, guideBottomTv, guideBottomView,
          guideContainer, guideFreeBtn, guideSv, guideTip, ivGuideContent, ivGuideTitle,
          lottieBanner, tvCancel, tvGuideContent, tvGuideTitle, tvLine, tvPravicy, tvRestore,
          tvTems);
    }
    // id names the lookup that failed. For instance, without a tvRestore view the exception
    // message ends with the resource name for R.id.tvRestore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
