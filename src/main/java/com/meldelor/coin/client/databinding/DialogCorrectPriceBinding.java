/*
 * Gives typed, non-null references to the eighteen child views of the dialog_correct_price layout,
 * among them the EditText fields transactionPriceEt and remarkEt, the RecyclerView credentialRv
 * and the tvSubmit button. The inflate overloads inflate that layout and hand its root to bind.
 * Bind resolves each child by ID in a fixed order and throws on the first one absent. Only once
 * every lookup succeeds is the root cast to WPTShapeConstraintLayout and the binding built, so no
 * public field of a constructed instance is null.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogCorrectPriceBinding implements ViewBinding {
  /**
   * Typed as the custom WPTShapeConstraintLayout, so getRoot hands callers that type without a
   * cast.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView credentialRv;

  @NonNull
  public final TextView credentialTip;

  @NonNull
  public final TextView credentialTitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Bind requires the view with ID ivClose to be a FancyImageView or a subclass of it.
   */
  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final ImageView ivRulingFlag;

  @NonNull
  public final LinearLayout llCredential;

  @NonNull
  public final LinearLayout llTransactionPrice;

  @NonNull
  public final LinearLayout llTransactionTime;

  /**
   * Bind only needs this ScrollView to exist somewhere under the root, at any depth of the
   * hierarchy.
   */
  @NonNull
  public final ScrollView priceCorrectSv;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView remarkTitle;

  /**
   * Declared as EditText, unlike transactionTimeEt below, which is a TextView.
   */
  @NonNull
  public final EditText transactionPriceEt;

  @NonNull
  public final TextView transactionPriceTitle;

  /**
   * A TextView, not an EditText: bind accepts any TextView subclass under this ID, including an
   * EditText, but callers only get TextView methods through this field.
   */
  @NonNull
  public final TextView transactionTimeEt;

  @NonNull
  public final TextView transactionTimeTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  private DialogCorrectPriceBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RecyclerView credentialRv, @NonNull TextView credentialTip,
      @NonNull TextView credentialTitle, @NonNull TextView dialogTitle, @NonNull ImageView ivBanner,
      @NonNull FancyImageView ivClose, @NonNull ImageView ivRulingFlag,
      @NonNull LinearLayout llCredential, @NonNull LinearLayout llTransactionPrice,
      @NonNull LinearLayout llTransactionTime, @NonNull ScrollView priceCorrectSv,
      @NonNull EditText remarkEt, @NonNull TextView remarkTitle,
      @NonNull EditText transactionPriceEt, @NonNull TextView transactionPriceTitle,
      @NonNull TextView transactionTimeEt, @NonNull TextView transactionTimeTitle,
      @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.credentialRv = credentialRv;
    this.credentialTip = credentialTip;
    this.credentialTitle = credentialTitle;
    this.dialogTitle = dialogTitle;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivRulingFlag = ivRulingFlag;
    this.llCredential = llCredential;
    this.llTransactionPrice = llTransactionPrice;
    this.llTransactionTime = llTransactionTime;
    this.priceCorrectSv = priceCorrectSv;
    this.remarkEt = remarkEt;
    this.remarkTitle = remarkTitle;
    this.transactionPriceEt = transactionPriceEt;
    this.transactionPriceTitle = transactionPriceTitle;
    this.transactionTimeEt = transactionTimeEt;
    this.transactionTimeTitle = transactionTimeTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCorrectPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root's layout_ attributes are not applied and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorrectPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is done separately below, because
    // attachToRoot true would make inflate return parent rather than the dialog root.
    View root = inflater.inflate(R.layout.dialog_correct_price, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCorrectPriceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checks run in field order, credentialRv first and tvSubmit last, so an exception names the
      // earliest absent view, not every absent one.
      id = R.id.credentialRv;
      RecyclerView credentialRv = ViewBindings.findChildViewById(rootView, id);
      if (credentialRv == null) {
        break missingId;
      }

      id = R.id.credentialTip;
      TextView credentialTip = ViewBindings.findChildViewById(rootView, id);
      if (credentialTip == null) {
        break missingId;
      }

      id = R.id.credentialTitle;
      TextView credentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // If the view with ID ivClose exists but is not a FancyImageView, this assignment throws
      // ClassCastException rather than breaking out.
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRulingFlag;
      ImageView ivRulingFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRulingFlag == null) {
        break missingId;
      }

      id = R.id.llCredential;
      LinearLayout llCredential = ViewBindings.findChildViewById(rootView, id);
      if (llCredential == null) {
        break missingId;
      }

      id = R.id.llTransactionPrice;
      LinearLayout llTransactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionPrice == null) {
        break missingId;
      }

      id = R.id.llTransactionTime;
      LinearLayout llTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionTime == null) {
        break missingId;
      }

      id = R.id.priceCorrectSv;
      ScrollView priceCorrectSv = ViewBindings.findChildViewById(rootView, id);
      if (priceCorrectSv == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.transactionPriceEt;
      EditText transactionPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (transactionPriceEt == null) {
        break missingId;
      }

      id = R.id.transactionPriceTitle;
      TextView transactionPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionPriceTitle == null) {
        break missingId;
      }

      id = R.id.transactionTimeEt;
      // Assigned to TextView, so an EditText or any other TextView subclass with this ID passes.
      TextView transactionTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeEt == null) {
        break missingId;
      }

      id = R.id.transactionTimeTitle;
      TextView transactionTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so if the root has the wrong type and a child is
      // also missing, the missing ID is reported first. With all children present, a root that is
      // not a WPTShapeConstraintLayout throws ClassCastException here.
      return new DialogCorrectPriceBinding((WPTShapeConstraintLayout) rootView, credentialRv,
          credentialTip, credentialTitle, dialogTitle, ivBanner, ivClose, ivRulingFlag,
          llCredential, llTransactionPrice, llTransactionTime, priceCorrectSv, remarkEt,
          remarkTitle, transactionPriceEt, transactionPriceTitle, transactionTimeEt,
          transactionTimeTitle, tvSubmit);
    }
    // Worked case: if the first seventeen lookups succeed and tvSubmit is absent, id is
    // R.id.tvSubmit and the message ends with id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
