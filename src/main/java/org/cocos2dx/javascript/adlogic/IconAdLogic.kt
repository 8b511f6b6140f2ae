/*
 * Places an icon ad at a given point. show stores a top-left offset and the wanted state, and
 * updateState on the UI thread loads nvIcon. On success it sizes the container to a square of
 * App.iconWidth at that offset before showing. The callback rechecks adVisibleState, so a hide
 * made during loading wins.
 */
package org.cocos2dx.javascript.adlogic

import android.widget.FrameLayout

import org.cocos2dx.javascript.App
import org.cocos2dx.javascript.AppActivity

/**
 * Icon图标广告
 */
object IconAdLogic {

    /**
     *  图标广告显示状态
     */

    @Volatile
    var adVisibleState = false
    var offsetX = 0
    var offsetY = 0


    @JvmStatic
    fun show(x: Int, y: Int) {
        // Centres the icon on (x, y).
        offsetX = x - App.iconWidth / 2
        // The height also uses iconWidth, so the icon is square; with iconWidth 100, the point
        // (300, 200) gives the offset (250, 150).
        offsetY = y - App.iconWidth / 2
        adVisibleState = true
        AppActivity.gActivity.runOnUiThread { updateState() }
    }

    @JvmStatic
    fun hide() {
        adVisibleState = false
        AppActivity.gActivity.runOnUiThread { updateState() }
    }

    fun updateState() {
        val act = AppActivity.gActivity
        if (adVisibleState) {
            act.nvIcon.show { success ->
                if (adVisibleState && success) {
                    act.nvIcon.adContainerView?.apply {
                        layoutParams = FrameLayout.LayoutParams(App.iconWidth, App.iconWidth)
                        x = offsetX.toFloat()
                        y = offsetY.toFloat()
                    }
                    act.nvIcon.showAd()
                }
            }
        } else {
            act.nvIcon.hide()
        }
    }
}
