/*
 * Each field defaults to the text null; subclasses override them to fill crash file names and
 * reports.
 */
package com.brabenor.wpt.lib.trace.crash

open class UserInfo {

    open val userCode: String
        get() = "null"

    open val userName: String
        get() = "null"

    open val userId: String
        get() = "null"
}
