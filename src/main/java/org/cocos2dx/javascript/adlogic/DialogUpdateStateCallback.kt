/*
 * Handles the first dialog ad load: it shows nvDialog1 on success, or else tries nvDialog2, but
 * only while DialogAdLogic.adVisibleState holds.
 */
package org.cocos2dx.javascript.adlogic

import org.cocos2dx.javascript.AppActivity

/**
 * 更新 Dialog 广告状态
 */
internal class DialogUpdateStateCallback(val act: AppActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (DialogAdLogic.adVisibleState && success) {
            act.nvDialog1.showAd()
        } else if (DialogAdLogic.adVisibleState && !success) {
            act.nvDialog2.show(DialogUpdateStateInnerCallback(this))
        }
    }

}
