package org.cocos2dx.javascript

import android.app.Application

import org.cocos2dx.javascript.ads.RBState

/**
 * 应用: 广告 id 与横幅设置
 */
class App : Application() {

    // 横幅轮换的秒数
    val bannerRefTime = 30

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    // After the user closed the default banner, the next one loads where it should show.
    fun updateUserBannerState() {
        val banner = AppActivity.gActivity.refreshBannerAd
        banner.state = RBState.Unknow
        if (banner.bannerTargetVisibleState) {
            banner.show()
        }
    }

    companion object {
        private lateinit var app: App

        // Placeholder ids: the real ones are the publisher's.
        const val bannerAdId = "banner-ad-id"
        const val nativeAd1 = "native-ad-id-1"
        const val nativeAd2 = "native-ad-id-2"
        const val interAdId = "inter-ad-id"
        const val iconWidth = 100

        @JvmStatic
        fun instance(): App = app
    }
}
