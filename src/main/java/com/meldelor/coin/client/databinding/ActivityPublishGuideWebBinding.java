/*
 * Gives typed access to the views of the activity_publish_guide_web layout. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the close image, content frame,
 * title text and top spacer by ID, stores them in final fields, and throws a NullPointerException
 * naming the first one it cannot find. getRoot returns the ConstraintLayout root that bind was
 * given.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityPublishGuideWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView publishGuideClose;

  @NonNull
  public final FrameLayout publishGuideLayout;

  @NonNull
  public final TextView publishGuideTitle;

  /**
   * Holds the same ConstraintLayout object as rootView_, because bind passes the cast root view
   * for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewTopSpan;

  @NonNull
  public static ActivityPublishGuideWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is created detached and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishGuideWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_guide_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  private ActivityPublishGuideWebBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView publishGuideClose, @NonNull FrameLayout publishGuideLayout,
      @NonNull TextView publishGuideTitle, @NonNull ConstraintLayout rootView,
      @NonNull View viewTopSpan) {
    this.rootView_ = rootView_;
    this.publishGuideClose = publishGuideClose;
    this.publishGuideLayout = publishGuideLayout;
    this.publishGuideTitle = publishGuideTitle;
    this.rootView = rootView;
    this.viewTopSpan = viewTopSpan;
  }

  @NonNull
  public static ActivityPublishGuideWebBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.publishGuideClose;
      ImageView publishGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (publishGuideClose == null) {
        break missingId;
      }

      id = R.id.publishGuideLayout;
      FrameLayout publishGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishGuideLayout == null) {
        break missingId;
      }

      id = R.id.publishGuideTitle;
      TextView publishGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishGuideTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here, before viewTopSpan is looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.viewTopSpan;
      View viewTopSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpan == null) {
        break missingId;
      }

      return new ActivityPublishGuideWebBinding((ConstraintLayout) rootView, publishGuideClose,
          publishGuideLayout, publishGuideTitle, rootView_, viewTopSpan);
    }
    // id still holds the last ID tried, which is the missing one; for example, if only the title
    // is absent, the message names publishGuideTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
