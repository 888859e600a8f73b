package com.meldelor.coin.client.activity.fission

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.dialog.fission.UploadCoinDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.viewmodel.fission.FissionViewModel
import com.meldelor.coin.lib.widgets.dialog.LoadingDialog
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInFission
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import com.meldelor.coin.client.start.tap

/**
 * The fission voting event, opened from its own opener (FissionHomeActivity.startActivity with the
 * inviting friend; nothing else opens it). Two other users use the stand-in from their own phones
 * ([OtherPhone]): they add their coins and one of them votes; the app's user then votes in the
 * ranking and sees the count follow, and a second vote for the same coin is refused. A user adds
 * their own coin, recognised from its pictures, and shares the invitation; a friend who comes by it
 * gives them one more vote.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FissionVoteTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.vote"])
    fun twoUsersVoteAndTheCountsFollowTheVotes() {
        val host = AppHost()
        val main = host.startAtMain()
        val bob = OtherPhone("bob")
        val carol = OtherPhone("carol")
        bob.addCoin("1921 Morgan Silver Dollar", "seed-morgan-1921", ACTIVITY)
        carol.addCoin("1909-S VDB Lincoln Cent", "seed-lincoln-1909", ACTIVITY)
        val bobCoin = bob.myCoinUri()
        carol.call("POST", "app/v1/fission-activity/vote?activityUri=$ACTIVITY&coinUri=$bobCoin").assertOk()

        // Bob invited the app's user.
        FissionHomeActivity.startActivity(main, bob.uri)
        val page = host.awaitFront(FissionHomeActivity::class.java)
        // The first three of the ranking are in the list's header.
        val header = (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).headerLayout
        fun text(id: Int) = header.findViewById<TextView>(id).text.toString()
        host.runUntil("the ranking") { text(R.id.tvOneVotesCount) == "1 votes" }
        assertEquals(bob.nickname, text(R.id.tvOneCoinName))
        assertEquals(carol.nickname, text(R.id.tvSecondCoinName))
        assertEquals("0 votes", text(R.id.tvSecondVotesCount))
        assertEquals("Voting Opportunities: 1", text(R.id.tvVotingTimes))

        assertTrue(header.findViewById<View>(R.id.ivOneVote).tap())
        host.runUntil("the second vote counted") { text(R.id.tvOneVotesCount) == "2 votes" }
        assertEquals("Voting Opportunities: 0", text(R.id.tvVotingTimes))
        // The app's user has no coin yet: the success dialog asks for one.
        host.runUntil("the success dialog") { "Add Your Favorite Coin to Get a Vote" in texts(ShadowDialog.getLatestDialog()) }
        ShadowDialog.getLatestDialog().dismiss()

        // A second vote for the same coin is refused, and the count stays.
        host.runFor(900) // the button takes one tap in 800 ms
        assertTrue(header.findViewById<View>(R.id.ivOneVote).tap())
        host.runUntil("the refusal") { "You have already voted for this coin" in texts(ShadowDialog.getLatestDialog()) }
        host.runFor(300)
        assertEquals("2 votes", text(R.id.tvOneVotesCount))

        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        val fission = api.server().area(StandInFission::class.java)
        assertEquals(listOf(carol.id, me), fission.votersOf(bobCoin))
        assertEquals(bob.id, fission.inviterOf(me))
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.fission.addcoin"])
    fun aUserAddsTheirCoinRecognisedFromItsPicturesAndInvitesAFriend() {
        val host = AppHost()
        val main = host.startAtMain()
        FissionHomeActivity.startActivity(main, null)
        val page = host.awaitFront(FissionHomeActivity::class.java)
        val header = (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).headerLayout
        val addCoins = header.findViewById<View>(R.id.ivAddCoins)
        host.runUntil("the invitation to add a coin") { header.findViewById<View>(R.id.clAddCoins).visibility == View.VISIBLE }
        assertTrue(addCoins.tap())
        host.step()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UploadCoinDialog && dialog.isShowing)

        // The two sides, as the picture choice and the coin crop screen hand them to the dialog
        // (those screens are not driven here): photos of a silver dollar, saved by the app.
        val sides = listOf("front", "back").map { side ->
            File(host.app.filesDir, "$side.png").apply {
                writeBytes(URL("https://api.vendor.example/static/seed/seed-morgan-1921.png").readBytes())
            }
        }.map { AppraisalFileBean(filePath = it.absolutePath) }
        val viewModel = ViewModelProvider(page)[FissionViewModel::class.java]
        viewModel.recognition(sides[0], sides[1])
        host.runUntil("the recognised coin") { dialog.findViewById<View>(R.id.tvUpload).visibility == View.VISIBLE }
        assertEquals("1921 Morgan Silver Dollar", dialog.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("1921", dialog.findViewById<TextView>(R.id.tvYear).text.toString())
        // The pictures were uploaded to the stand-in (pre-signed), and the dialog saves what it shows.
        assertTrue(sides.all { it.fileUrl!!.startsWith("https://api.vendor.example/files/") })
        viewModel.addCoin("1921 Morgan Silver Dollar", "1921", "Uncertain", "0", sides, ACTIVITY)
        host.runUntil("the dialog closed") { !dialog.isShowing }
        host.runUntil("my coin") { header.findViewById<View>(R.id.clMyCoins).visibility == View.VISIBLE }
        assertEquals("Received votes: 0", header.findViewById<TextView>(R.id.tvReceivedVotesCount).text.toString())

        // It leads the ranking (the only coin), with no votes yet.
        assertEquals("0 votes", header.findViewById<TextView>(R.id.tvOneVotesCount).text.toString())
        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        val fission = api.server().area(StandInFission::class.java)
        assertNotNull(fission.coinOf(me))

        // The user invites a friend: the share sheet's Copy Link copies the stand-in's link.
        assertTrue(header.findViewById<View>(R.id.ivInvitationToVote).tap())
        api.awaitCall("app/v1/share-base/share-info", 10_000) { host.step() }
        host.runUntil("the share sheet") { "Copy Link" in texts(ShadowDialog.getLatestDialog()) }
        clickText(ShadowDialog.getLatestDialog(), "Copy Link")
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        host.runUntil("the copied link") { clipboard.primaryClip != null }
        val link = Uri.parse(clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("fission", link.getQueryParameter("scene"))
        // A friend comes by it, which gives the user one more vote.
        val friend = OtherPhone("frank")
        friend.call("GET", "app/v1/fission-activity/info?inviterUri=${link.getQueryParameter("inviterUri")}").assertOk()
        assertEquals(me, fission.inviterOf(friend.id))
        FissionHomeActivity.startActivity(main, null)
        val again = host.awaitFront(FissionHomeActivity::class.java)
        val header2 = (again.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).headerLayout
        host.runUntil("the new vote") {
            header2.findViewById<TextView>(R.id.tvVotingTimes).text.toString() == "Voting Opportunities: 2"
        }
        api.assertNoGaps()

        // With the network gone, the invitation's share request fails, and its loading closes.
        api.stop()
        assertTrue(header2.findViewById<View>(R.id.ivInvitationToVote).tap())
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        host.runUntil("the loading closed") { !loading.isShowing }
    }

    private fun clickText(dialog: Dialog, text: String) {
        var v: View? = null
        fun find(x: View) {
            if (v == null && x is TextView && x.text.toString() == text) v = x
            if (x is ViewGroup) for (i in 0 until x.childCount) find(x.getChildAt(i))
        }
        find(dialog.window!!.decorView)
        while (v != null && !v!!.hasOnClickListeners()) v = v!!.parent as? View
        assertTrue(v!!.tap())
    }

    private fun texts(d: Dialog?): List<String> {
        d?.window?.decorView?.let {
            // Lays the window out, so that lists (the share sheet's channels) make their rows.
            val screen = it.resources.displayMetrics
            it.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST))
            it.layout(0, 0, screen.widthPixels, it.measuredHeight)
        }
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        d?.window?.decorView?.let { walk(it) }
        return out
    }

    companion object {
        const val ACTIVITY = "fission-activity-1"
    }
}
