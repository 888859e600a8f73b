/*
 * Holds at most one handler for each WebView event type, each in its own nullable field. A null
 * field means nothing is registered for that event. Every register method is a plain assignment,
 * so a later registration silently replaces the earlier handler for that event. The fields are
 * internal, so code elsewhere in the same module reads them directly when the event fires. Nothing
 * in this class calls a handler.
 */
package com.meldelor.coin.lib.webview.register

import com.meldelor.coin.lib.webview.action.OnCreateWindowEventAction
import com.meldelor.coin.lib.webview.action.OnOpenFileChooserAction
import com.meldelor.coin.lib.webview.action.OnOverrideUrlLoadingAction
import com.meldelor.coin.lib.webview.action.OnPageFinishedAction
import com.meldelor.coin.lib.webview.action.OnPageStartedAction
import com.meldelor.coin.lib.webview.action.OnProgressChangeEventAction
import com.meldelor.coin.lib.webview.action.OnReceivedErrorAction
import com.meldelor.coin.lib.webview.action.OnReceivedSslErrorAction
import com.meldelor.coin.lib.webview.action.OnReceivedTitleEventAction
import com.meldelor.coin.lib.webview.action.OnShowFileChooserAction
import com.meldelor.coin.lib.webview.action.OnUpdateVisitedHistoryAction

class WebViewEventRegister {

    /**
     * These are internal vars with no remove method here, so setting a field back to null from
     * within the module is the only way to unregister a handler.
     */
    internal var onCreateWindowEventAction: OnCreateWindowEventAction? = null
    internal var onOpenFileChooserAction: OnOpenFileChooserAction? = null
    internal var onOverrideUrlLoadingAction: OnOverrideUrlLoadingAction? = null
    internal var onPageFinishedAction: OnPageFinishedAction? = null
    internal var onPageStartedAction: OnPageStartedAction? = null
    internal var onProgressChangeEventAction: OnProgressChangeEventAction? = null
    internal var onReceivedErrorAction: OnReceivedErrorAction? = null
    internal var onReceivedSslErrorAction: OnReceivedSslErrorAction? = null
    internal var onReceivedTitleEventAction: OnReceivedTitleEventAction? = null
    internal var onShowFileChooserAction: OnShowFileChooserAction? = null
    internal var onUpdateVisitedHistoryAction: OnUpdateVisitedHistoryAction? = null

    /**
     * The parameter type is non-null, so these methods cannot be used to clear a handler.
     */
    fun registerOnCreateWindowEventAction(action: OnCreateWindowEventAction) {
        onCreateWindowEventAction = action
    }

    fun registerOnOpenFileChooserAction(action: OnOpenFileChooserAction) {
        onOpenFileChooserAction = action
    }

    fun registerOnOverrideUrlLoadingEvent(action: OnOverrideUrlLoadingAction) {
        onOverrideUrlLoadingAction = action
    }

    fun registerOnPageFinishedEvent(action: OnPageFinishedAction) {
        onPageFinishedAction = action
    }

    fun registerOnPageStartedEvent(action: OnPageStartedAction) {
        onPageStartedAction = action
    }

    fun registerOnProgressChangeEvent(action: OnProgressChangeEventAction) {
        onProgressChangeEventAction = action
    }

    fun registerOnReceivedErrorEvent(action: OnReceivedErrorAction) {
        onReceivedErrorAction = action
    }

    fun registerOnReceivedSslErrorEvent(action: OnReceivedSslErrorAction) {
        onReceivedSslErrorAction = action
    }

    fun registerOnReceivedTitleEvent(action: OnReceivedTitleEventAction) {
        onReceivedTitleEventAction = action
    }

    fun registerOnShowFileChooserEvent(action: OnShowFileChooserAction) {
        onShowFileChooserAction = action
    }

    fun registerOnUpdateVisitedHistoryEvent(action: OnUpdateVisitedHistoryAction) {
        onUpdateVisitedHistoryAction = action
    }

}
