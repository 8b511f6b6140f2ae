/*
 * Slot states that MyRefreshBannerAd.show uses to choose its action.
 */
package org.cocos2dx.javascript.ads

enum class RBState {
    Unknow,
    Showed,
    Hided
}
