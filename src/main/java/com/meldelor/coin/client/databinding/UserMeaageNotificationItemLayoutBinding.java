/*
 * Binds the views of the user_meaage_notification_item_layout layout: a shaped content container,
 * a clickable linear row with its label, and date, description and title texts. The inflate
 * overloads create the layout and delegate to bind. bind looks up the six ids beneath the root and
 * casts the root to ConstraintLayout. A missing view aborts binding with a NullPointerException
 * naming the first absent id, so the layout file and this class must keep the same ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class UserMeaageNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is a child container found by id, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final WPTShapeConstraintLayout clContent;

  @NonNull
  public final LinearLayout llClickView;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private UserMeaageNotificationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clContent, @NonNull LinearLayout llClickView,
      @NonNull TextView tvClick, @NonNull TextView tvDate, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llClickView = llClickView;
    this.tvClick = tvClick;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMeaageNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMeaageNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding happens below, so the root that inflate
    // returns is the item itself.
    View root = inflater.inflate(R.layout.user_meaage_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMeaageNotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, clContent first. The first null result stops the search, so once
    // one id is missing the later ids are never checked.
    missingId: {
      id = R.id.clContent;
      WPTShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llClickView;
      LinearLayout llClickView = ViewBindings.findChildViewById(rootView, id);
      if (llClickView == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserMeaageNotificationItemLayoutBinding((ConstraintLayout) rootView, clContent,
          llClickView, tvClick, tvDate, tvDes, tvTitle);
    }
    // Reaching here means id names the missing view, for example R.id.tvClick if the click label
    // was removed from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
