/*
 * Finds the AppCompatActivity behind a context. findActivity does the search, and every other
 * function here calls it under another name, either as an extension or as a plain function that
 * takes the context.
 */
package com.meldelor.coin.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * @desc   Context 扩展：从 Context（含 ContextWrapper 包装链）中找到所在的 AppCompatActivity
 */

/**
 * Walks the ContextWrapper chain, so a view inflated with a themed wrapper still finds its
 * activity; an application context or a non-AppCompat activity gives null.
 */
fun Context.findActivity(): AppCompatActivity? {
    var current: Context? = this
    while (current != null) {
        if (current is AppCompatActivity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * The JVM name stops this from clashing with the extension above, which compiles to a static
 * method with the same name and a Context parameter.
 */
@JvmName("findActivityOf")
fun findActivity(context: Context): AppCompatActivity? = context.findActivity()

fun Context.getActivity(): AppCompatActivity? = findActivity()

@JvmName("getActivityOf")
fun getActivity(context: Context?): AppCompatActivity? = context?.findActivity()

fun Context.findAppCompatActivity(): AppCompatActivity? = findActivity()

fun Context.toAppCompatActivity(): AppCompatActivity? = findActivity()

fun Context.asActivity(): AppCompatActivity? = findActivity()
