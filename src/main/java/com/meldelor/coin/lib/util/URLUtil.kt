/*
 * Reads parts of URL strings through android.net.Uri: query values, the scheme and host, an
 * http(s) check, and an image size encoded in the file name. Each method checks for null or empty
 * input first and wraps the parsing in runCatching, so it returns a fallback value instead of
 * throwing.
 */
package com.meldelor.coin.lib.util

import android.net.Uri

/**
 * Small URL helpers. Parsing failures give null (or an empty map / 0).
 */
object URLUtil {

    /** Image URLs carry their size as "-W<width>H<height>", e.g. "...-W444H444.png". */
    private val imageSizeRegex = Regex("W(\\d+(?:\\.\\d+)?)H(\\d+(?:\\.\\d+)?)")

    /** The decoded value of query parameter [key], or null. */
    @JvmStatic
    fun getQueryParam(url: String?, key: String): String? {
        if (url.isNullOrEmpty()) return null
        // getQueryParameter decodes the value, so "a%20b" comes back as "a b".
        return runCatching { Uri.parse(url).getQueryParameter(key) }.getOrNull()
    }

    /** All query parameters of [url] (the first value of each name). */
    @JvmStatic
    fun parseParams(url: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (url.isNullOrEmpty()) return params
        // A failure midway, such as an opaque URI that has no query names, keeps whatever entries
        // were added before it.
        runCatching {
            val uri = Uri.parse(url)
            for (name in uri.queryParameterNames) {
                // A null value is stored as an empty string.
                params[name] = uri.getQueryParameter(name) ?: ""
            }
        }
        return params
    }

    /** "scheme://host" of [url], or null when either part is missing. */
    @JvmStatic
    fun getSchemeAndHost(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        val scheme = uri.scheme
        val host = uri.host
        if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return null
        return "$scheme://$host"
    }

    /** True for an http or https URL with a host. */
    @JvmStatic
    fun isUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /** Width encoded in the image URL's last path segment, or 0. */
    @JvmStatic
    fun getImageWidth(url: String?): Float = imageSize(url)?.first ?: 0f

    /** Height encoded in the image URL's last path segment, or 0. */
    @JvmStatic
    fun getImageHeight(url: String?): Float = imageSize(url)?.second ?: 0f

    private fun imageSize(url: String?): Pair<Float, Float>? {
        if (url.isNullOrEmpty()) return null
        // Drops the query and keeps the last path segment: ".../c/a-W444H300.png?v=2" gives
        // "a-W444H300.png", which then yields 444 and 300.
        val name = url.substringBefore('?').substringAfterLast('/')
        // The last match wins, so a name with two W..H pairs uses the later one. Decimals such as
        // W12.5H30 are allowed.
        val match = imageSizeRegex.findAll(name).lastOrNull() ?: return null
        val w = match.groupValues[1].toFloatOrNull() ?: return null
        val h = match.groupValues[2].toFloatOrNull() ?: return null
        return w to h
    }
}
