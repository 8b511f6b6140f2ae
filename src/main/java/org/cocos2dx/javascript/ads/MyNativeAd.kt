/*
 * Runs one native template slot in two phases. show adds a container to the activity content the
 * first time only, then loads into it and reports the result to the caller's callback. showAd
 * makes the container visible and renders the stored ad. hide hides the container and drops the
 * callback, so a load still pending reports to no one. Each instance keeps one callback at a time,
 * and a new show replaces the old one.
 */
package org.cocos2dx.javascript.ads

import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.helloandroid.base.MyLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.template.MMAdTemplate
import com.xiaomi.ad.mediation.template.MMTemplateAd

import org.cocos2dx.javascript.App
import org.cocos2dx.javascript.AppActivity

/**
 * 原生模板广告
 */
class MyNativeAd(val adId: String, val layoutId: Int) {

    var adStateCallback: ((success: Boolean) -> Unit)? = null

    var adContainerView: ViewGroup? = null
    val mAdTemplate = MMAdTemplate(App.instance(), adId)
    var tmpAd: MMTemplateAd? = null

    fun show(cb: (Boolean) -> Unit) {
        // Added to the activity's content once.
        if (adContainerView == null) {
            val contentView = AppActivity.gActivity.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            adContainerView = AppActivity.gActivity.layoutInflater.inflate(layoutId, contentView, false) as ViewGroup
            contentView.addView(adContainerView)
        }

        // The container stays hidden until showAd runs, so a slow or failed load leaves no empty
        // box on screen.
        adContainerView?.visibility = View.INVISIBLE
        adStateCallback = cb
        val config = MMAdConfig()
        config.setTemplateContainer(adContainerView)
        mAdTemplate.load(config, object : MMAdTemplate.TemplateAdListener {
            override fun onTemplateAdLoadError(error: MMAdError) {
                MyLog.info("onTemplateAdLoadError:" + adId + ",code:" + error.errorCode + ",msg:" + error.errorMessage)
                adStateCallback?.invoke(false)
            }

            override fun onTemplateAdLoaded(ads: List<MMTemplateAd>) {
                // An empty list calls no callback, so the caller gets no answer for that load.
                if (ads.isNotEmpty()) {
                    tmpAd = ads[0]
                    adStateCallback?.invoke(true)
                }
            }
        })
    }

    fun showAd() {
        adContainerView?.visibility = View.VISIBLE
        tmpAd?.showAd(object : MMTemplateAd.TemplateAdInteractionListener {
            override fun onAdClicked() {
                AppActivity.gActivity.jumpedAd = true
            }
        })
    }

    fun hide() {
        adContainerView?.visibility = View.INVISIBLE
        // Clearing the callback keeps a pending load from reporting to a caller that hid the ad.
        adStateCallback = null
    }
}
