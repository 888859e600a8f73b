/*
 * Wraps XXPermissions for the media, camera, notification and storage permissions. The is* checks
 * only query the current state and return false for a null context. The request* methods ask the
 * user and forward the outcome to caller lambdas, each wrapped so that an exception thrown by a
 * lambda is printed instead of propagating. Every request method calls onGranted only when all
 * requested permissions were granted, so a partial grant never reaches onGranted. On a permanent
 * denial, the image, video and storage requests open the permission settings page instead of
 * calling onDenied, while the camera and notification requests pass the never flag on to the
 * caller.
 */
package com.meldelor.coin.lib.permission

import android.app.Activity
import android.content.Context

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object WPTPermission {

    /**
     * 基础
     */
    fun isMediaImagesGranted(context: Context?): Boolean {
        if (context == null) return false
        // The result is true only in the partial-access case, with READ_MEDIA_IMAGES denied and
        // READ_MEDIA_VISUAL_USER_SELECTED granted; with full image access both checks pass and it
        // returns false.
        val imagesGranted = XXPermissions.isGranted(context, arrayOf(Permission.READ_MEDIA_IMAGES))
        val userSelectedGranted = XXPermissions.isGranted(context, arrayOf(Permission.READ_MEDIA_VISUAL_USER_SELECTED))
        // 仅授予了部分照片访问权限
        return !imagesGranted && userSelectedGranted
    }

    fun isCameraGranted(context: Context?): Boolean {
        if (context == null) return false
        return XXPermissions.isGranted(context, arrayOf(Permission.CAMERA))
    }

    fun isNotificationGranted(context: Context?): Boolean {
        if (context == null) return false
        return XXPermissions.isGranted(context, arrayOf(Permission.POST_NOTIFICATIONS))
    }


    /**
     * 检查相机权限
     */
    fun checkCamera(activity: Activity?, onGranted: (() -> Unit)?, onDenied: ((List<String>) -> Unit)?) {
        // Nothing is requested here. A null activity calls neither lambda; otherwise the current
        // camera state picks onGranted, or onDenied with a one-item list holding CAMERA.
        if (activity == null) return
        if (isCameraGranted(activity)) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke(arrayListOf(Permission.CAMERA))
        }
    }


    /**
     * 直接申请权限
     */
    fun requestMediaImages(
        context: Context?,
        withCamera: Boolean = true,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (context == null) return
        // withCamera defaults to true, so callers that omit it also request CAMERA alongside
        // READ_MEDIA_IMAGES.
        val listPermissions = if (withCamera) {
            arrayListOf(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)
        } else {
            arrayListOf(Permission.READ_MEDIA_IMAGES)
        }
        XXPermissions.with(context)
            .permission(listPermissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // never means the user chose not to be asked again; the settings page is
                    // opened and the caller's onDenied is not called.
                    if (never) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        try {
                            onDenied(permissions)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only some of the permissions were granted, and that case
                    // is not forwarded to the caller.
                    if (all) {
                        try {
                            onGranted(permissions)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    fun requestMediaVideo(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (context == null) return
        // Always asks for READ_MEDIA_VIDEO together with CAMERA; unlike requestMediaImages, there
        // is no option to leave the camera out.
        XXPermissions.with(context).permission(Permission.READ_MEDIA_VIDEO, Permission.CAMERA).request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    XXPermissions.startPermissionActivity(context, permissions)
                } else {
                    try {
                        onDenied(permissions)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    try {
                        onGranted(permissions)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun requestCameraPermission(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>,Boolean) -> Unit
    ) {
        if (context == null) return
        XXPermissions.with(context).permission(arrayOf(Permission.CAMERA)).request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // Unlike the media requests, a permanent denial is handed to the caller through
                // the never flag, and no settings page is opened here.
                try {
                    onDenied(permissions,never)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    try {
                        onGranted(permissions)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun requestNotification(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>,Boolean) -> Unit
    ) {
        if (context == null) return
        // Follows requestCameraPermission: onDenied receives the never flag, and the caller
        // decides what to do on a permanent denial.
        XXPermissions.with(context).permission(Permission.POST_NOTIFICATIONS).request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                try {
                    onDenied(permissions,never)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    try {
                        onGranted(permissions)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun requestExternalStoragePermission(
        context: Context?,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (context == null) return
        XXPermissions.with(context).permission(arrayOf(Permission.WRITE_EXTERNAL_STORAGE)).request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // Storage follows the media pattern: a permanent denial opens the settings page
                // instead of calling onDenied.
                if (never) {
                    XXPermissions.startPermissionActivity(context, permissions)
                } else {
                    try {
                        onDenied(permissions)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    try {
                        onGranted(permissions)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Skips the request dialog and goes straight to the permission settings page for the given
     * list; a null context does nothing.
     */
    fun requestPermissions(context: Context?, permissions: List<String>) {
        if (context == null) return
        XXPermissions.startPermissionActivity(context, permissions)
    }

}
