/*
 * Shows or hides the big native ad: show and hide hide the banner and icon, set the wanted state
 * and run updateState on the UI thread. updateState tries nvBig1, then nvBig2, then falls back to
 * the banner, or hides all three.
 */
package org.cocos2dx.javascript.adlogic

import org.cocos2dx.javascript.AppActivity

/**
 * 大原生广告
 */
object BigNativeLogic {

    @Volatile
    var bigNativeVisible = false

    @JvmStatic
    fun show() {
        AppActivity.hideBanner()
        IconAdLogic.hide()
        bigNativeVisible = true
        AppActivity.gActivity.runOnUiThread { updateState() }
    }

    @JvmStatic
    fun hide() {
        AppActivity.hideBanner()
        IconAdLogic.hide()
        bigNativeVisible = false
        AppActivity.gActivity.runOnUiThread { updateState() }
    }

    fun updateState() {
        val act = AppActivity.gActivity
        if (bigNativeVisible) {
            // Loads finish in a callback, so each one rechecks bigNativeVisible; a hide() made
            // meanwhile stops the late ad from appearing.
            act.nvBig1.show { success ->
                if (bigNativeVisible && success) {
                    act.nvBig1.showAd()
                } else if (bigNativeVisible && !success) {
                    act.nvBig2.show { success ->
                        if (bigNativeVisible && success) {
                            act.nvBig2.showAd()
                        } else if (bigNativeVisible && !success) {
                            AppActivity.showBanner()
                        }
                    }
                }
            }
        } else {
            act.nvBig1.hide()
            act.nvBig2.hide()
            AppActivity.hideBanner()
        }
    }

}
