/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.meldelor.coin.lib.util.view

object EditTextScrollHelper
