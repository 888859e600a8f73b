// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which is not served here.
package com.hjq.permissions;

/** Names of the Android runtime permissions the app asks for. */
public final class Permission {

    private Permission() {
    }

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /** Android 13+. */
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /** Android 13+. */
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    /** Android 14+: access to the photos and videos the user picked. */
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    /** Android 13+. */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
}
