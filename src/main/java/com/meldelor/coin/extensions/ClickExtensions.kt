/*
 * Ten aliases over the same two debounced click setters. The ones without an interval rely on
 * setOnSafeClick's default, and the two that take an interval pass it to
 * setOnSafeClickWithInterval.
 */
package com.meldelor.coin.extensions

import android.view.View

/**
 * @desc   点击扩展：都是防抖点击，默认间隔与 setOnSafeClick 相同（800ms），带间隔的走 setOnSafeClickWithInterval
 */

infix fun View.onClick(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.setOnClick(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.click(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.safeClick(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.onSingleClick(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.setOnClickSafeListener(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.setOnSingleClickListener(onClick: (View) -> Unit) = setOnSafeClick(onClick)

fun View.setThrottleOnclick(onClick: (View) -> Unit) = setOnSafeClick(onClick)

/**
 * The interval comes first so the click lambda can trail the call, as in view.onClickThrottle(500)
 * { }.
 */
fun View.onClickThrottle(interval: Long, onClick: (View) -> Unit) = setOnSafeClickWithInterval(interval, onClick)

fun View.setOnThrottledClick(interval: Long, onClick: (View) -> Unit) = setOnSafeClickWithInterval(interval, onClick)
