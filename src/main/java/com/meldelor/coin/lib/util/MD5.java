/*
 * Declares an empty public class with no fields or methods.
 */
package com.meldelor.coin.lib.util;

public class MD5 {
}
