/*
 * Binds the feedback layout: a submit button inside a shadowed container, an included title bar
 * and a list. inflate inflates the layout and passes the root to bind, which checks each child in
 * turn. The title bar is found as a plain view and wrapped in its own BaseTitlebarTranBinding
 * before the list is looked up, so an incomplete title bar throws from the nested bind before the
 * list is checked. A missing direct child ends in an exception that names its ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.lihang.ShadowLayout;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView feedbackSubmitBtn;

  @NonNull
  public final ShadowLayout feedbackSubmitView;

  /**
   * The title bar's nested binding; its own fields give access to the views inside the included
   * layout.
   */
  @NonNull
  public final BaseTitlebarTranBinding feedbackTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView feedbackSubmitBtn, @NonNull ShadowLayout feedbackSubmitView,
      @NonNull BaseTitlebarTranBinding feedbackTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.feedbackSubmitBtn = feedbackSubmitBtn;
    this.feedbackSubmitView = feedbackSubmitView;
    this.feedbackTitle = feedbackTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach the root; addView does that below when requested, so
    // bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.feedbackSubmitBtn;
      WPTShapeTextView feedbackSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitBtn == null) {
        break missingId;
      }

      id = R.id.feedbackSubmitView;
      ShadowLayout feedbackSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitView == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      View feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }
      // Nested binding happens here, in the middle of the sequence, so a failure inside the title
      // bar is raised by BaseTitlebarTranBinding.bind with its own message.
      BaseTitlebarTranBinding binding_feedbackTitle = BaseTitlebarTranBinding.bind(feedbackTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, feedbackSubmitBtn,
          feedbackSubmitView, binding_feedbackTitle, recyclerView);
    }
    // Example: if recyclerView is absent, id is R.id.recyclerView and the message ends in its
    // name, of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
