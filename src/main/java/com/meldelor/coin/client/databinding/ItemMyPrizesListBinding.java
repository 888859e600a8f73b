/*
 * Binds the item_my_prizes_list layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by ID and passes
 * them all to the private constructor. Callers can also call bind directly on a root view they
 * already hold. The root is held twice, in the private rootView_ that getRoot returns and in the
 * public rootView field, and bind gives both the same ConstraintLayout object. A missing child
 * stops binding with a NullPointerException naming that child's resource.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.myprize.MaxNumImageListView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyPrizesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here as in the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView blindBoxDes;

  @NonNull
  public final RoundedImageView blindBoxIcon;

  @NonNull
  public final TextView blindBoxState;

  @NonNull
  public final ConstraintLayout clFhInfo;

  @NonNull
  public final ConstraintLayout clKdInfo;

  @NonNull
  public final WPTShapeTextView itemBlindBoxBtn;

  @NonNull
  public final RecyclerView itemBlindBoxList;

  @NonNull
  public final TextView itemBlindBoxName;

  @NonNull
  public final TextView itemBlindBoxSize;

  @NonNull
  public final MaxNumImageListView itemInvoiceImg;

  /**
   * Public handle to the root. It is set from the same cast of the bound view as rootView_, so
   * when built through bind the two fields are never different objects.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvKdCompany;

  @NonNull
  public final TextView tvKdNumber;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMyPrizesListBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView blindBoxDes,
      @NonNull RoundedImageView blindBoxIcon, @NonNull TextView blindBoxState,
      @NonNull ConstraintLayout clFhInfo, @NonNull ConstraintLayout clKdInfo,
      @NonNull WPTShapeTextView itemBlindBoxBtn, @NonNull RecyclerView itemBlindBoxList,
      @NonNull TextView itemBlindBoxName, @NonNull TextView itemBlindBoxSize,
      @NonNull MaxNumImageListView itemInvoiceImg, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCheck, @NonNull TextView tvCopy, @NonNull TextView tvInvoice,
      @NonNull TextView tvKdCompany, @NonNull TextView tvKdNumber, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView_ = rootView_;
    this.blindBoxDes = blindBoxDes;
    this.blindBoxIcon = blindBoxIcon;
    this.blindBoxState = blindBoxState;
    this.clFhInfo = clFhInfo;
    this.clKdInfo = clKdInfo;
    this.itemBlindBoxBtn = itemBlindBoxBtn;
    this.itemBlindBoxList = itemBlindBoxList;
    this.itemBlindBoxName = itemBlindBoxName;
    this.itemBlindBoxSize = itemBlindBoxSize;
    this.itemInvoiceImg = itemInvoiceImg;
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvCopy = tvCopy;
    this.tvInvoice = tvInvoice;
    this.tvKdCompany = tvKdCompany;
    this.tvKdNumber = tvKdNumber;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyPrizesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a parent and is not attached, so
    // callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPrizesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below lets the inflater still build layout
    // params from parent when one is given, while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.item_my_prizes_list, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPrizesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first failed lookup leaves this labeled block early. Lookups run in field order, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.blindBoxDes;
      // findChildViewById searches beneath rootView; a null result means the bound tree has no
      // view with this ID.
      TextView blindBoxDes = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxDes == null) {
        break missingId;
      }

      id = R.id.blindBoxIcon;
      RoundedImageView blindBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxIcon == null) {
        break missingId;
      }

      id = R.id.blindBoxState;
      TextView blindBoxState = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxState == null) {
        break missingId;
      }

      id = R.id.clFhInfo;
      ConstraintLayout clFhInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFhInfo == null) {
        break missingId;
      }

      id = R.id.clKdInfo;
      ConstraintLayout clKdInfo = ViewBindings.findChildViewById(rootView, id);
      if (clKdInfo == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxBtn;
      WPTShapeTextView itemBlindBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxBtn == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxList;
      RecyclerView itemBlindBoxList = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxList == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxName;
      TextView itemBlindBoxName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxName == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxSize;
      TextView itemBlindBoxSize = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxSize == null) {
        break missingId;
      }

      id = R.id.itemInvoiceImg;
      MaxNumImageListView itemInvoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceImg == null) {
        break missingId;
      }

      // This cast comes after the first ten lookups. A root that is not a ConstraintLayout
      // therefore passes those lookups first and then fails here with ClassCastException rather
      // than with the missing-ID error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvKdCompany;
      TextView tvKdCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvKdCompany == null) {
        break missingId;
      }

      id = R.id.tvKdNumber;
      TextView tvKdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKdNumber == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so they fill both the private
      // getRoot field and the public rootView field.
      return new ItemMyPrizesListBinding((ConstraintLayout) rootView, blindBoxDes, blindBoxIcon,
          blindBoxState, clFhInfo, clKdInfo, itemBlindBoxBtn, itemBlindBoxList, itemBlindBoxName,
          itemBlindBoxSize, itemInvoiceImg, rootView_, tvCheck, tvCopy, tvInvoice, tvKdCompany,
          tvKdNumber, viewLine1, viewLine2);
    }
    // Reached only through a break. For example, if tvCopy is absent, id still holds R.id.tvCopy,
    // and getResourceName turns it into a package:id/tvCopy style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
