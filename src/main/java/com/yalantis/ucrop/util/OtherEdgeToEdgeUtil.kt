package com.yalantis.ucrop.util

import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Description: edge-to-edge
 *
 */
object OtherEdgeToEdgeUtil {
    /**
     *  为当前 Activity 启用全面屏模式，并处理系统栏（状态栏、导航栏）与 activity 其他 view 的边距
     * @param componentActivity  在 Activity 的 onCreate 调用
     *             // 在 Activity的 onCreate 中启用全面屏模式
     *            OtherEdgeToEdgeUtil.applySystemBarsInsets(this)
     *            setContentView(R.layout.activity_main)
     */
    @JvmStatic
    fun applySystemBarsInsets(componentActivity: ComponentActivity){
        // 1. 启用全面屏模式
        componentActivity.enableEdgeToEdge()
        // 2. 找到承载 content 的根 view
        val rootLayout = componentActivity.findViewById<View>(android.R.id.content) ?: return
        // 3. 设置背景看颜色（看需要）
        rootLayout.setBackgroundColor(Color.parseColor("#ffffff"))
        // 4. 为 view 设置全面屏的各种 边距 inset
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            // 获取系统栏（状态栏、导航栏）的边距.
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 应用边距到 root view
            rootLayout.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
            // 返回 insets 以继续传递，如果有必要的话
            insets
        }
    }


}
