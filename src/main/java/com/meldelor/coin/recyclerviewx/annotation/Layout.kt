/*
 * Marker annotation for classes, readable through reflection at runtime, with no parameters.
 */
package com.meldelor.coin.recyclerviewx.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Layout
