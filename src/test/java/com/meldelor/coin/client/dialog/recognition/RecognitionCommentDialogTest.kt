/*
 * Covers the coin comment sheet of the recognition result screen with two signed-in collectors:
 * posting and replying, the empty and blank cases, likes, who may delete, and photo comments.
 * openComments starts the result screen from a built CoinRecognizeResultBean whose comment query
 * names the coin, so the server files every comment under that coin id. write opens the composer
 * if needed, types and sends. commentRow finds a row of the sheet's list by its text.
 * StandInCommunity keeps comments, likes and images, and the checks read them once the UI shows
 * the change.
 */
package com.meldelor.coin.client.dialog.recognition

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.community.ImagePreviewActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.CoinRecognizeTranslateInfo
import com.meldelor.coin.client.bean.CommentBean
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.coinPhoto
import com.meldelor.coin.client.start.pickInGallery
import com.meldelor.coin.client.start.dialogTexts
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.shownDialogs
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.client.start.switchGoogleAccount
import com.meldelor.coin.standin.StandInCommunity
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * Comments on a coin, from the recognition result screen: its comment button opens the comment
 * sheet for the recognised coin (the result's comment parameters name it to the stand-in).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecognitionCommentDialogTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.community.coincomment"])
    fun addsACommentAndAReplyFromTheResultScreenAndSeesBothListed() {
        val host = AppHost()
        val main = host.startAtMain()
        // The signed-in account's user id, which must be the author of the first comment.
        val author = api.server().userIdOfToken(host.signInWithGoogle("collector-a"))!!
        val community = api.server().area(StandInCommunity::class.java)

        openComments(host, main)
        // No comments yet: the sheet opens the composer by itself.
        write(host, "Lovely luster on this Morgan")
        // commentRow advances the clock on each call, so polling with it also moves the UI
        // forward.
        host.runUntil("the comment listed") { commentRow(host, "Lovely luster on this Morgan") != null }

        host.step()
        // Reply on that row makes the composer's next send a reply to this comment.
        commentRow(host, "Lovely luster on this Morgan")!!.findViewById<View>(R.id.tvReply).tap()
        host.step()
        write(host, "Agreed, a fine strike")
        host.runUntil("the reply listed") { commentRow(host, "Agreed, a fine strike") != null }

        assertTrue(host.dialogTexts().contains("Lovely luster on this Morgan"))
        val title = host.dialogView<TextView>(R.id.tvCommentTitle)
        // The sheet's title counts the comment and its reply together, and so does the result
        // screen's button.
        assertEquals("2 comments", title.text.toString())
        assertEquals("2", host.top!!.findViewById<TextView>(R.id.tvComment).text.toString())
        // Destructuring takes the first two stored comments, and throws if fewer than two are
        // stored.
        val (comment, reply) = community.coinComments
        assertEquals(listOf(MORGAN, MORGAN), listOf(comment.subject, reply.subject))
        assertEquals(author, comment.userId)
        // A top-level comment has no root, and the reply's root is the first comment's uri.
        assertNull(comment.rootUri)
        assertEquals(comment.uri, reply.rootUri)
        assertEquals("Agreed, a fine strike", reply.content)
    }

    /**
     * What the comments rest on: an empty comment is not sent (no send button) and a blank one is
     * refused; another user sees the comments from the server, likes one (the count follows), and
     * cannot delete it; the author deletes their own; a comment's photo opens in the image viewer.
     */
    @Test
    @Config(instrumentedPackages = ["process.community.coinrules"])
    fun emptyCommentsAreStoppedLikesCountOnlyTheAuthorDeletesAndPhotosOpen() {
        val host = AppHost()
        val main = host.startAtMain()
        val author = api.server().userIdOfToken(host.signInWithGoogle("collector-a"))!!
        val community = api.server().area(StandInCommunity::class.java)

        openComments(host, main)
        openComposer(host)
        val input = host.dialogView<EditText>(R.id.etCommentContent)
        val send = host.dialogView<View>(R.id.ivSendComment)
        // The send button shows only once the field holds text, even when that text is only
        // spaces.
        assertEquals(View.GONE, send.visibility)
        input.setText("   ")
        assertEquals(View.VISIBLE, send.visibility)
        // The blank text still reaches the server, which stores nothing. The short run gives any
        // store time to happen before the check.
        send.tap()
        api.awaitCall("app/v1/coin-comment/add-comment", 10_000) { host.step() }
        host.runFor(300)
        assertTrue(community.coinComments.isEmpty())

        // Waits past the send button's 800 ms limit before the next send.
        host.runFor(900)
        write(host, "Mine, to be deleted")
        host.runUntil("the comment listed") { commentRow(host, "Mine, to be deleted") != null }

        // Another collector opens the same coin: the comment comes from the server; a like counts.
        host.top!!.finish()
        host.awaitFront(com.meldelor.coin.client.activity.MainActivity::class.java)
        val other = api.server().userIdOfToken(host.switchGoogleAccount("collector-b"))!!
        // The same coin, reopened as the second user, so its comments come from the server list.
        openComments(host, main)
        host.runUntil("the comment from the server") { commentRow(host, "Mine, to be deleted") != null }
        commentRow(host, "Mine, to be deleted")!!.findViewById<View>(R.id.llCommentLikeNum).tap()
        // The like is sent once the heart's little animation has played.
        host.advanceClock(Duration.ofSeconds(1))
        host.runFor(1000)
        // The message lists the calls made, so a failure shows whether the like was sent at all.
        assertEquals("the like; calls: ${api.server().calls().map { it.path }}", setOf(other), community.coinComments.single().likes)
        host.runUntil("the like count") {
            commentRow(host, "Mine, to be deleted")?.findViewById<TextView>(R.id.tvCommentLikeNum)?.text?.toString() == "1"
        }
        // Only the author may delete it.
        host.runFor(900)
        // moreOptions long-presses the row and returns the menu's texts. That menu is dismissed
        // next so it does not cover the sheet.
        assertFalse(moreOptions(host, "Mine, to be deleted").contains("Delete"))
        host.shownDialogs().last().dismiss()
        // The comment still belongs to its author and was not removed.
        assertEquals(author, community.coinComments.single().userId)

        host.top!!.finish()
        host.awaitFront(com.meldelor.coin.client.activity.MainActivity::class.java)
        // Back to the author's account. The returned token is not needed here.
        host.switchGoogleAccount("collector-a")
        openComments(host, main)
        host.runUntil("the comment") { commentRow(host, "Mine, to be deleted") != null }
        assertTrue(moreOptions(host, "Mine, to be deleted").contains("Delete"))
        host.clickInDialog("Delete")
        // Both the server store and the sheet must drop the comment.
        host.runUntil("the deletion") { community.coinComments.isEmpty() && commentRow(host, "Mine, to be deleted") == null }

        // A comment with a photo: the photo opens in the image viewer.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        host.runFor(850)
        // The sheet's comment frame opens the composer.
        host.dialogView<View>(R.id.llCommentFrame).tap()
        host.step()
        // The block is what opens the gallery, and the single photo passed is the one it returns.
        host.pickInGallery(listOf(host.coinPhoto("my-morgan", 0xC8C8D0))) {
            // The composer's own album button (the sheet has one of the same id).
            host.shownDialogs().last { it.findViewById<View>(R.id.etCommentContent) != null }
                .findViewById<View>(R.id.ivOpenAlbum).tap()
        }
        write(host, "My own Morgan")
        host.runUntil("the photo comment") { commentRow(host, "My own Morgan") != null }
        // !! fails if the stored comment has no image.
        val photo = community.coinComments.single().image!!
        host.runFor(850)
        commentRow(host, "My own Morgan")!!.findViewById<View>(R.id.ivCommentImg).tap()
        host.step()
        val viewer = host.awaitFront(ImagePreviewActivity::class.java)
        // The viewer's list must hold exactly the stored image.
        assertEquals(listOf(photo), viewer.imageUrls)
    }

    /** The result screen of a recognised 1921 Morgan dollar, as the scan opens it, and its comment sheet. */
    private fun openComments(host: AppHost, main: com.meldelor.coin.client.activity.MainActivity) {
        // commentCount 0 matches the empty server list. queryParams carries the coin id that the
        // server files the comments under.
        val result = CoinRecognizeResultBean(
            isCoin = 1,
            uri = "recognition-morgan",
            recognitionText = "1921 Morgan Silver Dollar",
            translate = CoinRecognizeTranslateInfo("1921 Morgan Silver Dollar"),
            imgList = listOf("https://api.vendor.example/static/seed/seed-morgan-1921.png"),
            uniqUri = MORGAN,
            comment = CommentBean(showComment = true, commentCount = 0, queryParams = hashMapOf<String, Any?>("uniqUri" to MORGAN)),
        )
        // Started from main, as the scan would start it.
        CoinRecognitionResultActivity.startFromScan(main, result, null, null, null, null)
        host.step()
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        // The scan's transition waits at most 2 s for the pictures.
        host.advanceClock(Duration.ofSeconds(3))
        // The comment button is awaited until shown, because the screen lays it out after its
        // transition.
        val button = host.top!!.findViewById<TextView>(R.id.tvComment)
        host.runUntil("the comment button") { button.isShown }
        host.click(R.id.tvComment)
        // The sheet loads its list from the server, and the list call must arrive before the sheet
        // is looked for.
        api.awaitCall("app/v1/coin-comment/list", 10_000) { host.step() }
        host.runUntil("the comment sheet") { host.shownDialogs().any { it.findViewById<View>(R.id.rvCommentList) != null } }
    }

    /** Opens the composer from the sheet if it is not open. */
    private fun openComposer(host: AppHost) {
        // isShowing is checked as well, so a composer that was dismissed but is still tracked
        // counts as closed.
        if (host.shownDialogs().none { it.isShowing && it.findViewById<View>(R.id.etCommentContent) != null }) {
            host.dialogView<View>(R.id.llCommentFrame).tap()
            host.step()
        }
    }

    /** Types into the composer (opening it from the sheet if it is not open) and sends. */
    private fun write(host: AppHost, text: String) {
        openComposer(host)
        host.dialogView<EditText>(R.id.etCommentContent).setText(text)
        // The composer is reused; its send button takes one tap in 800 ms (a person types slower).
        host.runFor(850)
        host.dialogView<View>(R.id.ivSendComment).tap()
        host.step()
    }

    /** The row of the comment sheet that shows [text], or null. */
    private fun commentRow(host: AppHost, text: String): View? {
        host.advanceClock(Duration.ofMillis(20))
        // The last shown dialog with a comment list is taken as the sheet. Without one, null is
        // returned.
        val list = host.shownDialogs().lastOrNull { it.findViewById<RecyclerView>(R.id.rvCommentList) != null }
            ?.findViewById<RecyclerView>(R.id.rvCommentList) ?: return null
        // Only laid-out rows are searched, and the list is not scrolled here.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView>(R.id.tvContent)?.text?.toString() == text) return row
        }
        return null
    }

    /** The options that a long press on a comment offers. */
    private fun moreOptions(host: AppHost, text: String): List<String> {
        // The menu opens on a long press of the content text. It is left open for the caller.
        commentRow(host, text)!!.findViewById<View>(R.id.tvContent).performLongClick()
        host.step()
        return host.dialogTexts()
    }

    companion object {
        private const val MORGAN = "seed-morgan-1921"
    }
}
