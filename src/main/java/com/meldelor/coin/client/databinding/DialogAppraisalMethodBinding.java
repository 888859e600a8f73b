/*
 * Turns the dialog_appraisal_method layout into a typed set of eight view references plus a
 * LinearLayout root. Each inflate overload builds the view tree from that layout and passes it to
 * bind. Callers that already have such a tree can call bind directly. bind either returns an
 * instance with every field set or throws naming the first id it could not find, so a constructed
 * binding never holds a null view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogAppraisalMethodBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogAppraisalClose;

  @NonNull
  public final ConstraintLayout dialogAppraisalTitle;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View officialDevices;

  @NonNull
  public final RecyclerView payContentExpertRv;

  @NonNull
  public final RecyclerView payContentRv;

  @NonNull
  public final TextView payExpertTitle;

  @NonNull
  public final TextView payOfficialTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogAppraisalMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogAppraisalClose, @NonNull ConstraintLayout dialogAppraisalTitle,
      @NonNull View officialDevices, @NonNull RecyclerView payContentExpertRv,
      @NonNull RecyclerView payContentRv, @NonNull TextView payExpertTitle,
      @NonNull TextView payOfficialTitle, @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.dialogAppraisalClose = dialogAppraisalClose;
    this.dialogAppraisalTitle = dialogAppraisalTitle;
    this.officialDevices = officialDevices;
    this.payContentExpertRv = payContentExpertRv;
    this.payContentRv = payContentRv;
    this.payExpertTitle = payExpertTitle;
    this.payOfficialTitle = payOfficialTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppraisalMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppraisalMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so it can size the root from the
    // parent while the explicit addView below decides attachment; passing true therefore also
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_appraisal_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppraisalMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw with id still
    // naming the failed lookup. For example, if payContentRv is absent, the first three lookups
    // succeed, id becomes R.id.payContentRv, the null check breaks, and the message names that
    // resource.
    missingId: {
      // Lookups run in a fixed alphabetical order, so when several views are missing only the
      // first in this order is reported.
      id = R.id.dialogAppraisalClose;
      ImageView dialogAppraisalClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppraisalClose == null) {
        break missingId;
      }

      id = R.id.dialogAppraisalTitle;
      ConstraintLayout dialogAppraisalTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppraisalTitle == null) {
        break missingId;
      }

      id = R.id.officialDevices;
      View officialDevices = ViewBindings.findChildViewById(rootView, id);
      if (officialDevices == null) {
        break missingId;
      }

      id = R.id.payContentExpertRv;
      RecyclerView payContentExpertRv = ViewBindings.findChildViewById(rootView, id);
      if (payContentExpertRv == null) {
        break missingId;
      }

      id = R.id.payContentRv;
      RecyclerView payContentRv = ViewBindings.findChildViewById(rootView, id);
      if (payContentRv == null) {
        break missingId;
      }

      id = R.id.payExpertTitle;
      TextView payExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (payExpertTitle == null) {
        break missingId;
      }

      id = R.id.payOfficialTitle;
      TextView payOfficialTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOfficialTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise bind fails here
      // with a ClassCastException rather than the missing-view message.
      return new DialogAppraisalMethodBinding((LinearLayout) rootView, dialogAppraisalClose,
          dialogAppraisalTitle, officialDevices, payContentExpertRv, payContentRv, payExpertTitle,
          payOfficialTitle, tvSubmit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
