package com.meldelor.coin.client.activity.recognition

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.client.dialog.base.CommonVerticalBtnDialog
import com.meldelor.coin.client.dialog.batch.UnmatchedEditDetailsDialog
import com.meldelor.coin.client.fragment.collect.CollectionUi
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.CLICK_ANIMATION

/**
 * A batch import of photos: the batch screen (from its opener: the Collection tab's icon is off by
 * the server's config) offers the photo import; the upload screen (the gallery's hand-on: there is
 * no photo library here) sends three photos the test makes; the stand-in recognizes each by its
 * colour, collects the two coins it knows and files the third as unmatched, which the unmatched
 * list shows. Then a spreadsheet (CSV) from the device: its rows that name a catalogue coin are
 * collected. The import history lists both.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BatchImportTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.batch"])
    fun importPhotosAndASpreadsheet() {
        val host = AppHost()
        val main = host.startAtMain()
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)

        BatchTaskMainActivity.launch(main)
        val batch = host.awaitFront(BatchTaskMainActivity::class.java)
        host.runUntil("the photo import offered") { batch.findViewById<android.view.View>(R.id.clImportImage).isShown }

        val photos = arrayListOf(
            photo(host, "morgan.png", 0xC8C8D0),
            photo(host, "lincoln.png", 0xB8643C),
            photo(host, "odd.png", 0x10E0F0)
        )
        BatchRecognitionImageUploadActivity.start(batch, photos)
        host.awaitFront(BatchRecognitionImageUploadActivity::class.java)
        api.awaitCall("app/v1/import-task/image/submit", 20_000) { host.step() }
        val task = store.tasksOf(user).single()
        assertEquals(3, task.total)
        assertEquals(listOf("seed-morgan-1921", "seed-lincoln-1909"), store.collectedOf(user))
        assertEquals(1, task.unmatched.size)

        // After the success tips (2.5 s), back to the batch screen with the finished task.
        host.runUntil("back to the batch screen") {
            host.advanceClock(Duration.ofMillis(500))
            host.top is BatchTaskMainActivity && host.top !== batch
        }
        val done = host.awaitFront(BatchTaskMainActivity::class.java)
        host.runUntil("the finished task") {
            done.findViewById<TextView>(R.id.tvRecognitionTitle).text.toString() == "Import finished"
        }
        val unmatched = done.findViewById<TextView>(R.id.tvViewUnmatchedImg)
        host.runUntil("the unmatched link") { unmatched.isShown }
        CollectionUi.click(host, unmatched)
        val list = host.awaitFront(BatchUnMatchListActivity::class.java)
        host.runUntil("the unmatched photo") { list.findViewById<RecyclerView>(R.id.rvImages).adapter?.itemCount == 1 }
        list.finish()

        // A spreadsheet from the device (the system's file picker answers with a CSV file the
        // test writes): the rows that name a catalogue coin are collected.
        host.awaitFront(BatchTaskMainActivity::class.java)
        CollectionUi.click(host, done.findViewById(R.id.tvImportLocalExcel))
        val picker = shadowOf(done).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val csv = File(host.app.cacheDir, "coins.csv")
        csv.writeText("1987 Canada 1 Dollar Loon,AU\nA button,\n1957 US 1 Dollar Silver Certificate,VF\n")
        shadowOf(done).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        api.awaitCall("app/v1/import-task/excel/submit", 20_000) { host.step() }
        host.runUntil("the spreadsheet task") { store.tasksOf(user).size == 2 }
        assertEquals(listOf("seed-morgan-1921", "seed-lincoln-1909", "seed-loon-1987", "seed-note-us-1"),
            store.collectedOf(user))
        host.runUntil("the spreadsheet's result") {
            done.findViewById<TextView>(R.id.tvRecognitionSubtitle).text.toString() ==
                "2 of 3 rows were matched and added to your collection"
        }

        // The import history lists both tasks, newest first.
        CollectionUi.click(host, done.findViewById(R.id.ivOperationRight))
        host.awaitFront(BatchImportHistoryListActivity::class.java)
        api.awaitCall("app/v1/import-task/history", 10_000) { host.step() }
        host.runUntil("the spreadsheet task listed") {
            host.advanceClock(Duration.ofMillis(100))
            "2 of 3 rows were matched and added to your collection" in host.textsOnScreen()
        }
        host.runFor(300)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.collection.batch.limit"])
    fun theFreeCollectionLimitStopsAnImport() {
        val host = AppHost()
        val main = host.startAtMain()
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        repeat(19) { store.collectForTest(user, "seed-sacagawea-2000") }

        // Two more coins would pass the 20 an unpaid user may collect: nothing is imported and
        // the limit dialog offers the upgrade.
        BatchTaskMainActivity.launch(main)
        val batch = host.awaitFront(BatchTaskMainActivity::class.java)
        BatchRecognitionImageUploadActivity.start(batch,
            arrayListOf(photo(host, "a.png", 0xC8C8D0), photo(host, "b.png", 0xB8643C)))
        host.awaitFront(BatchRecognitionImageUploadActivity::class.java)
        assertEquals(83004, api.awaitCall("app/v1/import-task/image/submit", 20_000) { host.step() }.code)
        CollectionUi.awaitDialog(host, CommonVerticalBtnDialog::class.java)
        assertEquals(19, store.collectedOf(user).size)
        assertTrue(store.tasksOf(user).isEmpty())
        host.clickInDialog(main.getString(R.string.Expand_Now), CLICK_ANIMATION)
        host.awaitFront(SubscriberOpenVipActivity::class.java)
    }

    /**
     * An imported photo that matched nothing is in the collection ("View collection" of the task);
     * its screen's edit keeps a name that is no coin, and a coin's name collects it: the result
     * screen shows the coin.
     */
    @Test
    @Config(instrumentedPackages = ["process.collection.batch.unmatched"])
    fun anUnmatchedPhotoIsNamedAndCollected() {
        val host = AppHost()
        val main = host.startAtMain()
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        BatchTaskMainActivity.launch(main)
        val batch = host.awaitFront(BatchTaskMainActivity::class.java)
        BatchRecognitionImageUploadActivity.start(batch, arrayListOf(photo(host, "odd.png", 0x10E0F0)))
        api.awaitCall("app/v1/import-task/image/submit", 20_000) { host.step() }
        host.runUntil("back to the batch screen") {
            host.advanceClock(Duration.ofMillis(500))
            host.top is BatchTaskMainActivity && host.top !== batch
        }
        val done = host.awaitFront(BatchTaskMainActivity::class.java)
        host.runUntil("the finished task") {
            done.findViewById<TextView>(R.id.tvRecognitionBtn).text.toString() == main.getString(R.string.View_collection)
        }
        CollectionUi.click(host, done.findViewById(R.id.tvRecognitionBtn))
        host.awaitFront(SetDetailListActivity::class.java)
        host.runUntil("the unmatched photo listed") { "Unmatched coin" in host.textsOnScreen() }
        host.clickText("Unmatched coin")
        CollectionUi.settle(host)
        val screen = host.awaitFront(UnmatchedRecognitionResultActivity::class.java)
        api.awaitCall("app/v1/collection/detail", 10_000) { host.step() }

        for (title in listOf("Morgan dollar", "1921 Morgan Silver Dollar")) {
            // The entry takes its taps with the photo's values (the kind shows them).
            host.runUntil("the edit entry") {
                screen.findViewById<android.view.View>(R.id.editCollectView).isShown &&
                    screen.findViewById<TextView>(R.id.tvKindValue).text.isNotEmpty()
            }
            CollectionUi.click(host, screen.findViewById(R.id.editCollectView))
            val edit = CollectionUi.awaitDialog(host, UnmatchedEditDetailsDialog::class.java)
            edit.findViewById<EditText>(R.id.etEditTitle).setText(title)
            CollectionUi.click(host, edit, R.id.tvAddCollect)
            assertEquals(0, api.awaitCall("app/v1/collection/update-unmatched-collect-detail", 10_000) { host.step() }.code)
            if (title == "Morgan dollar") {
                // No coin of that name: the photo stays unmatched, the screen reloads with the name.
                host.runUntil("the name kept") { "Morgan dollar" in host.textsOnScreen() }
                assertEquals(emptyList<String>(), store.collectedOf(user))
            }
        }
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        host.runUntil("the collected coin") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        assertEquals(listOf("seed-morgan-1921"), store.collectedOf(user))
        api.assertNoGaps()
    }

    /** A photo of one colour (as a plain coin photo would average), written where the app keeps its files. */
    private fun photo(host: AppHost, name: String, rgb: Int): BatchFileItemBean {
        val img = BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 1600) for (x in 0 until 1200) img.setRGB(x, y, rgb)
        val file = File(host.app.cacheDir, name)
        ImageIO.write(img, "png", file)
        return BatchFileItemBean(filePath = file.absolutePath, imgName = name)
    }
}
