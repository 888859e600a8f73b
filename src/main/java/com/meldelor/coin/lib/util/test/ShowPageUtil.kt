/*
 * Builds a debug notification naming the foreground activity and its visible fragments. init
 * stores the Application, creates a silent channel and registers lifecycle callbacks. Each
 * activity resume runs buildPageReport, which gathers an AppCompatActivity's fragments depth-first
 * and keeps the visible ones whose class name contains "meldelor". It writes one line per fragment
 * and tags fragments placed directly in a ViewPager with the pager's id name. The text is posted
 * as an ongoing notification under one fixed id, so each resume replaces the previous report.
 */
package com.meldelor.coin.lib.util.test

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.meldelor.coin.lib.util.R

object ShowPageUtil {


    const val CHANNEL_ID = "显示当前页面名称"

    /**
     * Set by init; createChannel and showRefreshNotification read it, so init must run before any
     * report is built.
     */
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
        createChannel()
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Only resume is handled, so the report is rebuilt each time an activity comes to the
            // foreground.
            override fun onActivityResumed(activity: Activity) {
                buildPageReport(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun createChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_ID,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Clearing the channel's sound keeps the frequent reports silent.
        channel.setSound(null, null)
        val notificationManager: NotificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun isFragmentVisible(fragment: Fragment?): Boolean {
        val currentFragmentParent: View? = fragment?.view?.parent as? ViewGroup
        // Visible means the fragment is not hidden, its user-visible hint is set, and its view is
        // attached to a ViewGroup that is itself VISIBLE; a null fragment or a detached view gives
        // false.
        return fragment?.isHidden == false && fragment.userVisibleHint &&
                currentFragmentParent != null && currentFragmentParent.visibility == View.VISIBLE
    }

    private fun getFragmentName(fragment: Fragment?): String? = fragment?.javaClass?.simpleName

    /**
     * Returns the first fragment whose view tree contains viewId, which is how the fragment
     * hosting a given ViewPager is found.
     */
    private fun findFragmentWithView(viewId: Int, fragments: ArrayList<Fragment>): Fragment? {
        for (fragment in fragments) {
            val view = fragment.view?.findViewById<View>(viewId)
            if (view != null) {
                return fragment
            }
        }
        return null
    }

    private fun appendFragmentInfo(
        fragment: Fragment?,
        fragments: ArrayList<Fragment>,
        pageBuilder: StringBuilder
    ) {
        // Only a fragment whose root view sits directly in a ViewPager gets the long arrow and
        // pager name; any other fragment is appended with a short arrow unconditionally.
        val currentFragmentParent: View? = fragment?.view?.parent as? ViewPager
        if (currentFragmentParent != null) {
            val parentFragment = findFragmentWithView(currentFragmentParent.id, fragments)

            val childFragmentName = runCatching {
                val fullName = currentFragmentParent.resources.getResourceName(currentFragmentParent.id)
                // Turns a resource name such as "com.example:id/pager" into "pager"; if the id has
                // no resource name, the lookup throws and the name becomes null.
                fullName.substring(fullName.indexOf("/") + 1)
            }.getOrNull()

            // A paged fragment is written only if its hosting fragment is visible, or, when no
            // host is found, if it is visible itself.
            if (parentFragment != null && isFragmentVisible(parentFragment)) {
                pageBuilder.append("------>${getFragmentName(fragment)}  $childFragmentName")
            } else if (parentFragment == null && isFragmentVisible(fragment)) {
                pageBuilder.append("------>${getFragmentName(fragment)}  $childFragmentName")
            }
        } else {
            pageBuilder.append("--->${getFragmentName(fragment)}  ")
        }
    }

    /**
     * Pre-order walk: each fragment is added before its children, so parents come before their
     * children in the list.
     */
    private fun collectChildFragments(fragment: Fragment?, list: ArrayList<Fragment>) {
        if (fragment == null) return

        list.add(fragment)
        fragment.childFragmentManager.fragments.forEach {
            collectChildFragments(it, list)
        }
    }

    private fun showRefreshNotification(activity: Activity?, title: String?, content: String?) {
        if (activity == null) {
            return
        }
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(content)
        val builder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(false)
            .setStyle(bigTextStyle)
            .setOngoing(true)
            .setSound(null)
            .setSound(null, AudioManager.STREAM_NOTIFICATION)
            .setVibrate(null)
            .setSmallIcon(R.mipmap.util_ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Without the notification permission, the built notification is dropped silently.
        if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.POST_NOTIFICATIONS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The fixed id 999 makes each report replace the previous notification instead of adding
        // another.
        NotificationManagerCompat.from(application).notify(999, builder.build())
    }

    private fun buildPageReport(activity: Activity?) {
        val sb = StringBuilder()
        val fragmentTotal = ArrayList<Fragment>()
        // Other activities leave the fragment list empty, yet a notification with just the
        // activity name is still posted.
        if (activity is AppCompatActivity) {
            val fragments = activity.supportFragmentManager.fragments

            fragments.forEach {
                collectChildFragments(it, fragmentTotal)
            }
        }

        fragmentTotal.forEachIndexed { index, fragment ->
            val packageName = fragment.javaClass.name
            // Only fragments whose class name contains "meldelor" are reported, so library and
            // platform fragments stay out of the text.
            if (packageName.contains("meldelor")) {
                val parentFragment = fragment.parentFragment
                // A nested fragment is reported only when both it and its parent are visible; a
                // top-level fragment only when it is visible itself.
                if (parentFragment != null && isFragmentVisible(parentFragment) && isFragmentVisible(fragment)) {
                    if (index != 0) {
                        sb.append("\n")
                    }
                    appendFragmentInfo(fragment, fragmentTotal, sb)
                } else if (parentFragment == null) {
                    if (isFragmentVisible(fragment)) {
                        if (index != 0) {
                            sb.append("\n")
                        }
                        appendFragmentInfo(fragment, fragmentTotal, sb)
                    }
                }
            }
        }

        showRefreshNotification(activity, "${activity?.javaClass?.simpleName} 按Home键再打开app可刷新", sb.toString())
    }

}
