// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: only what the project calls.
package com.xiaomi.ad.mediation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

class MMAdConfig {
    var supportDeeplink = false
    var imageWidth = 0
    var imageHeight = 0
    var viewWidth = 0
    var viewHeight = 0
    internal var adContainer: ViewGroup? = null

    fun setBannerContainer(container: ViewGroup?) {
        adContainer = container
    }

    fun setTemplateContainer(container: ViewGroup?) {
        adContainer = container
    }

    fun setBannerActivity(activity: Activity) {
    }
}

class MMAdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        /** Ad ids that answer with no fill: empty unless a test fills it. */
        @JvmField
        val noFill = mutableSetOf<String>()

        /** Answers a load later on the main thread: one ad, or an error for a no-fill id. */
        internal fun <T> answer(adId: String, ad: () -> T, loaded: (T) -> Unit, error: (MMAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post {
                if (adId in noFill) error(MMAdError(204, "no fill: $adId")) else loaded(ad())
            }
        }

        /** A plain solid-coloured ad placeholder, added to [parent]; a tap runs [onTap]. */
        internal fun placeholder(parent: ViewGroup, color: Int, height: Int, onTap: () -> Unit) =
            View(parent.context).also {
                it.setBackgroundColor(color)
                it.setOnClickListener { onTap() }
                parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            }
    }
}
