/*
 * Wraps a mediation banner ad. initBannerAd creates the banner once, plus a hidden container at
 * the bottom of the screen. loadAd requests an ad and reports the result through adStateCallback,
 * and showAd shows the container and renders the last loaded ad. Callers use show(cb), which sets
 * the callback and starts a load; hide clears the callback, so later results go nowhere.
 */
package org.cocos2dx.javascript.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import com.helloandroid.base.MyLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd

import org.cocos2dx.javascript.App
import org.cocos2dx.javascript.AppActivity

class MyBannerAd {

    var adStateCallback: ((success: Boolean) -> Unit)? = null

    var container: FrameLayout? = null
    var mAdBanner: MMAdBanner? = null
    var tmpAd: MMBannerAd? = null
    fun initBannerAd(act: Activity) {
        // This guard keeps set-up to a single run; a second run would add another container to the
        // content view.
        if (mAdBanner != null) {
            return
        }

        val contentView = act.window.decorView
            .findViewById<View>(Window.ID_ANDROID_CONTENT) as FrameLayout

        val bannerAd = MMAdBanner(App.instance(), App.bannerAdId)
        mAdBanner = bannerAd
        bannerAd.onCreate()

        val container = FrameLayout(act)
        this.container = container
        // A full-width strip pinned to the bottom.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM
        contentView.addView(container, lp)
        container.visibility = View.INVISIBLE

        loadAd()
    }

    fun loadAd() {
        val config = MMAdConfig().apply {
            supportDeeplink = true
            imageWidth = 640
            imageHeight = 320
            viewWidth = 600
            viewHeight = 90
            // The banner renders into this container, which exists only after initBannerAd.
            setBannerContainer(container)
            setBannerActivity(AppActivity.gActivity)
        }

        mAdBanner?.load(config, object : MMAdBanner.BannerAdListener {
            override fun onBannerAdLoadError(error: MMAdError) {
                MyLog.info("onBannerAdLoadError:" + ",code:" + error.errorCode + ",msg:" + error.errorMessage)
                // On failure a retry runs after 3000 ms, and the callback still gets false, so
                // callers can fall back at once; retries repeat while loads keep failing.
                AppActivity.gActivity.hander.postDelayed({ loadAd() }, 3000)
                adStateCallback?.invoke(false)
            }

            override fun onBannerAdLoaded(ads: List<MMBannerAd>) {
                // An empty list leaves tmpAd as it was and never calls the callback.
                if (ads.isNotEmpty()) {
                    tmpAd = ads[0]
                    adStateCallback?.invoke(true)
                }
            }
        })
    }

    fun showAd() {
        container?.visibility = View.VISIBLE
        // tmpAd stays null until a load succeeds, so before then only the empty container is
        // shown.
        tmpAd?.show(objListener)
    }

    fun show(cb: (Boolean) -> Unit) {
        if (container == null) {
            // On the first call initBannerAd already starts a load, so no second loadAd is made
            // here.
            initBannerAd(AppActivity.gActivity)
            container!!.visibility = View.INVISIBLE
            adStateCallback = cb
            return
        }

        container?.visibility = View.INVISIBLE
        adStateCallback = cb
        loadAd()
    }

    fun getAdContainerView(): FrameLayout? {
        return container
    }

    fun hide() {
        container?.visibility = View.INVISIBLE
        // Clearing the callback stops pending load results from reaching the last caller.
        adStateCallback = null
    }

    val objListener: MMBannerAd.AdBannerActionListener = object : MMBannerAd.AdBannerActionListener {
        override fun onAdDismissed() {
            MyLog.info("onAdDismissed called!")

            // Dropping the dismissed ad and loading again keeps a fresh ad ready for the next
            // showAd.
            tmpAd = null
            loadAd()
            App.instance().updateUserBannerState()

        }

        override fun onAdRenderFail(code: Int, msg: String) {
            MyLog.info("BannerAd failed! code:$code,msg:$msg")
        }

        override fun onAdShow() {
        }

        override fun onAdClicked() {
            AppActivity.gActivity.jumpedAd = true
        }
    }

}
