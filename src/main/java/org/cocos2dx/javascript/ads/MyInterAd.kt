/*
 * Wraps the full-screen interstitial in two steps. show only loads: it stores the ad in tmpAd and
 * then reports true, or logs the error and reports false. showAd then displays the stored ad over
 * gActivity.
 */
package org.cocos2dx.javascript.ads

import com.helloandroid.base.MyLog
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd

import org.cocos2dx.javascript.App
import org.cocos2dx.javascript.AppActivity

/**
 * 全屏插屏广告
 */
class MyInterAd {

    val mAdInter = MMAdFullScreenInterstitial(App.instance(), App.interAdId)
    var tmpAd: MMFullScreenInterstitialAd? = null

    fun show(cb: (Boolean) -> Unit) {
        mAdInter.load(object : MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
            override fun onFullScreenInterstitialAdLoadError(error: MMAdError) {
                MyLog.info("onFullScreenInterstitialAdLoadError:" + ",code:" + error.errorCode + ",msg:" + error.errorMessage)
                cb(false)
            }

            override fun onFullScreenInterstitialAdLoaded(ad: MMFullScreenInterstitialAd) {
                tmpAd = ad
                cb(true)
            }
        })
    }

    fun showAd() {
        // This does nothing before a successful load. Nothing in this class clears tmpAd, so a
        // later call is given the same ad object again.
        tmpAd?.showAd(AppActivity.gActivity)
    }
}
