/*
 * Plain class with cover, duration and video URL strings, all nullable.
 */
package com.meldelor.coin.client.bean

class VideoListItemBean {
    var cover: String? = null
    var duration: String? = null
    var videoUrl: String? = null
}
