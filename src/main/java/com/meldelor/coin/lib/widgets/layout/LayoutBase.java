/*
 * An empty abstract class with no fields or methods.
 */
package com.meldelor.coin.lib.widgets.layout;

public abstract class LayoutBase {
}
