/*
 * Binds the views of one dialog layout to typed final fields, so callers can reach them without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. If every view is found, bind passes them all to the
 * private constructor, so every field of a finished binding holds a view. The object keeps no
 * state beyond these references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class DialogAddCollectDetailsInfoLayoutBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also exposed publicly as clDialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl3d;

  @NonNull
  public final ConstraintLayout clCoinValue;

  @NonNull
  public final WPTShapeConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clDialogRoot;

  @NonNull
  public final WPTShapeConstraintLayout clImage;

  /**
   * This field and the two after it are typed as plain View. bind therefore accepts any widget
   * class under those ids, and callers get no narrower type to work with.
   */
  @NonNull
  public final View divisionCoinGrade;

  @NonNull
  public final View divisionCoinOptionalVarity;

  @NonNull
  public final View divisionName;

  @NonNull
  public final EditText editNotesDes;

  @NonNull
  public final EditText etCoinOptionalGuanhao;

  @NonNull
  public final EditText etCoinValue;

  @NonNull
  public final EditText etEditTitle;

  @NonNull
  public final ConstraintLayout hideContainer;

  @NonNull
  public final ImageView iv3DFlag;

  @NonNull
  public final ImageView iv3DTips;

  @NonNull
  public final ImageView ivBgCreate3dModel;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final FancyImageView ivDateDown;

  @NonNull
  public final ImageView ivMintTips;

  @NonNull
  public final FancyImageView ivRightGrade;

  @NonNull
  public final FancyImageView ivRightMint;

  @NonNull
  public final WPTShapeLinearLayout layoutCreate3dLottieView;

  @NonNull
  public final WPTShapeLinearLayout llCoinOptional;

  @NonNull
  public final LinearLayout llCoinOptionalGrade;

  @NonNull
  public final LinearLayout llCoinOptionalGuanhao;

  @NonNull
  public final LinearLayout llCoinOptionalMint;

  @NonNull
  public final WPTShapeLinearLayout llCoinValue;

  @NonNull
  public final LinearLayout llCustomSet;

  @NonNull
  public final LinearLayout llEditTitle;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * bind only finds this list and the next one. No adapter is set anywhere in this class, so
   * callers must supply one before any items can show.
   */
  @NonNull
  public final RecyclerView rv3DImage;

  @NonNull
  public final RecyclerView rvAddPhoto;

  @NonNull
  public final TextView tv3DTitle;

  @NonNull
  public final WPTShapeTextView tv3dPreview;

  @NonNull
  public final WPTShapeTextView tvAddCollect;

  @NonNull
  public final TextView tvCoinCountry;

  @NonNull
  public final TextView tvCoinOptionalGrade;

  @NonNull
  public final TextView tvCoinOptionalMint;

  @NonNull
  public final TextView tvCoinValueTips;

  @NonNull
  public final TextView tvCustomSet;

  @NonNull
  public final TextView tvCustomSetTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDes;

  @NonNull
  public final TextView tvExpandIntroduction;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already found and checked, in the same order as the fields. Many
   * parameters share a type, such as the long run of TextViews, so swapped arguments would still
   * compile. The call in bind must therefore keep this exact order.
   */
  private DialogAddCollectDetailsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl3d, @NonNull ConstraintLayout clCoinValue,
      @NonNull WPTShapeConstraintLayout clDate, @NonNull ConstraintLayout clDialogRoot,
      @NonNull WPTShapeConstraintLayout clImage, @NonNull View divisionCoinGrade,
      @NonNull View divisionCoinOptionalVarity, @NonNull View divisionName,
      @NonNull EditText editNotesDes, @NonNull EditText etCoinOptionalGuanhao,
      @NonNull EditText etCoinValue, @NonNull EditText etEditTitle,
      @NonNull ConstraintLayout hideContainer, @NonNull ImageView iv3DFlag,
      @NonNull ImageView iv3DTips, @NonNull ImageView ivBgCreate3dModel,
      @NonNull FancyImageView ivClose, @NonNull FancyImageView ivDateDown,
      @NonNull ImageView ivMintTips, @NonNull FancyImageView ivRightGrade,
      @NonNull FancyImageView ivRightMint,
      @NonNull WPTShapeLinearLayout layoutCreate3dLottieView,
      @NonNull WPTShapeLinearLayout llCoinOptional, @NonNull LinearLayout llCoinOptionalGrade,
      @NonNull LinearLayout llCoinOptionalGuanhao, @NonNull LinearLayout llCoinOptionalMint,
      @NonNull WPTShapeLinearLayout llCoinValue, @NonNull LinearLayout llCustomSet,
      @NonNull LinearLayout llEditTitle, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RecyclerView rv3DImage, @NonNull RecyclerView rvAddPhoto,
      @NonNull TextView tv3DTitle, @NonNull WPTShapeTextView tv3dPreview,
      @NonNull WPTShapeTextView tvAddCollect, @NonNull TextView tvCoinCountry,
      @NonNull TextView tvCoinOptionalGrade, @NonNull TextView tvCoinOptionalMint,
      @NonNull TextView tvCoinValueTips, @NonNull TextView tvCustomSet,
      @NonNull TextView tvCustomSetTitle, @NonNull TextView tvDate, @NonNull TextView tvDateDes,
      @NonNull TextView tvExpandIntroduction, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvPhoto, @NonNull TextView tvTitle) {
    // These are plain assignments. No view is checked or changed here, because all checks happen
    // earlier in bind.
    this.rootView = rootView;
    this.cl3d = cl3d;
    this.clCoinValue = clCoinValue;
    this.clDate = clDate;
    this.clDialogRoot = clDialogRoot;
    this.clImage = clImage;
    this.divisionCoinGrade = divisionCoinGrade;
    this.divisionCoinOptionalVarity = divisionCoinOptionalVarity;
    this.divisionName = divisionName;
    this.editNotesDes = editNotesDes;
    this.etCoinOptionalGuanhao = etCoinOptionalGuanhao;
    this.etCoinValue = etCoinValue;
    this.etEditTitle = etEditTitle;
    this.hideContainer = hideContainer;
    this.iv3DFlag = iv3DFlag;
    this.iv3DTips = iv3DTips;
    this.ivBgCreate3dModel = ivBgCreate3dModel;
    this.ivClose = ivClose;
    this.ivDateDown = ivDateDown;
    this.ivMintTips = ivMintTips;
    this.ivRightGrade = ivRightGrade;
    this.ivRightMint = ivRightMint;
    this.layoutCreate3dLottieView = layoutCreate3dLottieView;
    this.llCoinOptional = llCoinOptional;
    this.llCoinOptionalGrade = llCoinOptionalGrade;
    this.llCoinOptionalGuanhao = llCoinOptionalGuanhao;
    this.llCoinOptionalMint = llCoinOptionalMint;
    this.llCoinValue = llCoinValue;
    this.llCustomSet = llCustomSet;
    this.llEditTitle = llEditTitle;
    this.lottieAnimationView = lottieAnimationView;
    this.rv3DImage = rv3DImage;
    this.rvAddPhoto = rvAddPhoto;
    this.tv3DTitle = tv3DTitle;
    this.tv3dPreview = tv3dPreview;
    this.tvAddCollect = tvAddCollect;
    this.tvCoinCountry = tvCoinCountry;
    this.tvCoinOptionalGrade = tvCoinOptionalGrade;
    this.tvCoinOptionalMint = tvCoinOptionalMint;
    this.tvCoinValueTips = tvCoinValueTips;
    this.tvCustomSet = tvCustomSet;
    this.tvCustomSetTitle = tvCustomSetTitle;
    this.tvDate = tvDate;
    this.tvDateDes = tvDateDes;
    this.tvExpandIntroduction = tvExpandIntroduction;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that inflate produced or that bind received. It is the same object as
    // clDialogRoot.
    return rootView;
  }

  @NonNull
  public static DialogAddCollectDetailsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root tag have no parent to be resolved
    // against. They take effect only once the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCollectDetailsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent. With
    // true, inflate would return parent, and bind would then search the wrong tree and cast parent
    // to ConstraintLayout. If parent is given, it is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_add_collect_details_info_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      // The view is added only after inflation, so it already carries layout parameters built from
      // parent when it joins it.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include every id looked up below. It may
   * come from this class's inflate or from any other inflation of the same layout. Only the first
   * missing id is reported, in the order of the lookups, so adding that view back can reveal the
   * next missing one.
   */
  @NonNull
  public static DialogAddCollectDetailsInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with that view's id.
    int id;
    // The return at the end of this block is its only normal exit. Every break skips the
    // constructor call and falls through to the exception after the block.
    missingId: {
      id = R.id.cl3d;
      // findChildViewById searches the children of rootView and their descendants, but never
      // rootView itself. Its result type is inferred from the variable, so a view of another class
      // under this id throws ClassCastException here instead of returning null.
      ConstraintLayout cl3d = ViewBindings.findChildViewById(rootView, id);
      if (cl3d == null) {
        break missingId;
      }

      id = R.id.clCoinValue;
      ConstraintLayout clCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (clCoinValue == null) {
        break missingId;
      }

      id = R.id.clDate;
      WPTShapeConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById cannot match the root itself, so it
      // is cast directly. A root of any other class throws ClassCastException at this point. As a
      // result, clDialogRoot is the same object as rootView.
      ConstraintLayout clDialogRoot = (ConstraintLayout) rootView;

      id = R.id.clImage;
      WPTShapeConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.divisionCoinGrade;
      View divisionCoinGrade = ViewBindings.findChildViewById(rootView, id);
      if (divisionCoinGrade == null) {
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

      id = R.id.etCoinOptionalGuanhao;
      EditText etCoinOptionalGuanhao = ViewBindings.findChildViewById(rootView, id);
      if (etCoinOptionalGuanhao == null) {
        break missingId;
      }

      id = R.id.etCoinValue;
      EditText etCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (etCoinValue == null) {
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

      id = R.id.iv3DFlag;
      ImageView iv3DFlag = ViewBindings.findChildViewById(rootView, id);
      if (iv3DFlag == null) {
        break missingId;
      }

      id = R.id.iv3DTips;
      ImageView iv3DTips = ViewBindings.findChildViewById(rootView, id);
      if (iv3DTips == null) {
        break missingId;
      }

      id = R.id.ivBgCreate3dModel;
      ImageView ivBgCreate3dModel = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCreate3dModel == null) {
        break missingId;
      }

      // Same pattern as the other lookups: if the view found under this id is not of the declared
      // class, the assignment fails with a cast error rather than a missing-view error.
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

      id = R.id.ivRightGrade;
      FancyImageView ivRightGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGrade == null) {
        break missingId;
      }

      id = R.id.ivRightMint;
      FancyImageView ivRightMint = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMint == null) {
        break missingId;
      }

      id = R.id.layoutCreate3dLottieView;
      WPTShapeLinearLayout layoutCreate3dLottieView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate3dLottieView == null) {
        break missingId;
      }

      id = R.id.llCoinOptional;
      WPTShapeLinearLayout llCoinOptional = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptional == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalGrade;
      LinearLayout llCoinOptionalGrade = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalGrade == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalGuanhao;
      LinearLayout llCoinOptionalGuanhao = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalGuanhao == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalMint;
      LinearLayout llCoinOptionalMint = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalMint == null) {
        break missingId;
      }

      id = R.id.llCoinValue;
      WPTShapeLinearLayout llCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (llCoinValue == null) {
        break missingId;
      }

      id = R.id.llCustomSet;
      LinearLayout llCustomSet = ViewBindings.findChildViewById(rootView, id);
      if (llCustomSet == null) {
        break missingId;
      }

      id = R.id.llEditTitle;
      LinearLayout llEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEditTitle == null) {
        break missingId;
      }

      // The view is only found here. Nothing in this class loads, starts or stops an animation, so
      // it stays as the layout configured it.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rv3DImage;
      RecyclerView rv3DImage = ViewBindings.findChildViewById(rootView, id);
      if (rv3DImage == null) {
        break missingId;
      }

      id = R.id.rvAddPhoto;
      RecyclerView rvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv3DTitle;
      TextView tv3DTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3DTitle == null) {
        break missingId;
      }

      id = R.id.tv3dPreview;
      WPTShapeTextView tv3dPreview = ViewBindings.findChildViewById(rootView, id);
      if (tv3dPreview == null) {
        break missingId;
      }

      id = R.id.tvAddCollect;
      WPTShapeTextView tvAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tvCoinCountry;
      TextView tvCoinCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCountry == null) {
        break missingId;
      }

      id = R.id.tvCoinOptionalGrade;
      TextView tvCoinOptionalGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinOptionalGrade == null) {
        break missingId;
      }

      id = R.id.tvCoinOptionalMint;
      TextView tvCoinOptionalMint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinOptionalMint == null) {
        break missingId;
      }

      id = R.id.tvCoinValueTips;
      TextView tvCoinValueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValueTips == null) {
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

      id = R.id.tvExpandIntroduction;
      TextView tvExpandIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandIntroduction == null) {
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

      // This is the last lookup, so reaching the return below means every id above was found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast again here, so the
      // private root field and clDialogRoot hold one object.
      return new DialogAddCollectDetailsInfoLayoutBinding((ConstraintLayout) rootView, cl3d,
          clCoinValue, clDate, clDialogRoot, clImage, divisionCoinGrade, divisionCoinOptionalVarity,
          divisionName, editNotesDes, etCoinOptionalGuanhao, etCoinValue, etEditTitle, hideContainer,
          iv3DFlag, iv3DTips, ivBgCreate3dModel, ivClose, ivDateDown, ivMintTips, ivRightGrade,
          ivRightMint, layoutCreate3dLottieView, llCoinOptional, llCoinOptionalGrade,
          llCoinOptionalGuanhao, llCoinOptionalMint, llCoinValue, llCustomSet, llEditTitle,
          lottieAnimationView, rv3DImage, rvAddPhoto, tv3DTitle, tv3dPreview, tvAddCollect,
          tvCoinCountry, tvCoinOptionalGrade, tvCoinOptionalMint, tvCoinValueTips, tvCustomSet,
          tvCustomSetTitle, tvDate, tvDateDes, tvExpandIntroduction, tvNotesTitle, tvPhoto, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. For example, if tvDate were absent, the message would end in
    // ":id/tvDate" after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding. Setup fails at bind time instead of at the first use of a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
