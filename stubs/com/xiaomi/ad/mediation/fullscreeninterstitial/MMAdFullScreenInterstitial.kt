// Stand-in for the Xiaomi ad mediation SDK's interstitial: a magenta screen over the content; a tap closes it.
package com.xiaomi.ad.mediation.fullscreeninterstitial

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.xiaomi.ad.mediation.MMAdError

class MMAdFullScreenInterstitial(context: Context, val adId: String) {
    interface FullScreenInterstitialAdListener {
        fun onFullScreenInterstitialAdLoadError(error: MMAdError)
        fun onFullScreenInterstitialAdLoaded(ad: MMFullScreenInterstitialAd)
    }

    fun load(listener: FullScreenInterstitialAdListener) {
        MMAdError.answer(adId, { MMFullScreenInterstitialAd() }, listener::onFullScreenInterstitialAdLoaded, listener::onFullScreenInterstitialAdLoadError)
    }
}

class MMFullScreenInterstitialAd {
    /**
     * Shows only a plain magenta view over the content, removed by a tap, where the real SDK shows
     * a fetched ad.
     */
    fun showAd(activity: Activity) {
        val content = activity.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        lateinit var ad: View
        ad = MMAdError.placeholder(content, Color.MAGENTA, ViewGroup.LayoutParams.MATCH_PARENT) { content.removeView(ad) }
    }
}
