// Stand-in for the Xiaomi ad mediation SDK's native template ads: a green block filling its container.
package com.xiaomi.ad.mediation.template

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError

class MMAdTemplate(context: Context, val adId: String) {
    interface TemplateAdListener {
        fun onTemplateAdLoadError(error: MMAdError)
        fun onTemplateAdLoaded(ads: List<MMTemplateAd>)
    }

    fun load(config: MMAdConfig, listener: TemplateAdListener) {
        MMAdError.answer(adId, { listOf(MMTemplateAd(config)) }, listener::onTemplateAdLoaded, listener::onTemplateAdLoadError)
    }
}

class MMTemplateAd(val config: MMAdConfig) {
    interface TemplateAdInteractionListener {
        fun onAdClicked()
    }

    /**
     * Draws only a plain green block in the container, where the real SDK renders a fetched ad.
     */
    fun showAd(listener: TemplateAdInteractionListener) {
        val container = config.adContainer ?: return
        container.removeAllViews()
        MMAdError.placeholder(container, Color.GREEN, ViewGroup.LayoutParams.MATCH_PARENT, listener::onAdClicked)
    }
}
