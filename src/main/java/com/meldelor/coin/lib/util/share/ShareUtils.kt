/*
 * Starts share intents for plain text: to one app, by SMS, by e-mail or through the system
 * chooser. A null context does nothing. Every start except the targeted one goes through start,
 * which prints the stack trace of a missing handler instead of crashing.
 */
package com.meldelor.coin.lib.util.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares text (usually a link) through other apps.
 */
object ShareUtils {

    /**
     * Sends [text] to the app [packageName]; when that app is not installed the system chooser is
     * shown instead.
     */
    @JvmStatic
    fun shareToPackage(context: Context?, text: String?, packageName: String) {
        context ?: return
        // setPackage limits the send to that one app. If the app is not installed, startActivity
        // throws ActivityNotFoundException and the chooser opens instead.
        val intent = textIntent(text).setPackage(packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            shareGeneric(context, text, null)
        }
    }

    /** Opens the SMS app with [text]; [phone] may be empty. */
    @JvmStatic
    fun shareBySms(context: Context?, phone: String?, text: String?) {
        context ?: return
        // ACTION_SENDTO with an smsto: URI limits handlers to messaging apps. A null phone gives
        // "smsto:", which leaves the recipient blank.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone ?: "")))
            .putExtra("sms_body", text ?: "")
        start(context, intent)
    }

    /** Opens an e-mail app with [text] as body and [subject]. */
    @JvmStatic
    fun shareByEmail(context: Context?, text: String, subject: String?) {
        context ?: return
        // A bare mailto: URI with SENDTO offers only e-mail apps, with no recipient filled in.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject ?: "")
            .putExtra(Intent.EXTRA_TEXT, text)
        start(context, intent)
    }

    /** Shows the system share sheet for [text], titled [title]. */
    @JvmStatic
    fun shareGeneric(context: Context?, text: String?, title: String?) {
        context ?: return
        start(context, Intent.createChooser(textIntent(text), title))
    }

    private fun textIntent(text: String?) = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text ?: "")

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
