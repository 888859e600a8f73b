/*
 * Five names for setVisibleOrGone; visible() and gone() fix the argument to true and false.
 */
package com.meldelor.coin.extensions

import android.view.View

/**
 * @desc   显隐扩展：false 一律为 GONE（不占位），与 setVisibleOrGone 相同
 */

fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

fun View.showIf(visible: Boolean) = setVisibleOrGone(visible)

fun View.visible() = setVisibleOrGone(true)

fun View.gone() = setVisibleOrGone(false)
