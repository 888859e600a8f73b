/*
 * Lets a wheel item pick its own label; WheelView shows a null result as empty text.
 */
package com.meldelor.coin.lib.widgets.wheelview.contract;

/**
 * An item that tells WheelView the text to show for it.
 */
public interface TextProvider {

    String provideText();
}
