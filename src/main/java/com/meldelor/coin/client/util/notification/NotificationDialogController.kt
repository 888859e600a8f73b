/*
 * Connects a notification view model to a dialog. On construction it observes the view model's
 * notification LiveData for the given lifecycle owner. setScene stores a scene and requests data
 * for it. Each arriving bean whose scene equals the stored one is passed, with its title and body,
 * to CommonNotificationDialog.showIfAllowed, using the activity read through a weak reference.
 */
package com.meldelor.coin.client.util.notification

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meldelor.coin.client.bean.notification.CommonNotificationBean
import com.meldelor.coin.client.dialog.notification.CommonNotificationDialog
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import java.lang.ref.WeakReference

class NotificationDialogController(
    private val activity: AppCompatActivity,
    viewLifecycleOwner: LifecycleOwner,
    private val viewModel: CommonNotificationViewModel
) {

    /**
     * Once this reference has been cleared, matching notifications no longer produce a dialog.
     */
    private val activityRef = WeakReference(activity)
    private var scene: String? = null

    init {
        // 观察通知信息的变化
        observeNotifications(viewLifecycleOwner)
    }

    fun setScene(scene: String) {
        this.scene = scene
        // 设置 scene 后立即请求数据
        viewModel.getNotificationInfo(scene)
    }


    private fun observeNotifications(viewLifecycleOwner: LifecycleOwner) {
        viewModel.notificationInfoLiveData.observe(viewLifecycleOwner, Observer { bean ->
            onNotificationReceived(bean as CommonNotificationBean?) // 通知到来时调用
        })
    }

    private fun onNotificationReceived(bean: CommonNotificationBean?) {
        if(bean == null){
            return
        }
        // Beans of any scene reach this point. Until setScene is called, scene is null, so a bean
        // matches only if its own scene is also null.
        if (bean.scene == scene) {
            this.activityRef.get()?.let {
                CommonNotificationDialog.showIfAllowed(
                    it,
                    title = bean.title,
                    content = bean.body,
                    commonNotificationBean = bean
                )
            }
        }
    }

}
