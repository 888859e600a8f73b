// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which is not served here.
package com.hjq.permissions;

import java.util.List;

/** The result of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /**
     * Called with the permissions that were granted.
     *
     * @param allGranted whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were denied.
     *
     * @param doNotAskAgain whether at least one of them was denied for good ("don't ask again"),
     *                      so that only the settings page can grant it now
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
