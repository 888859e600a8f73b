/*
 * Holds typed references to the views of the dialog_unmatched_edit_details_info_layout layout so
 * callers can use them without looking them up by id. Either inflate overload builds the view tree
 * from that layout and passes its root to bind. bind finds each required child by id, stops at the
 * first one that is absent, and otherwise hands every reference to the private constructor. The
 * resulting object only stores those references and never changes the views. Because clDialogRoot
 * is the root itself, it and getRoot return the same ConstraintLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogUnmatchedEditDetailsInfoLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clDate;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and rootView refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clDialogRoot;

  @NonNull
  public final WPTShapeConstraintLayout clImage;

  @NonNull
  public final View divisionCoinOptionalVarity;

  @NonNull
  public final View divisionName;

  @NonNull
  public final EditText editNotesDes;

  @NonNull
  public final EditText etEditTitle;

  @NonNull
  public final ConstraintLayout hideContainer;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final FancyImageView ivDateDown;

  @NonNull
  public final ImageView ivMintTips;

  @NonNull
  public final FancyImageView ivRightMint;

  @NonNull
  public final WPTShapeLinearLayout llCoinOptional;

  @NonNull
  public final LinearLayout llCoinOptionalMint;

  @NonNull
  public final LinearLayout llCountrySelection;

  @NonNull
  public final LinearLayout llCustomSet;

  @NonNull
  public final LinearLayout llDenominationSelection;

  @NonNull
  public final LinearLayout llEditTitle;

  @NonNull
  public final RecyclerView rvAddPhoto;

  @NonNull
  public final WPTShapeTextView tvAddCollect;

  @NonNull
  public final TextView tvCoinOptionalMint;

  @NonNull
  public final TextView tvCountrySelection;

  @NonNull
  public final TextView tvCustomSet;

  @NonNull
  public final TextView tvCustomSetTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDes;

  @NonNull
  public final TextView tvDenominationSelection;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given and
   * checks nothing, relying on bind to have rejected any null beforehand.
   */
  private DialogUnmatchedEditDetailsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clDate, @NonNull ConstraintLayout clDialogRoot,
      @NonNull WPTShapeConstraintLayout clImage, @NonNull View divisionCoinOptionalVarity,
      @NonNull View divisionName, @NonNull EditText editNotesDes, @NonNull EditText etEditTitle,
      @NonNull ConstraintLayout hideContainer, @NonNull FancyImageView ivClose,
      @NonNull FancyImageView ivDateDown, @NonNull ImageView ivMintTips,
      @NonNull FancyImageView ivRightMint, @NonNull WPTShapeLinearLayout llCoinOptional,
      @NonNull LinearLayout llCoinOptionalMint, @NonNull LinearLayout llCountrySelection,
      @NonNull LinearLayout llCustomSet, @NonNull LinearLayout llDenominationSelection,
      @NonNull LinearLayout llEditTitle, @NonNull RecyclerView rvAddPhoto,
      @NonNull WPTShapeTextView tvAddCollect, @NonNull TextView tvCoinOptionalMint,
      @NonNull TextView tvCountrySelection, @NonNull TextView tvCustomSet,
      @NonNull TextView tvCustomSetTitle, @NonNull TextView tvDate, @NonNull TextView tvDateDes,
      @NonNull TextView tvDenominationSelection, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clDialogRoot = clDialogRoot;
    this.clImage = clImage;
    this.divisionCoinOptionalVarity = divisionCoinOptionalVarity;
    this.divisionName = divisionName;
    this.editNotesDes = editNotesDes;
    this.etEditTitle = etEditTitle;
    this.hideContainer = hideContainer;
    this.ivClose = ivClose;
    this.ivDateDown = ivDateDown;
    this.ivMintTips = ivMintTips;
    this.ivRightMint = ivRightMint;
    this.llCoinOptional = llCoinOptional;
    this.llCoinOptionalMint = llCoinOptionalMint;
    this.llCountrySelection = llCountrySelection;
    this.llCustomSet = llCustomSet;
    this.llDenominationSelection = llDenominationSelection;
    this.llEditTitle = llEditTitle;
    this.rvAddPhoto = rvAddPhoto;
    this.tvAddCollect = tvAddCollect;
    this.tvCoinOptionalMint = tvCoinOptionalMint;
    this.tvCountrySelection = tvCountrySelection;
    this.tvCustomSet = tvCustomSet;
    this.tvCustomSetTitle = tvCustomSetTitle;
    this.tvDate = tvDate;
    this.tvDateDes = tvDateDes;
    this.tvDenominationSelection = tvDenominationSelection;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so no parent layout params are applied and the root is
   * not added anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static DialogUnmatchedEditDetailsInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static DialogUnmatchedEditDetailsInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; when parent is given it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.dialog_unmatched_edit_details_info_layout, parent, false);
    // Attaching by hand after inflation means the view added to parent is the same root that bind
    // then receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns an object only when every lookup succeeds, and throws otherwise, so no binding with a
   * null field ever reaches a caller. rootView must be this layout's root ConstraintLayout, or the
   * casts of rootView below throw ClassCastException.
   */
  @NonNull
  public static DialogUnmatchedEditDetailsInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break out of this block it still holds the id
    // of the view that was not found. Lookups run in this fixed order, and only the first missing
    // view is reported.
    missingId: {
      id = R.id.clDate;
      // findChildViewById searches among rootView's descendants and returns null when nothing has
      // this id. Its result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here instead of yielding null.
      WPTShapeConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      // Taken from rootView directly, with no lookup and no null check, because it stands for the
      // root rather than a child.
      ConstraintLayout clDialogRoot = (ConstraintLayout) rootView;

      id = R.id.clImage;
      WPTShapeConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.divisionCoinOptionalVarity;
      View divisionCoinOptionalVarity = ViewBindings.findChildViewById(rootView, id);
      if (divisionCoinOptionalVarity == null) {
        break missingId;
      }

      id = R.id.divisionName;
      View divisionName = ViewBindings.findChildViewById(rootView, id);
      if (divisionName == null) {
        break missingId;
      }

      id = R.id.editNotesDes;
      EditText editNotesDes = ViewBindings.findChildViewById(rootView, id);
      if (editNotesDes == null) {
        break missingId;
      }

      id = R.id.etEditTitle;
      EditText etEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEditTitle == null) {
        break missingId;
      }

      id = R.id.hideContainer;
      ConstraintLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDateDown;
      FancyImageView ivDateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.ivMintTips;
      ImageView ivMintTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMintTips == null) {
        break missingId;
      }

      id = R.id.ivRightMint;
      FancyImageView ivRightMint = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMint == null) {
        break missingId;
      }

      id = R.id.llCoinOptional;
      WPTShapeLinearLayout llCoinOptional = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptional == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalMint;
      LinearLayout llCoinOptionalMint = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalMint == null) {
        break missingId;
      }

      id = R.id.llCountrySelection;
      LinearLayout llCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (llCountrySelection == null) {
        break missingId;
      }

      id = R.id.llCustomSet;
      LinearLayout llCustomSet = ViewBindings.findChildViewById(rootView, id);
      if (llCustomSet == null) {
        break missingId;
      }

      id = R.id.llDenominationSelection;
      LinearLayout llDenominationSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDenominationSelection == null) {
        break missingId;
      }

      id = R.id.llEditTitle;
      LinearLayout llEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEditTitle == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here; adapter and layout manager are left for the
      // caller to set.
      id = R.id.rvAddPhoto;
      RecyclerView rvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddCollect;
      WPTShapeTextView tvAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tvCoinOptionalMint;
      TextView tvCoinOptionalMint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinOptionalMint == null) {
        break missingId;
      }

      id = R.id.tvCountrySelection;
      TextView tvCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySelection == null) {
        break missingId;
      }

      id = R.id.tvCustomSet;
      TextView tvCustomSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSet == null) {
        break missingId;
      }

      id = R.id.tvCustomSetTitle;
      TextView tvCustomSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSetTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateDes;
      TextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      id = R.id.tvDenominationSelection;
      TextView tvDenominationSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvDenominationSelection == null) {
        break missingId;
      }

      id = R.id.tvNotesTitle;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all of the lookups above found a view; rootView is cast again to fill
      // the private root field.
      return new DialogUnmatchedEditDetailsInfoLayoutBinding((ConstraintLayout) rootView, clDate,
          clDialogRoot, clImage, divisionCoinOptionalVarity, divisionName, editNotesDes, etEditTitle,
          hideContainer, ivClose, ivDateDown, ivMintTips, ivRightMint, llCoinOptional,
          llCoinOptionalMint, llCountrySelection, llCustomSet, llDenominationSelection, llEditTitle,
          rvAddPhoto, tvAddCollect, tvCoinOptionalMint, tvCountrySelection, tvCustomSet,
          tvCustomSetTitle, tvDate, tvDateDes, tvDenominationSelection, tvNotesTitle, tvPhoto,
          tvTitle);
    }
    // Worked case: if no view has the id tvDate, id still equals R.id.tvDate here, getResourceName
    // returns the full resource name ending in id/tvDate, and the exception message is the fixed
    // prefix followed by that name. An id with no resource name would make getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
