/*
 * Declares a public class with no members, state or behaviour.
 */
package com.meldelor.coin.lib.widgets.helper;

public class ScrollBackHelper {
}
