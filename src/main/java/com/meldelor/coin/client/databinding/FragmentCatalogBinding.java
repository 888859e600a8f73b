/*
 * Wraps the inflated catalog layout so callers reach its twelve child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_catalog and hand it to bind. bind is the only caller of the private
 * constructor. It looks up each child in a fixed order and throws on the first id it cannot find,
 * so an instance exists only when every child was found.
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
import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.CapsuleTabLayout;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentCatalogBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, and bind casts
   * the given view to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editText;

  @NonNull
  public final CapsuleTabLayout fancyTabBar;

  @NonNull
  public final FancyImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final View searchBottom;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvCatalogTitle;

  @NonNull
  public final WPTShapeTextView tvUserName;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WPTShapeConstraintLayout wclSearch;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each public field is set
   * once and is never null.
   */
  private FragmentCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editText,
      @NonNull CapsuleTabLayout fancyTabBar, @NonNull FancyImageView ivBack,
      @NonNull ImageView ivDel, @NonNull ImageView ivSearchIcon, @NonNull RoundedImageView ivUserHead,
      @NonNull View searchBottom, @NonNull View statusBarSpan, @NonNull TextView tvCatalogTitle,
      @NonNull WPTShapeTextView tvUserName, @NonNull ViewPager viewPager,
      @NonNull WPTShapeConstraintLayout wclSearch) {
    this.rootView = rootView;
    this.editText = editText;
    this.fancyTabBar = fancyTabBar;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivSearchIcon = ivSearchIcon;
    this.ivUserHead = ivUserHead;
    this.searchBottom = searchBottom;
    this.statusBarSpan = statusBarSpan;
    this.tvCatalogTitle = tvCatalogTitle;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
    this.wclSearch = wclSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater so the root's layout params are made for that container,
   * but attachToRoot is always false. The root is added by hand only when attachToParent is true,
   * which then needs a non-null parent. Either way the binding comes from bind on the new root.
   */
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it also serves a tree inflated elsewhere. rootView must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // checks run in field order, so only the first missing view is reported; later ids are never
    // looked up.
    missingId: {
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fancyTabBar;
      CapsuleTabLayout fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id of another type would throw ClassCastException here rather than break
      // out.
      FancyImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.searchBottom;
      View searchBottom = ViewBindings.findChildViewById(rootView, id);
      if (searchBottom == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WPTShapeTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wclSearch;
      WPTShapeConstraintLayout wclSearch = ViewBindings.findChildViewById(rootView, id);
      if (wclSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, editText, fancyTabBar, ivBack,
          ivDel, ivSearchIcon, ivUserHead, searchBottom, statusBarSpan, tvCatalogTitle, tvUserName,
          viewPager, wclSearch);
    }
    // getResourceName turns the numeric id into a readable name. For example, if editText is found
    // but fancyTabBar is not, id is R.id.fancyTabBar and the message ends in a name of the form
    // package:id/fancyTabBar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
