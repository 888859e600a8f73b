/*
 * Three names for one call: each passes the intent, request code and callback unchanged to
 * launchActivityForResult.
 */
package com.meldelor.coin.extensions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * @desc   启动 Activity 并回调结果，都交给 launchActivityForResult（默认请求码 100）
 */

fun AppCompatActivity.launchForResult(intent: Intent, requestCode: Int = 100, callback: (ActivityResult) -> Unit) =
    launchActivityForResult(intent, requestCode, callback = callback)

fun AppCompatActivity.startForResult(intent: Intent, requestCode: Int = 100, callback: (ActivityResult) -> Unit) =
    launchActivityForResult(intent, requestCode, callback = callback)

/**
 * Only a call that passes the callback reaches this extension; startActivityForResult(intent,
 * code) on its own calls the activity's own member method.
 */
fun AppCompatActivity.startActivityForResult(intent: Intent, requestCode: Int = 100, callback: (ActivityResult) -> Unit) =
    launchActivityForResult(intent, requestCode, callback = callback)
