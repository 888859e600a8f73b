/*
 * Wraps XXPermissions checks and requests for storage, media, camera and notification permissions
 * behind callback lambdas. Each method stops at a null context or activity: the checks return
 * false and the others do nothing. Request methods call onGranted only when every permission they
 * asked for is granted. Each caller callback runs inside runCatching, so an exception it throws is
 * printed rather than passed back into the library. The methods differ on permanent denial: some
 * open system settings themselves, while others hand that choice to the caller.
 */
package com.meldelor.coin.lib.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object WPTPermission {

    /** 请求外部存储 */
    fun requestExternalStoragePermission(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (context == null) return
        XXPermissions.with(context)
            .permission(arrayOf(Permission.WRITE_EXTERNAL_STORAGE))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant leaves allGranted false, so this method calls nothing.
                    if (allGranted) {
                        runCatching {
                            onGranted.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // On permanent denial the settings screen opens for these permissions and the
                    // caller's onDenied is skipped, e.g. a permanently denied
                    // WRITE_EXTERNAL_STORAGE goes straight to settings; only an ordinary denial
                    // reaches onDenied.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        runCatching {
                            onDenied.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }
            })
    }

    /** 请求图片读取和相机权限 */
    fun requestMediaImages(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (context == null) return
        // Images and camera are requested together, so onGranted needs both, e.g. granting
        // READ_MEDIA_IMAGES but denying CAMERA gives no onGranted.
        XXPermissions.with(context).permission(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        runCatching {
                            onGranted.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        runCatching {
                            onDenied.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }
            })
    }

    /** 请求视频读取和相机权限 */
    fun requestMediaVideo(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (context == null) return
        // As with images, READ_MEDIA_VIDEO and CAMERA must both be granted for onGranted to run. A
        // permanent denial also opens settings instead of calling onDenied.
        XXPermissions.with(context).permission(Permission.READ_MEDIA_VIDEO, Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        runCatching {
                            onGranted.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        runCatching {
                            onDenied.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }
            })

    }


    /**
     * 是否具有通知权限
     */
    fun hasNotificationPermission(context: Context?): Boolean {
        if (context == null) return false
        // Only checks the current state; no prompt is shown.
        return XXPermissions.isGranted(context, arrayOf(Permission.POST_NOTIFICATIONS))
    }

    /** 是否具有相机权限 */
    fun hasCameraPermission(context: Context?): Boolean {
        if (context == null) return false
        return XXPermissions.isGranted(context, arrayOf(Permission.CAMERA))
    }

    /**
     * 请求通知权限
     *
     * @param context
     * @param onGranted 权限全部通过时的回调
     * @param onDenied 权限被拒绝时的回调，`doNotAskAgain` 表示是否已选择不再询问
     */
    fun requestNotification(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>, doNotAskAgain: Boolean) -> Unit
    ) {
        if (context == null) return
        XXPermissions.with(context).permission(Permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        runCatching {
                            onGranted.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

                // Every denial reaches the caller, including a permanent one, so the caller
                // decides whether to call jumpToPermissionSettings when doNotAskAgain is true.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    runCatching {
                        onDenied.invoke(permissions, doNotAskAgain)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            })
    }

    /**
     * 请求相机权限
     *
     * @param context
     * @param onGranted 权限全部通过时的回调
     * @param onDenied 权限被拒绝时的回调，第二个参数表示是否已选择不再询问
     */
    fun requestCameraPermission(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>, doAgain: Boolean) -> Unit
    ) {
        if (context == null) return
        XXPermissions.with(context).permission(arrayOf(Permission.CAMERA))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        runCatching {
                            onGranted.invoke(permissions)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

                // The library's doNotAskAgain flag becomes the second argument, the one declared
                // as doAgain, so true there means permanently denied.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    runCatching {
                        onDenied.invoke(permissions, doNotAskAgain)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            })
    }

    /**
     * Ensure camera permission granted.
     * If not granted, calls the denied callback with the camera permission.
     * @param activity Activity
     * @param onGrantedAction Will be call only when permission granted
     * @param doNotAskAgainAction Will be call only when NOT granted
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun ensureCameraPermission(
        activity: Activity?,
        onGrantedAction: (() -> Unit)? = null,
        doNotAskAgainAction: ((List<String>) -> Unit)? = null
    ) {
        if (activity == null) return
        // No request is made here. A missing camera permission goes straight to
        // doNotAskAgainAction, whether or not the user was ever asked.
        if (hasCameraPermission(activity)) {
            onGrantedAction?.invoke()
        } else {
            // The list always holds exactly one entry, Permission.CAMERA, which can be passed to
            // jumpToPermissionSettings.
            doNotAskAgainAction?.invoke(listOf(*arrayOf(Permission.CAMERA)))
        }
    }

    /**
     * 跳转到系统权限设置界面
     * @param context Context
     * @param permissions List<String> 需要设置的权限
     */
    fun jumpToPermissionSettings(context: Context?, permissions: List<String>) {
        // Opens the settings screen for exactly the given permissions. This is the same call the
        // storage, image and video requests make on permanent denial.
        if (context == null) return
        XXPermissions.startPermissionActivity(context, permissions)
    }


}
