/*
 * Writes a PNG four screens wide and 50 px high, opens it as the only image in
 * ImageBrowseActivity, and waits until the SubsamplingScaleImageView has read the image's size.
 * The maximum scale must then be the fit-to-width scale plus two.
 */
package com.meldelor.coin.lib.base.activity

import android.content.Intent
import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.awaitRouter
import com.meldelor.coin.lib.base.R
import com.meldelor.coin.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(AppTestRunner::class)
class ImageBrowseFitScaleTest {

    @Test
    fun anImageWiderThanTheScreenIsFittedToTheScreenWidth() {
        awaitRouter()
        val app = RuntimeEnvironment.getApplication()
        // The width is taken from the display metrics, so the image-to-screen ratio stays 4
        // whatever screen size the test runs with.
        val screenWidth = app.resources.displayMetrics.widthPixels
        val file = File(app.cacheDir, "wide.png")
        file.outputStream().use {
            // Because the height is only 50 px, width alone decides the fit scale.
            Bitmap.createBitmap(4 * screenWidth, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, ImageBrowseActivity::class.java).putExtra("imgList", arrayListOf(file.absolutePath))
        val browser = Robolectric.buildActivity(ImageBrowseActivity::class.java, intent).setup().get()
        val picture = browser.findViewById<SubsamplingScaleImageView>(R.id.ivPic)

        // The picture opens at the fit scale (1/4) and zooms up to two scale units past it.
        runUntil("the picture") { picture.sWidth > 0 }
        // With a screen width W, the image is 4W wide, so the fit scale is W / 4W = 0.25 and the
        // maximum is 0.25 + 2 = 2.25; the tolerance absorbs float rounding.
        assertEquals(0.25f + 2f, picture.maxScale, 0.001f)
    }
}
