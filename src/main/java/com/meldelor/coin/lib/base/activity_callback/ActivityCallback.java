/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.meldelor.coin.lib.base.activity_callback;

public class ActivityCallback {
}
