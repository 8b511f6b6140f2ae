// Stand-in for the Xiaomi ad mediation SDK's banner: a blue strip with a white "Close" button.
package com.xiaomi.ad.mediation.bannermimo

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError

class MMAdBanner(context: Context, val adId: String) {
    interface BannerAdListener {
        fun onBannerAdLoadError(error: MMAdError)
        fun onBannerAdLoaded(ads: List<MMBannerAd>)
    }

    fun onCreate() {
    }

    /**
     * Unlike the real SDK, which requests ads over the network, this stub answers one main-thread
     * post later with one banner, or error 204 for noFill ids.
     */
    fun load(config: MMAdConfig, listener: BannerAdListener) {
        MMAdError.answer(adId, { listOf(MMBannerAd(config)) }, listener::onBannerAdLoaded, listener::onBannerAdLoadError)
    }
}

class MMBannerAd(val config: MMAdConfig) {
    interface AdBannerActionListener {
        fun onAdDismissed()
        fun onAdRenderFail(code: Int, msg: String)
        fun onAdShow()
        fun onAdClicked()
    }

    fun show(listener: AdBannerActionListener) {
        val container = config.adContainer ?: return
        container.removeAllViews()
        MMAdError.placeholder(container, Color.BLUE, config.viewHeight, listener::onAdClicked)
        container.addView(TextView(container.context).apply {
            text = "Close"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setOnClickListener {
                container.removeAllViews()
                listener.onAdDismissed()
            }
        })
        listener.onAdShow()
    }
}
