/*
 * Shows an ad in one banner slot, trying two native ads and then a plain banner, and replaces it
 * after a set number of ticks. show and hide set a visibility flag that every load callback reads
 * again, so a load that ends after hide leaves nothing attached. state tells show whether to load,
 * do nothing, or just make a kept container visible.
 */
package org.cocos2dx.javascript.ads

import android.view.View
import com.helloandroid.base.MyLog
import com.sihai.huarongdaolaile.mi.R
import org.cocos2dx.javascript.App

class MyRefreshBannerAd {
    var curShowAdContainer: View? = null
    var state = RBState.Unknow
    var showedSeconds = 0
    var nvBanner1 = MyNativeAd(App.nativeAd1, R.layout.activity_nav_banner)
    var nvBanner2 = MyNativeAd(App.nativeAd2, R.layout.activity_nav_banner)
    var defaultBanner = MyBannerAd()
    /**
     * Wanted visibility, which may change while an ad is still loading.
     */
    var bannerTargetVisibleState = false

    // Loads native banner 1, falling back to native banner 2 and then the default banner.
    private fun refresh() {
        MyLog.info("MyRefreshBannerAd refresh.....")
        // With bannerRefTime 30, tick then refreshes at the 30th tick, and again 30 ticks later.
        showedSeconds = 0
        nvBanner1.hide()
        nvBanner2.hide()
        defaultBanner.hide()
        nvBanner1.show { success ->
            if (!bannerTargetVisibleState) {
                curShowAdContainer = null
                state = RBState.Unknow
            } else if (bannerTargetVisibleState && success) {
                nvBanner1.showAd()
                curShowAdContainer = nvBanner1.adContainerView
                state = RBState.Showed
            } else if (bannerTargetVisibleState && !success) {
                nvBanner2.show { success ->
                    if (!bannerTargetVisibleState) {
                        curShowAdContainer = null
                        state = RBState.Unknow
                    } else if (bannerTargetVisibleState && success) {
                        nvBanner2.showAd()
                        curShowAdContainer = nvBanner2.adContainerView
                        state = RBState.Showed
                    } else if (bannerTargetVisibleState && !success) {
                        defaultBanner.show { success ->
                            if (!bannerTargetVisibleState || !success) {
                                curShowAdContainer = null
                                state = RBState.Unknow
                            } else if (bannerTargetVisibleState && success) {
                                defaultBanner.showAd()
                                curShowAdContainer = defaultBanner.getAdContainerView()
                                state = RBState.Showed
                            }
                        }
                    }
                }
            }
        }
    }

    fun show() {
        bannerTargetVisibleState = true
        when (state) {
            RBState.Unknow -> {
                refresh()
            }
            // Already showing, so only tick replaces the ad.
            RBState.Showed -> {
            }
            // The kept container is shown again without a new load.
            RBState.Hided -> {
                curShowAdContainer?.visibility = View.VISIBLE
            }
        }
    }

    fun tick() {
        MyLog.info("tick.....")
        if (bannerTargetVisibleState) {
            showedSeconds++
            if (showedSeconds >= App.instance().bannerRefTime) {
                refresh()
            }
        }
    }

    fun hide() {
        bannerTargetVisibleState = false
        // A shown ad is kept but made invisible; with no container yet, state returns to Unknow.
        if (curShowAdContainer != null) {
            curShowAdContainer?.visibility = View.INVISIBLE
            state = RBState.Hided
        } else {
            state = RBState.Unknow
        }
    }
}
