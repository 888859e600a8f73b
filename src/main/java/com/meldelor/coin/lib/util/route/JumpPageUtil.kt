/*
 * Builds TheRouter navigations to the web and image-browser pages, passing their options as
 * string, int, boolean and serializable extras. openImageBrowser and openImageBrowserForEdit share
 * imageBrowser, which returns null for a missing or empty list so that nothing opens.
 */
package com.meldelor.coin.lib.util.route

import android.content.Context
import com.therouter.TheRouter

/**
 * Opens the shared web and image pages of the app module by route path, so lib code needs no
 * compile-time link to those activities.
 */
object JumpPageUtil {

    /** Route of the app's web page (CommonWebViewActivity, a PreloadWebViewActivity). */
    const val PATH_WEB_PAGE = "/client/CommonWebViewActivity"

    /** Route of the app's image browser (ImagePreviewActivity, an ImageBrowseActivity). */
    const val PATH_IMAGE_BROWSER = "/client/ImagePreviewActivity"

    /** Same object; for callers that reach it as JumpPageUtil.instance. */
    val instance: JumpPageUtil
        get() = this

    /** Opens [url] in the web page; an empty url opens nothing. */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?) {
        if (url.isNullOrEmpty()) return
        TheRouter.build(PATH_WEB_PAGE)
            .withString("originalUrl", url)
            .withString("urlType", "web")
            .navigation(context)
    }

    /**
     * Shows [images] from [position]. [saveImg] enables the long-press save, [saveOriginImg] the
     * watermark switch of the image browser.
     */
    @JvmStatic
    @JvmOverloads
    fun openImageBrowser(
        context: Context?,
        images: List<String>?,
        position: Int = 0,
        saveImg: Boolean = false,
        saveOriginImg: Boolean = false
    ) {
        // JvmOverloads gives Java callers versions without the trailing arguments, which default
        // to position 0 and both flags off.
        imageBrowser(images, position, saveImg, saveOriginImg)?.navigation(context)
    }

    /**
     * As [openImageBrowser], with the collection whose image can be replaced from the browser.
     */
    @JvmStatic
    fun openImageBrowserForEdit(
        context: Context?,
        images: List<String>?,
        position: Int,
        saveImg: Boolean,
        editImgCollectUri: String?
    ) {
        // The edit variant always sends saveOriginImg as false and adds editImgCollectUri, which
        // may be null.
        imageBrowser(images, position, saveImg, false)
            ?.withString("editImgCollectUri", editImgCollectUri)
            ?.navigation(context)
    }

    /**
     * Copies the list into an ArrayList, because withSerializable needs a Serializable and a List
     * type does not guarantee one. The copy also keeps later changes by the caller out of the
     * extras. position is passed as given, with no range check against the list.
     */
    private fun imageBrowser(
        images: List<String>?,
        position: Int,
        saveImg: Boolean,
        saveOriginImg: Boolean
    ) = if (images.isNullOrEmpty()) null else TheRouter.build(PATH_IMAGE_BROWSER)
        .withSerializable("imgList", ArrayList(images))
        .withInt("position", position)
        .withBoolean("saveImg", saveImg)
        .withBoolean("saveOriginImg", saveOriginImg)
}
