/*
 * Keeps eight name-keyed tables of callbacks: one for each activity lifecycle step, one for new
 * intents and one for activity results. Callers add a callback with a register method and drop it
 * with the matching remove method. The host calls the matching run method when the event happens,
 * and that method calls every callback stored for it. Each callback runs inside runCatching, so an
 * exception in one is discarded and the loop goes on to the rest. The tables are concurrent maps,
 * so registering or removing from another thread during a run does not throw.
 */
package com.meldelor.coin.lib.webview.register

import android.content.Intent
import com.meldelor.coin.lib.webview.action.activity.OnActivityResultAction
import com.meldelor.coin.lib.webview.action.activity.OnNewIntentAction
import java.util.concurrent.ConcurrentHashMap

class ActivityEventRegister {

    /**
     * The key is the caller's action name, so registering the same name again replaces the earlier
     * callback instead of adding a second one. Callbacks run in the map's iteration order, not in
     * the order they were registered.
     */
    private val doOnStartList = ConcurrentHashMap<String, Runnable>()
    private val doOnRestartList = ConcurrentHashMap<String, Runnable>()
    private val doOnResumeList = ConcurrentHashMap<String, Runnable>()
    private val doOnPauseList = ConcurrentHashMap<String, Runnable>()
    private val doOnStopList = ConcurrentHashMap<String, Runnable>()
    private val doOnDestroyList = ConcurrentHashMap<String, Runnable>()

    /**
     * New-intent and activity-result callbacks use their own action types, because their run
     * methods pass the intent and result codes through.
     */
    private val doOnNewIntentList = ConcurrentHashMap<String, OnNewIntentAction>()
    private val doOnActivityResultList = ConcurrentHashMap<String, OnActivityResultAction>()

    /**
     * Each register method is a plain put into its table, with the same replace-by-name rule.
     */
    fun registerOnActivityResultAction(actionName: String, action: OnActivityResultAction) {
        doOnActivityResultList[actionName] = action
    }

    fun registerOnDestroyAction(actionName: String, action: Runnable) {
        doOnDestroyList[actionName] = action
    }

    fun registerOnNewIntentAction(actionName: String, action: OnNewIntentAction) {
        doOnNewIntentList[actionName] = action
    }

    fun registerOnPauseAction(actionName: String, action: Runnable) {
        doOnPauseList[actionName] = action
    }

    fun registerOnRestartAction(actionName: String, action: Runnable) {
        doOnRestartList[actionName] = action
    }

    fun registerOnResumeAction(actionName: String, action: Runnable) {
        doOnResumeList[actionName] = action
    }

    fun registerOnStartAction(actionName: String, action: Runnable) {
        doOnStartList[actionName] = action
    }

    fun registerOnStopAction(actionName: String, action: Runnable) {
        doOnStopList[actionName] = action
    }

    /**
     * Removing a name that was never registered does nothing.
     */
    fun removeOnActivityResultAction(actionName: String) {
        doOnActivityResultList.remove(actionName)
    }

    fun removeOnDestroyAction(actionName: String) {
        doOnDestroyList.remove(actionName)
    }

    fun removeOnNewIntentAction(actionName: String) {
        doOnNewIntentList.remove(actionName)
    }

    fun removeOnPauseAction(actionName: String) {
        doOnPauseList.remove(actionName)
    }

    fun removeOnRestartAction(actionName: String) {
        doOnRestartList.remove(actionName)
    }

    fun removeOnResumeAction(actionName: String) {
        doOnResumeList.remove(actionName)
    }

    fun removeOnStartAction(actionName: String) {
        doOnStartList.remove(actionName)
    }

    fun removeOnStopAction(actionName: String) {
        doOnStopList.remove(actionName)
    }

    /**
     * Every registered action gets the same requestCode, resultCode and possibly-null intent. Any
     * exception is caught and dropped, so the caller never learns that an action failed. Because
     * iteration is weakly consistent, an action added or removed during the loop may or may not
     * run.
     */
    fun runOnActivityResultAction(requestCode: Int, resultCode: Int, intent: Intent?) {
        doOnActivityResultList.values.forEach {
            kotlin.runCatching {
                it.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * Running does not clear the table, so these actions stay registered and would run again on a
     * later call unless they are removed by name.
     */
    fun runOnDestroyAction() {
        doOnDestroyList.values.forEach {
            kotlin.runCatching {
                it.run()
            }
        }
    }

    fun runOnNewIntentAction(intent: Intent?) {
        doOnNewIntentList.values.forEach {
            kotlin.runCatching {
                it.onNewIntent(intent)
            }
        }
    }

    fun runOnPauseAction() {
        doOnPauseList.values.forEach {
            kotlin.runCatching {
                it.run()
            }
        }
    }

    fun runOnRestartAction() {
        doOnRestartList.values.forEach {
            kotlin.runCatching {
                it.run()
            }
        }
    }

    fun runOnResumeAction() {
        doOnResumeList.values.forEach {
            kotlin.runCatching {
                it.run()
            }
        }
    }

    fun runOnStartAction() {
        doOnStartList.values.forEach {
            kotlin.runCatching {
                it.run()
            }
        }
    }

    fun runOnStopAction() {
        doOnStopList.values.forEach {
            kotlin.runCatching {
                it.run()
            }
        }
    }

}
