/*
 * Holds one process-wide report config string, null until assigned.
 */
package com.meldelor.coin.lib.base.util.report

object ReportConfigUtil {

    var config: String? = null

}
