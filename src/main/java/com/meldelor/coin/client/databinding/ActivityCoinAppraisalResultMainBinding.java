/*
 * Gives typed access to the views of the activity_coin_appraisal_result_main layout: a FrameLayout
 * content area and an included title bar. inflate creates the layout and delegates to bind. bind
 * looks up both children, wraps the title bar's view in its own BaseTitlebarTranBinding, and
 * builds the holder that callers receive.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;

public final class ActivityCoinAppraisalResultMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the nested binding built from the included title layout rather than the raw View found
   * under includeTitle.
   */
  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  private ActivityCoinAppraisalResultMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull BaseTitlebarTranBinding includeTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinAppraisalResultMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAppraisalResultMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params; attaching is done by addView below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_coin_appraisal_result_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAppraisalResultMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw, keeping in id whichever of the two IDs was last
    // tried.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Fetched as a plain View because the type of the include's root is set by the title layout;
      // BaseTitlebarTranBinding.bind below turns it into that layout's own binding.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      // The cast to LinearLayout runs after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityCoinAppraisalResultMainBinding((LinearLayout) rootView, flContent,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
