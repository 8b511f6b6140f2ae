/*
 * Shows the loaded interstitial only if loading succeeded and the dialog is still wanted.
 */
package org.cocos2dx.javascript.adlogic

/**
 * 插屏广告回调
 */
internal class DialogInterAdCallback(val inner: DialogUpdateStateInnerCallback) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (DialogAdLogic.adVisibleState && success) {
            inner.outer.act.interAd.showAd()
        }
    }

}
