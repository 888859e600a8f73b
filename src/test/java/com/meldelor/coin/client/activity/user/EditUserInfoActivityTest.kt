/*
 * Tests setting a profile photo against the StandInServer rule and a test media store. A signed-in
 * user opens the profile editor, picks one picture in the picture library's album, and submits it.
 * The submit button only shows once a photo is picked, so the test waits for it before tapping.
 * Afterwards the avatar stored on the server is compared with the one the app saved.
 */
package com.meldelor.coin.client.activity.user

import android.Manifest
import android.view.View
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.shownViews
import com.meldelor.coin.client.activity.CoinUserCenterActivity
import com.meldelor.coin.client.activity.TestMediaStore
import com.meldelor.coin.client.activity.openUserCentre
import com.meldelor.coin.client.activity.signInFromUserCentre
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.tap

/** The profile's photo: picked from the album, uploaded, and set as the account's avatar. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditUserInfoActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.account.avatar"])
    fun aPhotoFromTheAlbumBecomesTheAvatar() {
        val host = AppHost()
        host.startAtMain()
        // Installs the media store that the album reads from; pictures are added to it later.
        val media = TestMediaStore.install(host.app)
        // The camera and media permissions are granted up front so that the album opens without
        // prompts.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        host.openUserCentre()
        host.signInFromUserCentre(api, "g-ava", "Ava Photo")
        val userId = api.server().userIdOfToken(UserInfoStore.getToken())!!
        val account = api.server().area(StandInAccount::class.java)
        // A new account starts without an avatar, so any later value can only come from this
        // upload.
        assertNull(account.headImgOf(userId))

        host.runFor(900) // past the login row's repeat guard
        host.click(R.id.loginView)
        val edit = host.awaitFront(EditUserInfoActivity::class.java)
        // Nothing picked: no submit.
        assertFalse(edit.findViewById<View>(R.id.tvSubmit).isShown)
        // A single picture is added before the album opens, so the album lists it.
        media.addPicture(0x8A6E4B)
        host.click(R.id.flAlbum)
        // Waits until the album shows at least one check circle.
        host.runUntil("the album") { shownViews(host, com.luck.picture.lib.R.id.tvCheck).isNotEmpty() }
        // The photo's check circle (the library's transparent btnCheck over it takes the same tap).
        shownViews(host, com.luck.picture.lib.R.id.tvCheck).first().tap()
        host.step()
        (shownViews(host, com.luck.picture.lib.R.id.ps_complete_select) + shownViews(host, com.luck.picture.lib.R.id.ps_tv_complete))
            .firstOrNull()?.tap()
        // Done once the editor is back on top with its submit button showing.
        host.runUntil("the picked photo to submit") { host.top === edit && edit.findViewById<View>(R.id.tvSubmit).isShown }

        host.click(R.id.tvSubmit)
        // Waits until the upload reaches the server.
        api.awaitCall("app/v1/user/set-head-img", 10_000) { host.step() }
        host.awaitFront(CoinUserCenterActivity::class.java)
        // The uploaded picture is the account's avatar, in the stand-in and in the app's user info.
        val avatar = account.headImgOf(userId)
        assertNotNull(avatar)
        // The app's saved user info carries the same URL as the server.
        assertEquals(avatar, UserInfoStore.getUserInfo()?.headimgurl)
        api.assertNoGaps()
    }
}
