/*
 * Declares an empty class; it holds no state or methods.
 */
package com.meldelor.coin.lib.base.activity_callback;

public class Code {
}
