package com.meldelor.coin.lib.base.annos

import java.lang.annotation.Inherited

/**
 *Title: SwipeEdgeSizeSmall
 *Description:滑动边缘距离
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SwipeEdgeSizeSmall
