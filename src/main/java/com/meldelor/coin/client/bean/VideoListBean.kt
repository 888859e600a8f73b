/*
 * One page of video items with paging values and a type list, all nullable.
 */
package com.meldelor.coin.client.bean

class VideoListBean {
    var page: Int? = null
    var pageSize: Int? = null
    var isEnd: Boolean? = null
    var items: List<VideoListItemBean>? = null
    var typeArr: List<String>? = null
}
