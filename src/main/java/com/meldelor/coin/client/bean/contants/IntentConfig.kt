/*
 * Groups string key values in one singleton object; each is a var, so any code can reassign it at
 * runtime and every reader then sees the change.
 */
package com.meldelor.coin.client.bean.contants

object IntentConfig {
    var SET_DETAIL_SET_URI = "setUri"
    var SET_DETAIL_SET_NAME = "setName"
    var IS_SHOW_BOX = "isShowBox"
    var IS_AUTO_COLLECT = "isAutoCollect"

    var SCAN_SHARED_IMAGE_1 = "shared_image1"
    var SCAN_SHARED_IMAGE_2 = "shared_image2"
    /**
     * Each result key is the matching image key with a "_result" suffix appended.
     */
    var SCAN_RESULT_SHARED_IMAGE_1 = "shared_image1_result"
    var SCAN_RESULT_SHARED_IMAGE_2 = "shared_image2_result"
}
