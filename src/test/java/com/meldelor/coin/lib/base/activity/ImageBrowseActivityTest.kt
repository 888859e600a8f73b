/*
 * Writes two small solid-colour PNG files to the app's cache directory and starts
 * ImageBrowseActivity with their paths as the imgList extra, opened at position 0. It checks that
 * the activity holds both URLs and that the tvIndicator text follows the ViewPager2's page as a
 * 1-based "current/total".
 */
package com.meldelor.coin.lib.base.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.lib.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.awaitRouter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppTestRunner::class)
class ImageBrowseActivityTest {

    /**
     * Builds a 40×30 ARGB bitmap filled with color and writes it as a PNG under name in the cache
     * directory, overwriting any earlier file there. It returns the absolute path, which the
     * browser takes as an image URL.
     */
    private fun localImage(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    @Test
    fun browsesTwoLocalImagesAndPagesToTheSecond() {
        // TheRouter's provider starts it with the app; it adds its autowired parsers on its own thread.
        awaitRouter()
        // The extras that the image-browser route carries; TheRouter's injector fills the fields.
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageBrowseActivity::class.java)
            .putExtra("imgList", arrayListOf(localImage("a.png", 0xFFCC0000.toInt()), localImage("b.png", 0xFF0000CC.toInt())))
            .putExtra("position", 0)
        // setup runs create, start and resume, so by the time get returns, TheRouter's injector
        // has filled imageUrls from the extras.
        val activity = Robolectric.buildActivity(ImageBrowseActivity::class.java, intent).setup().get()
        val indicator = activity.findViewById<TextView>(R.id.tvIndicator)
        assertEquals(2, activity.imageUrls.size)
        // The indicator counts from one: position 0 of two images reads "1/2".
        assertEquals("1/2", indicator.text.toString())

        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // The page-change callback that rewrites the indicator runs from the main looper, so the
        // looper is idled before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/2", indicator.text.toString())
    }
}
