/*
 * Reflectively swaps a Toast's internal mTN handler for a HookedHandler that wraps it, catching
 * exceptions raised while the toast's messages are dispatched. The fields are looked up once in
 * init and held weakly. Because isSupported returns false, the lookup is skipped and hookToast
 * returns every toast unchanged.
 */
package com.meldelor.coin.lib.uikit.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import java.lang.ref.WeakReference
import java.lang.reflect.Field

internal object HookToast {

    private var toastTnField: WeakReference<Field?>? = null
    private var toastHandlerField: WeakReference<Field?>? = null

    /**
     * handleMessage forwards to the wrapped handler and rethrows after printing. dispatchMessage
     * then swallows any Exception, so a failing message is dropped instead of reaching the looper.
     */
    class HookedHandler(private val target: Handler, looper: Looper) : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            try {
                super.dispatchMessage(msg)
            } catch (e: Exception) {
            }
        }

        override fun handleMessage(msg: Message) {
            try {
                target.handleMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    init {
        if (isSupported()) {
            try {
                toastTnField = WeakReference(Toast::class.java.getDeclaredField("mTN"))
                toastTnField?.get()?.isAccessible = true
                toastHandlerField = WeakReference(toastTnField?.get()?.type?.getDeclaredField("mHandler"))
                toastHandlerField?.get()?.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun hookToast(toast: Toast, hooked: Boolean): Toast {
        if (!isSupported()) return toast
        if (!hooked) return toast
        try {
            val tn = toastTnField?.get()?.get(toast)
            // as? yields null when the value is not a Handler, and the toast is then left as it
            // was.
            val currentHandler = toastHandlerField?.get()?.get(tn) as? Handler
            if (currentHandler != null) {
                toastHandlerField?.get()?.set(tn, HookedHandler(currentHandler, currentHandler.looper))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
        }
        return toast
    }

    private fun isSupported(): Boolean {
        return false
    }
}
