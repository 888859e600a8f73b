/*
 * Loads avatar images into an optional FancyAvatar, from UserInfoStore or from caller URLs; a null
 * widget turns every call into a no-op.
 */
package com.meldelor.coin.client.helper.fission

import com.meldelor.coin.lib.uikit.avatar.FancyAvatar
import com.meldelor.coin.lib.util.store.UserInfoStore

object FissionUtil {

    fun setAvatarWithPendant(avatarWidget: FancyAvatar?, radius: Int) {
        avatarWidget?.loadImage(UserInfoStore.getUserInfo()?.headimgurl, radius)
        avatarWidget?.setPendantUrl(UserInfoStore.getAvatarFrame())
    }

    /**
     * Passes no radius to loadImage, unlike the other two methods.
     */
    fun setAvatarUrls(avatarWidget: FancyAvatar?, profilePhotoUrl: String?, pendantUrl: String?) {
        avatarWidget?.loadImage(profilePhotoUrl)
        avatarWidget?.setPendantUrl(pendantUrl)
    }

    fun setAvatar(avatarWidget: FancyAvatar?, radius: Int) {
        avatarWidget?.loadImage(UserInfoStore.getUserInfo()?.headimgurl, radius)
    }
}
