/*
 * Exposes the views of an inflated app_dialog_test_config tree as fields: three radio groups, the
 * llEnv container and two text views used as buttons. inflate reads the layout detached,
 * optionally adds it to the parent, then calls bind. bind resolves all six children by ID before
 * it constructs the binding.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

/**
 * Binding for app_dialog_test_config, the debug dialog for server, environment and mini program.
 */
public final class AppDialogTestConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgServer;

  @NonNull
  public final LinearLayout llEnv;

  @NonNull
  public final RadioGroup rgEnv;

  @NonNull
  public final RadioGroup rgMiniProgram;

  /**
   * The field name matches the layout ID R.id.btnTestActivituy that bind looks up.
   */
  @NonNull
  public final TextView btnTestActivituy;

  @NonNull
  public final TextView btnClearUserInfo;

  private AppDialogTestConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgServer,
      @NonNull LinearLayout llEnv,
      @NonNull RadioGroup rgEnv,
      @NonNull RadioGroup rgMiniProgram,
      @NonNull TextView btnTestActivituy,
      @NonNull TextView btnClearUserInfo) {
    this.rootView = rootView;
    this.rgServer = rgServer;
    this.llEnv = llEnv;
    this.rgEnv = rgEnv;
    this.rgMiniProgram = rgMiniProgram;
    this.btnTestActivituy = btnTestActivituy;
    this.btnClearUserInfo = btnClearUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only gives layout params; addView attaches the root
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_test_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTestConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null the block is left with id set to that view,
    // and the code after the block throws.
    missingId: {
      id = R.id.rgServer;
      // Assigning to a RadioGroup casts the found view, so this ID on a view of another class
      // throws ClassCastException.
      RadioGroup rgServer = ViewBindings.findChildViewById(rootView, id);
      if (rgServer == null) {
        break missingId;
      }

      id = R.id.llEnv;
      LinearLayout llEnv = ViewBindings.findChildViewById(rootView, id);
      if (llEnv == null) {
        break missingId;
      }

      id = R.id.rgEnv;
      RadioGroup rgEnv = ViewBindings.findChildViewById(rootView, id);
      if (rgEnv == null) {
        break missingId;
      }

      id = R.id.rgMiniProgram;
      RadioGroup rgMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (rgMiniProgram == null) {
        break missingId;
      }

      id = R.id.btnTestActivituy;
      TextView btnTestActivituy = ViewBindings.findChildViewById(rootView, id);
      if (btnTestActivituy == null) {
        break missingId;
      }

      id = R.id.btnClearUserInfo;
      TextView btnClearUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearUserInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new AppDialogTestConfigBinding((LinearLayout) rootView, rgServer, llEnv, rgEnv, rgMiniProgram, btnTestActivituy, btnClearUserInfo);
    }
    // getResourceName gives the readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
