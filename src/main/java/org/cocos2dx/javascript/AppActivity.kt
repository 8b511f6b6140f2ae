/*
 * Owns the game screen's ad objects and publishes itself through the static gActivity, which the
 * ad logic and the static entry points read. onCreate must run before any of them: it stores the
 * instance and starts a ticker that calls the banner's tick every second. showBanner and
 * hideBanner go through runOnUiThread, so scripts may call them from any thread.
 */
package org.cocos2dx.javascript

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.sihai.huarongdaolaile.mi.R
import org.cocos2dx.javascript.ads.MyInterAd
import org.cocos2dx.javascript.ads.MyNativeAd
import org.cocos2dx.javascript.ads.MyRefreshBannerAd

/**
 * 游戏界面
 */
class AppActivity : Activity() {
    val hander = Handler(Looper.getMainLooper())
    var jumpedAd = false
    val refreshBannerAd = MyRefreshBannerAd()
    val nvBig1 = MyNativeAd(App.nativeAd1, R.layout.activity_nav_big)
    val nvBig2 = MyNativeAd(App.nativeAd2, R.layout.activity_nav_big)
    /**
     * The dialog slots reuse the big slots' ad ids, but each MyNativeAd inflates its own
     * container, so a dialog and a big ad never share a view.
     */
    val nvDialog1 = MyNativeAd(App.nativeAd1, R.layout.activity_nav_big)
    val nvDialog2 = MyNativeAd(App.nativeAd2, R.layout.activity_nav_big)
    val nvIcon = MyNativeAd(App.nativeAd1, R.layout.activity_nav_icon)
    val interAd = MyInterAd()

    // Once a second, drives the banner rotation.
    private val ticker = object : Runnable {
        override fun run() {
            refreshBannerAd.tick()
            hander.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gActivity = this
        hander.postDelayed(ticker, 1000)
    }

    companion object {
        @JvmStatic
        lateinit var gActivity: AppActivity

        @JvmStatic
        fun showBanner() {
            gActivity.runOnUiThread { gActivity.refreshBannerAd.show() }
        }

        @JvmStatic
        fun hideBanner() {
            gActivity.runOnUiThread { gActivity.refreshBannerAd.hide() }
        }
    }
}
