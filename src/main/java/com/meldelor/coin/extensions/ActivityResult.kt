/*
 * Carries the request code, result code and returned intent as one value.
 */
package com.meldelor.coin.extensions

import android.content.Intent

data class ActivityResult(
    val requestCode: Int, // 请求码
    val resultCode: Int, // 结果码
    val intent: Intent? // 意图
)
