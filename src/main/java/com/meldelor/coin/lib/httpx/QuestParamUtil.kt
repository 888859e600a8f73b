/*
 * Declares an empty singleton object with no members.
 */
package com.meldelor.coin.lib.httpx

object QuestParamUtil
