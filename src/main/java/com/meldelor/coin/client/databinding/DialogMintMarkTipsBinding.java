/*
 * Wraps the dialog_mint_mark_tips layout, exposing a FancyTabBar, a close icon under the ic_close
 * id and a ViewPager. Callers inflate through either overload or bind an existing view. bind
 * resolves the three children by id in turn and constructs the binding only when all are present;
 * otherwise it throws, naming the absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;

public final class DialogMintMarkTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  /**
   * The field icClose maps to the ic_close resource id used in bind, not to an id named icClose.
   */
  @NonNull
  public final FancyImageView icClose;

  @NonNull
  public final ViewPager viewPager;

  private DialogMintMarkTipsBinding(@NonNull LinearLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull FancyImageView icClose,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.icClose = icClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMintMarkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMintMarkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and a supplied parent only shapes its layout params. addView
    // then runs when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mint_mark_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMintMarkTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ic_close;
      FancyImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogMintMarkTipsBinding((LinearLayout) rootView, fancyTabBar, icClose, viewPager
      );
    }
    // Reached only through break. For example, if viewPager is absent, id still equals
    // R.id.viewPager, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
