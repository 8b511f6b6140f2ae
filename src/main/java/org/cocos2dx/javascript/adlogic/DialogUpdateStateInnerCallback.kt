/*
 * Handles the second step of the dialog ad chain: it shows nvDialog2 on success, or else falls
 * back to the interstitial, but only while the dialog should be visible.
 */
package org.cocos2dx.javascript.adlogic

/**
 * 更新 Dialog 广告状态
 */
internal class DialogUpdateStateInnerCallback(val outer: DialogUpdateStateCallback) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (DialogAdLogic.adVisibleState && success) {
            outer.act.nvDialog2.showAd()
        } else if (DialogAdLogic.adVisibleState && !success) {
            outer.act.interAd.show(DialogInterAdCallback(this))
        }
    }

}
