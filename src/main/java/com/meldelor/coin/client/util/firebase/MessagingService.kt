/*
 * Keeps one pending jump, a type code and a target string, in companion state shared across the
 * process, so a push or link can be stored now and acted on later. Each setter overwrites what was
 * pending, handlePendingJump consumes it, and clearPendingJump drops it unused.
 */
package com.meldelor.coin.client.util.firebase

import android.content.Context
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.lib.util.URLUtil

class MessagingService {

    companion object {

        private var pendingJumpType: Int? = null
        private var pendingJumpTarget: String? = null
        fun getPendingJumpType(): Int? = pendingJumpType
        fun clearPendingJump() {
            pendingJumpType = null
            pendingJumpTarget = null
        }

        fun setPendingPushUrl(url:String?) {
            pendingJumpType = 6
            pendingJumpTarget = url
        }


        fun setPendingAppLink(url:String?) {
            pendingJumpType = 3
            pendingJumpTarget = url
        }
        fun setPendingUrlCode2(url:String?) {
            pendingJumpType = 2
            pendingJumpTarget = url
        }

        fun handlePendingJump(context: Context): Boolean {
            // Only the target decides the route, not the type code: URLs go to requestAppJump,
            // anything else to handleJumpUrl, then both fields reset so the jump runs once. An
            // empty target returns false and leaves the type set.
            return if (ObjectUtils.isNotEmpty(pendingJumpTarget)){
                if (URLUtil.isUrl(pendingJumpTarget)){
                    AppCacheManager.instance.requestAppJump(pendingJumpTarget)
                }else{
                    MainJumpPageUtil.handleJumpUrl(context, pendingJumpTarget)
                }
                pendingJumpType = null
                pendingJumpTarget = null
                true
            }else{
                false
            }

        }
    }

}
