/*
 * Open, with mutable fields that default to 0 or null, so beans can extend it and a converter can
 * fill it after construction.
 */
package com.meldelor.coin.lib.httpx.jianhao

import androidx.annotation.Keep

/**
 * The response envelope {code, msg, nowTime, data}. WPTResponseBodyConverter fills it: a plain
 * ServerMessage target gets data as raw JSON text; beans that extend it get code, msg and nowTime
 * copied from the envelope beside their own fields.
 */
@Keep
open class ServerMessage {
    var code: Int = 0
    var msg: String? = null
    var nowTime: Long = 0
    var data: String? = null
}
