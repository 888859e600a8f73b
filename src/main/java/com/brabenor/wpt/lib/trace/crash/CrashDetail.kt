/*
 * Holds one crash record as a flat data class: three read-only identity fields set at
 * construction, plus mutable thread, exception, device, memory, storage and user fields that can
 * be filled in afterwards.
 */
package com.brabenor.wpt.lib.trace.crash

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from renaming or removing the class and its members. Unset numeric
 * fields default to -1, except useTime, which starts at 1, and sdkVersion defaults to a fixed
 * string instead of null.
 */
@Keep
data class CrashDetail(
    val id: String? = null,
    val isDebug: Boolean = false,
    val userUri: String? = null,
    var threadName: String? = null,
    var threadId: Long? = -1L,
    var processName: String? = null,
    var processId: Int? = -1,
    var exceptionName: String? = null,
    var exceptionMessage: String? = null,
    var stackTrace: List<String>? = null,
    var userVisitPath: List<String>? = null,
    var crashTime: String? = null,
    var useTime: Long? = 1L,
    var deviceId: String? = null,
    var appVersion: String? = null,
    var foregroundState: String? = null,
    var model: String? = null,
    var systemVersion: String? = null,
    var brand: String? = null,
    var cpu: String? = null,
    var apn: String? = null,
    var isRoot: Boolean = false,
    var freeMemory: Long? = -1L,
    var totalMemory: Long? = -1L,
    var availableStorage: Long? = -1L,
    var totalStorage: Long? = -1L,
    var channel: String? = null,
    var sdkVersion: String = "1.0.0",
    var userName: String? = null,
    var userId: String? = null
)
