// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which is not served here.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Checks and requests Android runtime permissions through the Activity that the given Context
 * belongs to. Permissions that an older Android version does not have are mapped to the ones it
 * does (media -> READ_EXTERNAL_STORAGE before 13; notifications -> the app's notification switch
 * before 13; WRITE_EXTERNAL_STORAGE grants nothing from 11 on and counts as granted there).
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            addAll(Arrays.asList(group));
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        addAll(permissions);
        return this;
    }

    private void addAll(List<String> list) {
        for (String permission : list) {
            if (permission != null && !permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    /**
     * Asks for the permissions and reports the outcome to {@code callback}: onGranted with the
     * granted ones (allGranted when none is missing), onDenied with the missing ones.
     */
    public void request(OnPermissionCallback callback) {
        // Only emptiness is checked here; the real library, in its debug check mode, also throws
        // for permissions the manifest does not declare.
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        final List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested)) {
            callback.onGranted(requested, true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Nothing to ask through: report the current state.
            deliver(context, null, requested, callback);
            return;
        }
        LinkedHashSet<String> toAsk = new LinkedHashSet<>();
        for (String permission : requested) {
            if (!isGranted(activity, permission)) {
                String platform = platformPermission(permission);
                if (platform != null) {
                    toAsk.add(platform);
                }
            }
        }
        if (toAsk.isEmpty()) {
            // Only permissions that no dialog can grant (e.g. notifications before Android 13).
            deliver(activity, activity, requested, callback);
            return;
        }
        PermissionFragment.launch(activity, toAsk.toArray(new String[0]), () ->
                deliver(activity, activity, requested, callback));
    }

    private static void deliver(Context context, Activity activity, List<String> requested,
                                OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            String platform = platformPermission(permission);
            if (platform == null) {
                // Only the settings page can change it.
                doNotAskAgain = true;
            } else if (activity != null && !activity.shouldShowRequestPermissionRationale(platform)) {
                doNotAskAgain = true;
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, doNotAskAgain);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        List<String> all = new ArrayList<>();
        for (String[] group : permissions) {
            all.addAll(Arrays.asList(group));
        }
        return isGranted(context, all);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        if (permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.POST_NOTIFICATIONS.equals(permission) && sdk < 33) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && sdk >= 30) {
            return true;
        }
        String platform = platformPermission(permission);
        return platform != null
                && ContextCompat.checkSelfPermission(context, platform) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission this Android version actually has for {@code permission}, or null if none. */
    private static String platformPermission(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.POST_NOTIFICATIONS:
                return sdk >= 33 ? permission : null;
            case Permission.READ_MEDIA_IMAGES:
            case Permission.READ_MEDIA_VIDEO:
                return sdk >= 33 ? permission : Permission.READ_EXTERNAL_STORAGE;
            case Permission.READ_MEDIA_VISUAL_USER_SELECTED:
                if (sdk >= 34) {
                    return permission;
                }
                return sdk >= 33 ? Permission.READ_MEDIA_IMAGES : Permission.READ_EXTERNAL_STORAGE;
            default:
                return permission;
        }
    }

    /**
     * Opens the system page where the user can grant the permissions by hand: the app's
     * notification settings when only notifications are missing, else the app's details page.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        String packageName = context.getPackageName();
        Intent intent;
        if (permissions != null && permissions.size() == 1
                && Permission.POST_NOTIFICATIONS.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null));
        }
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (findActivity(context) == null) {
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(fallback);
            } catch (ActivityNotFoundException ignored) {
                // No settings app at all.
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /** A view-less fragment that asks the system dialog and waits for its answer. */
    public static final class PermissionFragment extends Fragment {

        private static final String KEY_PERMISSIONS = "permissions";
        private static final int REQUEST_CODE = 0x5050;

        private Runnable onResult;
        private boolean requested;

        static void launch(Activity activity, String[] permissions, Runnable onResult) {
            PermissionFragment fragment = new PermissionFragment();
            Bundle args = new Bundle();
            args.putStringArray(KEY_PERMISSIONS, permissions);
            fragment.setArguments(args);
            fragment.onResult = onResult;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
        }

        public PermissionFragment() {
        }

        @Override
        public void onResume() {
            super.onResume();
            if (onResult == null) {
                // Re-created by the system without a caller: nothing to report to.
                detach();
                return;
            }
            if (requested) {
                return;
            }
            requested = true;
            String[] permissions = getArguments() != null ? getArguments().getStringArray(KEY_PERMISSIONS) : null;
            if (permissions == null || permissions.length == 0) {
                finish();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            finish();
        }

        private void finish() {
            Runnable callback = onResult;
            onResult = null;
            detach();
            if (callback != null) {
                callback.run();
            }
        }

        private void detach() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
