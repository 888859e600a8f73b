/*
 * Wraps the level classification layout in a typed holder: inflate builds the tree from
 * R.layout.activity_level_classification and hands its root to bind. bind resolves seven required
 * views in order and returns a fully populated binding, or throws with the first missing id. One
 * entry, levelTitle, is an included layout, so bind finds its root view and wraps it in
 * BaseTitlebarF8f9faBinding instead of storing the raw view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarF8f9faBinding;
import com.meldelor.coin.lib.uikit.bar.FancySecondaryTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityLevelClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editText;

  @NonNull
  public final FancySecondaryTabBar fancyTabBar;

  @NonNull
  public final WPTShapeTextView filterView;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * A nested binding for the included title bar; its inner views are reached through this object,
   * not through this class's fields.
   */
  @NonNull
  public final BaseTitlebarF8f9faBinding levelTitle;

  @NonNull
  public final WPTShapeConstraintLayout searchView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the title binding already wrapped, so the nested bind has run before this constructor is
   * called.
   */
  private ActivityLevelClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editText, @NonNull FancySecondaryTabBar fancyTabBar,
      @NonNull WPTShapeTextView filterView, @NonNull ImageView ivSearchIcon,
      @NonNull BaseTitlebarF8f9faBinding levelTitle, @NonNull WPTShapeConstraintLayout searchView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editText = editText;
    this.fancyTabBar = fancyTabBar;
    this.filterView = filterView;
    this.ivSearchIcon = ivSearchIcon;
    this.levelTitle = levelTitle;
    this.searchView = searchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that parent only supplies layout params. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_level_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelClassificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so on a null result the break leaves id pointing at the view
      // that was missing.
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fancyTabBar;
      FancySecondaryTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.filterView;
      WPTShapeTextView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.levelTitle;
      // Looked up as a plain View, because the included layout, not this class, decides the type
      // of its root.
      View levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }
      // The wrap happens in sequence with the lookups, before searchView and viewPager are
      // checked.
      BaseTitlebarF8f9faBinding binding_levelTitle = BaseTitlebarF8f9faBinding.bind(levelTitle);

      id = R.id.searchView;
      WPTShapeConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityLevelClassificationBinding((ConstraintLayout) rootView, editText,
          fancyTabBar, filterView, ivSearchIcon, binding_levelTitle, searchView, viewPager);
    }
    // id here is whichever lookup last broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
