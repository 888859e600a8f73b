/*
 * Binds the activity_catalog_book_detail layout. inflate builds the view tree and passes its root
 * to bind, which looks up 24 child views by id in a fixed order. It stops at the first absent view
 * and reports it, and otherwise stores every view with the ConstraintLayout root in public final
 * fields. Each field is set once in the private constructor, and bind never returns a partly
 * filled object, so a caller holding an instance can use every field without null checks.
 */
package com.meldelor.coin.client.databinding;

import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityCatalogBookDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type so
   * callers can use its layout methods without a cast.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView bgCatalogBook;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.client.widgets.read.BookPageFrameLayout bookPageFrameLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.widgets.WPTShapeTextView currentPage;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flCatalogBookTitle;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.uikit.widget.FancyImageView ivBack;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBookBg;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivBookCoin;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBookCoverShadow;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.widgets.WPTShapeLinearLayout llFilter;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout pageView;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar progressBarCatalog;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.view.View statusBarSpan;

  @androidx.annotation.NonNull
  public final android.view.View topShadowSpan;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.widgets.WPTShapeTextView totalPage;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.widgets.layout.GradientTextView tvCatalogBookSubTitle;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.widgets.layout.GradientTextView tvCatalogBookTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCatalogTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCollectDetail;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCollectProgress;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvFilter;

  @androidx.annotation.NonNull
  public final com.meldelor.coin.lib.widgets.WPTShapeTextView tvFlip;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSubTitle;

  @androidx.annotation.NonNull
  public static ActivityCatalogBookDetailBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCatalogBookDetailBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because LayoutInflater would
    // otherwise return parent instead of the inflated root. bind would then search the wrong tree
    // and cast parent to ConstraintLayout. Passing parent still lets the inflater build layout
    // params that fit it.
    android.view.View root = inflater.inflate(R.layout.activity_catalog_book_detail, parent, false);
    // parent must be non-null when attachToParent is true. addView runs before bind, so if a
    // required view is missing, the exception is thrown with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded. The argument
   * order must match bind's return statement, because many parameters share a type (several
   * TextViews, three WPTShapeTextViews, two plain Views) and a swap would still compile.
   */
  private ActivityCatalogBookDetailBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView bgCatalogBook,
      @androidx.annotation.NonNull com.meldelor.coin.client.widgets.read.BookPageFrameLayout bookPageFrameLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clTitle,
      @androidx.annotation.NonNull com.meldelor.coin.lib.widgets.WPTShapeTextView currentPage,
      @androidx.annotation.NonNull android.widget.FrameLayout flCatalogBookTitle,
      @androidx.annotation.NonNull com.meldelor.coin.lib.uikit.widget.FancyImageView ivBack,
      @androidx.annotation.NonNull android.widget.ImageView ivBookBg,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView ivBookCoin,
      @androidx.annotation.NonNull android.widget.ImageView ivBookCoverShadow,
      @androidx.annotation.NonNull com.meldelor.coin.lib.widgets.WPTShapeLinearLayout llFilter,
      @androidx.annotation.NonNull android.widget.LinearLayout pageView,
      @androidx.annotation.NonNull android.widget.ProgressBar progressBarCatalog,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.view.View statusBarSpan,
      @androidx.annotation.NonNull android.view.View topShadowSpan,
      @androidx.annotation.NonNull com.meldelor.coin.lib.widgets.WPTShapeTextView totalPage,
      @androidx.annotation.NonNull com.meldelor.coin.lib.widgets.layout.GradientTextView tvCatalogBookSubTitle,
      @androidx.annotation.NonNull com.meldelor.coin.lib.widgets.layout.GradientTextView tvCatalogBookTitle,
      @androidx.annotation.NonNull android.widget.TextView tvCatalogTitle,
      @androidx.annotation.NonNull android.widget.TextView tvCollectDetail,
      @androidx.annotation.NonNull android.widget.TextView tvCollectProgress,
      @androidx.annotation.NonNull android.widget.TextView tvFilter,
      @androidx.annotation.NonNull com.meldelor.coin.lib.widgets.WPTShapeTextView tvFlip,
      @androidx.annotation.NonNull android.widget.TextView tvSubTitle) {
    // Plain assignments with no checks: non-null comes from bind, the only caller.
    this.rootView = rootView;
    this.bgCatalogBook = bgCatalogBook;
    this.bookPageFrameLayout = bookPageFrameLayout;
    this.clTitle = clTitle;
    this.currentPage = currentPage;
    this.flCatalogBookTitle = flCatalogBookTitle;
    this.ivBack = ivBack;
    this.ivBookBg = ivBookBg;
    this.ivBookCoin = ivBookCoin;
    this.ivBookCoverShadow = ivBookCoverShadow;
    this.llFilter = llFilter;
    this.pageView = pageView;
    this.progressBarCatalog = progressBarCatalog;
    this.recyclerView = recyclerView;
    this.statusBarSpan = statusBarSpan;
    this.topShadowSpan = topShadowSpan;
    this.totalPage = totalPage;
    this.tvCatalogBookSubTitle = tvCatalogBookSubTitle;
    this.tvCatalogBookTitle = tvCatalogBookTitle;
    this.tvCatalogTitle = tvCatalogTitle;
    this.tvCollectDetail = tvCollectDetail;
    this.tvCollectProgress = tvCollectProgress;
    this.tvFilter = tvFilter;
    this.tvFlip = tvFlip;
    this.tvSubTitle = tvSubTitle;
  }

  @androidx.annotation.NonNull
  public static ActivityCatalogBookDetailBinding bind(@androidx.annotation.NonNull
      android.view.View rootView) {
    // id is declared outside the labeled block so that after a break it still names the lookup
    // that failed, and the code after the block can report it.
    int id;
    // Each break leaves the block at once and skips every later lookup; only a full pass reaches
    // the return inside.
    missingId: {
      id = R.id.bgCatalogBook;
      // findChildViewById returns a generic type, so the value is cast to ImageView at this
      // assignment. A view under this id of another class throws ClassCastException here instead
      // of yielding null, and only a truly absent view reaches the break.
      android.widget.ImageView bgCatalogBook = ViewBindings.findChildViewById(rootView, id);
      if (bgCatalogBook == null) {
        break missingId;
      }

      id = R.id.bookPageFrameLayout;
      // The local is typed as BookPageFrameLayout from the app's widgets package, so a layout that
      // puts a plain FrameLayout under this id fails the cast on this line.
      com.meldelor.coin.client.widgets.read.BookPageFrameLayout bookPageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookPageFrameLayout == null) {
        break missingId;
      }

      id = R.id.clTitle;
      androidx.constraintlayout.widget.ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.currentPage;
      com.meldelor.coin.lib.widgets.WPTShapeTextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.flCatalogBookTitle;
      android.widget.FrameLayout flCatalogBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (flCatalogBookTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Lookup order decides which missing id is reported. If both ivBack and tvFlip are absent,
      // id is R.id.ivBack when the block is left, because ivBack is checked first.
      com.meldelor.coin.lib.uikit.widget.FancyImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookBg;
      android.widget.ImageView ivBookBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookBg == null) {
        break missingId;
      }

      id = R.id.ivBookCoin;
      com.makeramen.roundedimageview.RoundedImageView ivBookCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCoin == null) {
        break missingId;
      }

      id = R.id.ivBookCoverShadow;
      android.widget.ImageView ivBookCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCoverShadow == null) {
        break missingId;
      }

      id = R.id.llFilter;
      com.meldelor.coin.lib.widgets.WPTShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.pageView;
      android.widget.LinearLayout pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.progressBarCatalog;
      android.widget.ProgressBar progressBarCatalog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCatalog == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      // statusBarSpan and topShadowSpan are typed as plain View, so any view class under these ids
      // passes the lookup; only absence makes bind fail.
      android.view.View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.topShadowSpan;
      android.view.View topShadowSpan = ViewBindings.findChildViewById(rootView, id);
      if (topShadowSpan == null) {
        break missingId;
      }

      id = R.id.totalPage;
      com.meldelor.coin.lib.widgets.WPTShapeTextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      id = R.id.tvCatalogBookSubTitle;
      com.meldelor.coin.lib.widgets.layout.GradientTextView tvCatalogBookSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogBookSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCatalogBookTitle;
      com.meldelor.coin.lib.widgets.layout.GradientTextView tvCatalogBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogBookTitle == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      android.widget.TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectDetail;
      android.widget.TextView tvCollectDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetail == null) {
        break missingId;
      }

      id = R.id.tvCollectProgress;
      android.widget.TextView tvCollectProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectProgress == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      android.widget.TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFlip;
      com.meldelor.coin.lib.widgets.WPTShapeTextView tvFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlip == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      // Last of the 24 checks. Reaching the return below means every field of the new object is
      // non-null.
      android.widget.TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Passing any other view as rootView
      // throws ClassCastException here, and only after all 24 lookups have passed.
      return new ActivityCatalogBookDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          bgCatalogBook, bookPageFrameLayout, clTitle, currentPage, flCatalogBookTitle, ivBack,
          ivBookBg, ivBookCoin, ivBookCoverShadow, llFilter, pageView, progressBarCatalog,
          recyclerView, statusBarSpan, topShadowSpan, totalPage, tvCatalogBookSubTitle,
          tvCatalogBookTitle, tvCatalogTitle, tvCollectDetail, tvCollectProgress, tvFilter, tvFlip,
          tvSubTitle);
    }
    // Reached only through a break. getResourceName gives the id's full name in package:type/entry
    // form, so with only tvSubTitle missing the message ends with the entry name of that id. The
    // error is thrown as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
