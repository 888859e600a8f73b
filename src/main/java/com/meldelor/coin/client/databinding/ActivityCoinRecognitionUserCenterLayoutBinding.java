/*
 * Wraps the views of the activity_coin_recognition_user_center_layout layout in an object of typed
 * references, including a nested binding for its title bar include. Either inflate overload loads
 * that layout and passes the new root to bind. bind looks up each required child by ID in a fixed
 * order and wraps the included title bar in its own binding. It calls the private constructor only
 * once every lookup succeeds. If any child is absent, bind stops at the first missing one and
 * throws with that view's resource name, so a binding is never returned half filled.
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
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances cannot change after construction: every public field is final and assigned once, and
 * the only way to get one is through inflate or bind.
 */
public final class ActivityCoinRecognitionUserCenterLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot and narrowed to LinearLayout by
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom1;

  @NonNull
  public final ConstraintLayout clMembership;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final LinearLayout codeView;

  @NonNull
  public final LinearLayout expertServiceView;

  /**
   * Holds the nested binding for the included title bar rather than the included view itself, so
   * its children are reached through that binding's own fields.
   */
  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final View lineAllowAccess;

  @NonNull
  public final View lineClearCache;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineExpertService;

  @NonNull
  public final View lineLanguage;

  @NonNull
  public final View lineLogin;

  @NonNull
  public final View lineMonetaryUnit;

  @NonNull
  public final View linePremiumService;

  @NonNull
  public final View lineShippingHelper;

  @NonNull
  public final LinearLayout llAllowAccess;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDestroyAccount;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llMonetaryUnit;

  @NonNull
  public final LinearLayout llShippingHelper;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final LinearLayout premiumView;

  @NonNull
  public final TextView tvExpertTimes;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGoogleAdPrivacyOptions;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvMonetaryUnit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPremiumState;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Typed as LinearLayout despite the tv prefix, so treat it as a container rather than a text
   * view when changing its contents.
   */
  @NonNull
  public final LinearLayout tvRestorePurchase;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final View viewLineGoogleAd;

  /**
   * Private so that only bind creates instances, and only after it has checked every argument for
   * null; the constructor just stores each reference.
   */
  private ActivityCoinRecognitionUserCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom1, @NonNull ConstraintLayout clMembership,
      @NonNull ConstraintLayout clSupport, @NonNull LinearLayout codeView,
      @NonNull LinearLayout expertServiceView, @NonNull BaseTitlebarTranBinding includeTitle,
      @NonNull RoundedImageView ivUserIcon, @NonNull View lineAllowAccess,
      @NonNull View lineClearCache, @NonNull View lineCode, @NonNull View lineExpertService,
      @NonNull View lineLanguage, @NonNull View lineLogin, @NonNull View lineMonetaryUnit,
      @NonNull View linePremiumService, @NonNull View lineShippingHelper,
      @NonNull LinearLayout llAllowAccess, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llDestroyAccount,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llMonetaryUnit,
      @NonNull LinearLayout llShippingHelper, @NonNull TextView loginOut,
      @NonNull LinearLayout loginView, @NonNull LinearLayout premiumView,
      @NonNull TextView tvExpertTimes, @NonNull TextView tvGeneral,
      @NonNull TextView tvGoogleAdPrivacyOptions, @NonNull TextView tvMembership,
      @NonNull TextView tvMonetaryUnit, @NonNull TextView tvNickname,
      @NonNull TextView tvPremiumState, @NonNull TextView tvPrivacy,
      @NonNull LinearLayout tvRestorePurchase, @NonNull TextView tvSupport, @NonNull TextView tvTerm,
      @NonNull TextView tvVersionInfo, @NonNull View viewLineGoogleAd) {
    this.rootView = rootView;
    this.clBottom1 = clBottom1;
    this.clMembership = clMembership;
    this.clSupport = clSupport;
    this.codeView = codeView;
    this.expertServiceView = expertServiceView;
    this.includeTitle = includeTitle;
    this.ivUserIcon = ivUserIcon;
    this.lineAllowAccess = lineAllowAccess;
    this.lineClearCache = lineClearCache;
    this.lineCode = lineCode;
    this.lineExpertService = lineExpertService;
    this.lineLanguage = lineLanguage;
    this.lineLogin = lineLogin;
    this.lineMonetaryUnit = lineMonetaryUnit;
    this.linePremiumService = linePremiumService;
    this.lineShippingHelper = lineShippingHelper;
    this.llAllowAccess = llAllowAccess;
    this.llClearCache = llClearCache;
    this.llContactUs = llContactUs;
    this.llDestroyAccount = llDestroyAccount;
    this.llLanguage = llLanguage;
    this.llMonetaryUnit = llMonetaryUnit;
    this.llShippingHelper = llShippingHelper;
    this.loginOut = loginOut;
    this.loginView = loginView;
    this.premiumView = premiumView;
    this.tvExpertTimes = tvExpertTimes;
    this.tvGeneral = tvGeneral;
    this.tvGoogleAdPrivacyOptions = tvGoogleAdPrivacyOptions;
    this.tvMembership = tvMembership;
    this.tvMonetaryUnit = tvMonetaryUnit;
    this.tvNickname = tvNickname;
    this.tvPremiumState = tvPremiumState;
    this.tvPrivacy = tvPrivacy;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSupport = tvSupport;
    this.tvTerm = tvTerm;
    this.tvVersionInfo = tvVersionInfo;
    this.viewLineGoogleAd = viewLineGoogleAd;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind, typed as LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityCoinRecognitionUserCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because attaching calls addView on it.
   */
  @NonNull
  public static ActivityCoinRecognitionUserCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself while still letting a
    // non-null parent supply layout params; any attachment happens once, just below.
    View root = inflater.inflate(R.layout.activity_coin_recognition_user_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException from bind if the inflated layout lacks any required child ID.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose descendants carry the expected IDs; the lookups run
   * in field order, and the first failure skips all the rest.
   */
  @NonNull
  public static ActivityCoinRecognitionUserCenterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the only way
    // out without a break is the return at its end.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.cl_bottom1;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the ID; the result is cast to the declared type, so a view of another
      // type throws ClassCastException here.
      ConstraintLayout clBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (clBottom1 == null) {
        break missingId;
      }

      id = R.id.clMembership;
      ConstraintLayout clMembership = ViewBindings.findChildViewById(rootView, id);
      if (clMembership == null) {
        break missingId;
      }

      id = R.id.clSupport;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      id = R.id.codeView;
      LinearLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.expertServiceView;
      LinearLayout expertServiceView = ViewBindings.findChildViewById(rootView, id);
      if (expertServiceView == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; its children are
      // bound by BaseTitlebarTranBinding.bind on the next step, and that binding is what the
      // includeTitle field receives.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      id = R.id.ivUserIcon;
      RoundedImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.lineAllowAccess;
      View lineAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (lineAllowAccess == null) {
        break missingId;
      }

      id = R.id.lineClearCache;
      View lineClearCache = ViewBindings.findChildViewById(rootView, id);
      if (lineClearCache == null) {
        break missingId;
      }

      id = R.id.lineCode;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.lineExpertService;
      View lineExpertService = ViewBindings.findChildViewById(rootView, id);
      if (lineExpertService == null) {
        break missingId;
      }

      id = R.id.lineLanguage;
      View lineLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineLanguage == null) {
        break missingId;
      }

      id = R.id.lineLogin;
      View lineLogin = ViewBindings.findChildViewById(rootView, id);
      if (lineLogin == null) {
        break missingId;
      }

      id = R.id.lineMonetaryUnit;
      View lineMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.linePremiumService;
      View linePremiumService = ViewBindings.findChildViewById(rootView, id);
      if (linePremiumService == null) {
        break missingId;
      }

      id = R.id.lineShippingHelper;
      View lineShippingHelper = ViewBindings.findChildViewById(rootView, id);
      if (lineShippingHelper == null) {
        break missingId;
      }

      id = R.id.llAllowAccess;
      LinearLayout llAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (llAllowAccess == null) {
        break missingId;
      }

      id = R.id.llClearCache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llDestroyAccount;
      LinearLayout llDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDestroyAccount == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llMonetaryUnit;
      LinearLayout llMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (llMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.llShippingHelper;
      LinearLayout llShippingHelper = ViewBindings.findChildViewById(rootView, id);
      if (llShippingHelper == null) {
        break missingId;
      }

      // Layout IDs written with underscores map to camelCase names: login_out becomes the loginOut
      // field, and tv_general becomes tvGeneral. The constant in R.id keeps the original spelling.
      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.premiumView;
      LinearLayout premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.tvExpertTimes;
      TextView tvExpertTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTimes == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvGoogleAdPrivacyOptions;
      TextView tvGoogleAdPrivacyOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAdPrivacyOptions == null) {
        break missingId;
      }

      id = R.id.tvMembership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tvMonetaryUnit;
      TextView tvMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPremiumState;
      TextView tvPremiumState = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumState == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      LinearLayout tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.viewLineGoogleAd;
      View viewLineGoogleAd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineGoogleAd == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast requires the root passed in to be a
      // LinearLayout; otherwise a ClassCastException is thrown here instead of the missing-ID
      // error.
      return new ActivityCoinRecognitionUserCenterLayoutBinding((LinearLayout) rootView, clBottom1,
          clMembership, clSupport, codeView, expertServiceView, binding_includeTitle, ivUserIcon,
          lineAllowAccess, lineClearCache, lineCode, lineExpertService, lineLanguage, lineLogin,
          lineMonetaryUnit, linePremiumService, lineShippingHelper, llAllowAccess, llClearCache,
          llContactUs, llDestroyAccount, llLanguage, llMonetaryUnit, llShippingHelper, loginOut,
          loginView, premiumView, tvExpertTimes, tvGeneral, tvGoogleAdPrivacyOptions, tvMembership,
          tvMonetaryUnit, tvNickname, tvPremiumState, tvPrivacy, tvRestorePurchase, tvSupport,
          tvTerm, tvVersionInfo, viewLineGoogleAd);
    }
    // Converts the numeric ID saved before the failed lookup into its full resource name in the
    // package:id/name form. For example, if clMembership is the first view missing, the name ends
    // in id/clMembership, so the message points at the layout element to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // Because a failure always ends in this throw, bind never returns null and callers need no
    // null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
