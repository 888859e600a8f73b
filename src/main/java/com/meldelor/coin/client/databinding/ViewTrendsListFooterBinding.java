/*
 * Gives typed access to the LinearLayout root and five child views of the view_trends_list_footer
 * layout, including a WPTShapeFrameLayout and a RoundedImageView. The inflate overloads build the
 * layout and pass its root to bind; bind finds each child by ID and either returns a fully
 * populated binding through the private constructor or throws naming the first missing ID.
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
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewTrendsListFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddTracking;

  @NonNull
  public final WPTShapeFrameLayout flDilation;

  @NonNull
  public final RoundedImageView ivAddTracking;

  @NonNull
  public final TextView tvAddTrackingTitle;

  @NonNull
  public final View viewTrendsFooterDivider;

  private ViewTrendsListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddTracking, @NonNull WPTShapeFrameLayout flDilation,
      @NonNull RoundedImageView ivAddTracking, @NonNull TextView tvAddTrackingTitle,
      @NonNull View viewTrendsFooterDivider) {
    this.rootView = rootView;
    this.clAddTracking = clAddTracking;
    this.flDilation = flDilation;
    this.ivAddTracking = ivAddTracking;
    this.tvAddTrackingTitle = tvAddTrackingTitle;
    this.viewTrendsFooterDivider = viewTrendsFooterDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the footer detached; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrendsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since attaching is done by hand
    // after inflating with false.
    View root = inflater.inflate(R.layout.view_trends_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrendsListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order, each writing id first; the first null ends the block with
    // id naming that view and skips the rest.
    missingId: {
      id = R.id.clAddTracking;
      ConstraintLayout clAddTracking = ViewBindings.findChildViewById(rootView, id);
      if (clAddTracking == null) {
        break missingId;
      }

      id = R.id.flDilation;
      WPTShapeFrameLayout flDilation = ViewBindings.findChildViewById(rootView, id);
      if (flDilation == null) {
        break missingId;
      }

      id = R.id.ivAddTracking;
      RoundedImageView ivAddTracking = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTracking == null) {
        break missingId;
      }

      id = R.id.tvAddTrackingTitle;
      TextView tvAddTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTrackingTitle == null) {
        break missingId;
      }

      id = R.id.viewTrendsFooterDivider;
      View viewTrendsFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTrendsFooterDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ViewTrendsListFooterBinding((LinearLayout) rootView, clAddTracking, flDilation,
          ivAddTracking, tvAddTrackingTitle, viewTrendsFooterDivider);
    }
    // For example, a layout without flDilation passes the clAddTracking check, then breaks with id
    // equal to R.id.flDilation, giving a message ending in id/flDilation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
