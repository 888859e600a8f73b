/*
 * Turns the fragment_logistics_info layout into a typed holder of its seventeen child views plus
 * the ConstraintLayout root. Callers use one of the inflate overloads or call bind directly.
 * inflate builds the view tree and hands its root to bind, which looks up every required view by
 * id and only then calls the private constructor. A missing view ends bind with a
 * NullPointerException naming the first absent id, so a returned binding always has every field
 * set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

/**
 * Only bind creates instances, since the constructor is private; each public field is final and
 * refers to a view inside the same tree as getRoot.
 */
public final class FragmentLogisticsInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; bind casts it
   * to ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field from here on is filled from a lookup in bind that rejected null, which
   * is why they can be marked non-null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView logisticCompany;

  @NonNull
  public final WPTShapeLinearLayout logisticCompanyView;

  @NonNull
  public final WPTShapeEditText logisticsCompanyEt;

  @NonNull
  public final TextView logisticsCompanyFlag;

  @NonNull
  public final TextView logisticsCompanyTv;

  @NonNull
  public final ScrollView logisticsInfoSv;

  @NonNull
  public final ImageView logisticsIvSend;

  @NonNull
  public final WPTShapeEditText logisticsMailEt;

  @NonNull
  public final TextView logisticsMailTv;

  @NonNull
  public final WPTShapeEditText logisticsNumberEt;

  @NonNull
  public final TextView logisticsNumberFlag;

  @NonNull
  public final TextView logisticsNumberTv;

  @NonNull
  public final TextView logisticsProofFlag;

  @NonNull
  public final RecyclerView logisticsProofPicRv;

  @NonNull
  public final TextView logisticsProofTipTv;

  @NonNull
  public final TextView logisticsProofTv;

  /**
   * Only assigns; all null checks already happened in bind, and the argument order must match the
   * call at the end of bind.
   */
  private FragmentLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView logisticCompany,
      @NonNull WPTShapeLinearLayout logisticCompanyView,
      @NonNull WPTShapeEditText logisticsCompanyEt, @NonNull TextView logisticsCompanyFlag,
      @NonNull TextView logisticsCompanyTv, @NonNull ScrollView logisticsInfoSv,
      @NonNull ImageView logisticsIvSend, @NonNull WPTShapeEditText logisticsMailEt,
      @NonNull TextView logisticsMailTv, @NonNull WPTShapeEditText logisticsNumberEt,
      @NonNull TextView logisticsNumberFlag, @NonNull TextView logisticsNumberTv,
      @NonNull TextView logisticsProofFlag, @NonNull RecyclerView logisticsProofPicRv,
      @NonNull TextView logisticsProofTipTv, @NonNull TextView logisticsProofTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.logisticCompany = logisticCompany;
    this.logisticCompanyView = logisticCompanyView;
    this.logisticsCompanyEt = logisticsCompanyEt;
    this.logisticsCompanyFlag = logisticsCompanyFlag;
    this.logisticsCompanyTv = logisticsCompanyTv;
    this.logisticsInfoSv = logisticsInfoSv;
    this.logisticsIvSend = logisticsIvSend;
    this.logisticsMailEt = logisticsMailEt;
    this.logisticsMailTv = logisticsMailTv;
    this.logisticsNumberEt = logisticsNumberEt;
    this.logisticsNumberFlag = logisticsNumberFlag;
    this.logisticsNumberTv = logisticsNumberTv;
    this.logisticsProofFlag = logisticsProofFlag;
    this.logisticsProofPicRv = logisticsProofPicRv;
    this.logisticsProofTipTv = logisticsProofTipTv;
    this.logisticsProofTv = logisticsProofTv;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so LayoutInflater gives the new root no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching, when asked, happens after inflation and before bind, so bind sees the same root
   * either way.
   */
  @NonNull
  public static FragmentLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params for the new
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_logistics_info, parent, false);
    // attachToParent true needs a non-null parent, because a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds every required id, not only one from the
   * inflate methods.
   */
  @NonNull
  public static FragmentLogisticsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below.
    missingId: {
      // id is set before each lookup so that on break it still holds the id that failed; lookups
      // run in this fixed order, so only the first missing view is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.logisticCompany;
      TextView logisticCompany = ViewBindings.findChildViewById(rootView, id);
      if (logisticCompany == null) {
        break missingId;
      }

      id = R.id.logisticCompanyView;
      WPTShapeLinearLayout logisticCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (logisticCompanyView == null) {
        break missingId;
      }

      id = R.id.logistics_company_et;
      WPTShapeEditText logisticsCompanyEt = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompanyEt == null) {
        break missingId;
      }

      id = R.id.logistics_company_flag;
      TextView logisticsCompanyFlag = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompanyFlag == null) {
        break missingId;
      }

      id = R.id.logistics_company_tv;
      TextView logisticsCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompanyTv == null) {
        break missingId;
      }

      id = R.id.logistics_info_sv;
      ScrollView logisticsInfoSv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsInfoSv == null) {
        break missingId;
      }

      id = R.id.logisticsIvSend;
      ImageView logisticsIvSend = ViewBindings.findChildViewById(rootView, id);
      if (logisticsIvSend == null) {
        break missingId;
      }

      id = R.id.logistics_mail_et;
      WPTShapeEditText logisticsMailEt = ViewBindings.findChildViewById(rootView, id);
      if (logisticsMailEt == null) {
        break missingId;
      }

      id = R.id.logistics_mail_tv;
      TextView logisticsMailTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsMailTv == null) {
        break missingId;
      }

      id = R.id.logistics_number_et;
      WPTShapeEditText logisticsNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumberEt == null) {
        break missingId;
      }

      id = R.id.logistics_number_flag;
      TextView logisticsNumberFlag = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumberFlag == null) {
        break missingId;
      }

      id = R.id.logistics_number_tv;
      TextView logisticsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumberTv == null) {
        break missingId;
      }

      id = R.id.logistics_proof_flag;
      TextView logisticsProofFlag = ViewBindings.findChildViewById(rootView, id);
      if (logisticsProofFlag == null) {
        break missingId;
      }

      id = R.id.logistics_proof_pic_rv;
      RecyclerView logisticsProofPicRv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsProofPicRv == null) {
        break missingId;
      }

      id = R.id.logistics_proof_tip_tv;
      TextView logisticsProofTipTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsProofTipTv == null) {
        break missingId;
      }

      // Last check; views found before a missing one are simply dropped, since nothing is stored
      // until the constructor runs.
      id = R.id.logistics_proof_tv;
      TextView logisticsProofTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsProofTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new FragmentLogisticsInfoBinding((ConstraintLayout) rootView, barrier, logisticCompany,
          logisticCompanyView, logisticsCompanyEt, logisticsCompanyFlag, logisticsCompanyTv,
          logisticsInfoSv, logisticsIvSend, logisticsMailEt, logisticsMailTv, logisticsNumberEt,
          logisticsNumberFlag, logisticsNumberTv, logisticsProofFlag, logisticsProofPicRv,
          logisticsProofTipTv, logisticsProofTv);
    }
    // getResourceName turns the int id into the "package:type/entry" form, so a missing
    // logistics_mail_et yields a message ending in ":id/logistics_mail_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
