package org.cocos2dx.javascript.adlogic

import org.cocos2dx.javascript.AppActivity

/**
 * Dialog 广告
 */
object DialogAdLogic {

    // Read on the UI thread, in load callbacks too.
    @Volatile
    var adVisibleState = false

    @JvmStatic
    fun show() {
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
            // Fallback order is nvDialog1, then nvDialog2, then the interstitial.
            act.nvDialog1.show(DialogUpdateStateCallback(act))
        } else {
            act.nvDialog1.hide()
            act.nvDialog2.hide()
        }
    }

}
