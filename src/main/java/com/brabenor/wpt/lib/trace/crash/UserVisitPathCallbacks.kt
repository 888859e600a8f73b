/*
 * Once an instance is registered as application activity lifecycle callbacks, each activity
 * lifecycle event except state saving appends one text record to a list shared through the
 * companion object. The record names the activity's class, the event and the time of the event.
 * Readers see the whole history through VisitPaths, and nothing shown here ever removes entries.
 */
package com.brabenor.wpt.lib.trace.crash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserVisitPathCallbacks: Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Kept at companion level, so every instance appends to this one list, and it grows for
         * the life of the process.
         */
        private val visitPaths = ArrayList<String>()
        /**
         * This pattern produces a 17-digit stamp: date, time and milliseconds with no separators.
         */
        private val dateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA)
        /**
         * Returns the backing list itself, typed read-only, so later events still show up through
         * a reference taken earlier.
         */
        val VisitPaths: List<String> get() = visitPaths
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        visitPaths.add(formatRecord(activity, "ON_CREATED"))
    }

    override fun onActivityStarted(activity: Activity) {
        visitPaths.add(formatRecord(activity, "ON_STARTED"))
    }

    override fun onActivityResumed(activity: Activity) {
        visitPaths.add(formatRecord(activity, "ON_RESUMED"))
    }

    override fun onActivityPaused(activity: Activity) {
        visitPaths.add(formatRecord(activity, "ON_PAUSED"))
    }

    override fun onActivityStopped(activity: Activity) {
        visitPaths.add(formatRecord(activity, "ON_STOPPED"))
    }

    /**
     * Left empty, so saving state adds no record.
     */
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        visitPaths.add(formatRecord(activity, "ON_DESTROYED"))
    }

    private fun formatRecord(activity: Activity, event: String): String {
        // Builds records such as "com.app.MainActivity:ON_PAUSED--" followed by the stamp, using
        // the fully qualified class name.
        return "${activity::class.java.name}:$event--${dateFormat.format(Date())}"
    }
}
