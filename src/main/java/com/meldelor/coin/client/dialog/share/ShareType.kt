/*
 * Declares ShareType as an empty singleton object with no members.
 */
package com.meldelor.coin.client.dialog.share

object ShareType
