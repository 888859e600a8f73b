/*
 * Declares an empty singleton object that holds no members or behavior.
 */
package com.meldelor.coin.lib.util.calendars

object CalendarReminderUtils
