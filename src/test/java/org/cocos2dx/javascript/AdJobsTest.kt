/*
 * Drives each ad job on a Robolectric-launched AppActivity and checks which container ends up on
 * screen. In these tests, loads answer through a runnable posted to the main looper, so nothing
 * arrives until idle runs it. An id placed in MMAdError.noFill answers with an error, which pushes
 * the logic to its next fallback. noFill is a static set shared across tests, so it is cleared
 * before each one. A container counts as shown only when it exists, is visible and holds a
 * rendered child.
 */
package org.cocos2dx.javascript

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.xiaomi.ad.mediation.MMAdError
import java.time.Duration
import org.cocos2dx.javascript.adlogic.BigNativeLogic
import org.cocos2dx.javascript.adlogic.DialogAdLogic
import org.cocos2dx.javascript.adlogic.IconAdLogic
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each job as the game's scripts call it, on an AppActivity that Robolectric launches. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private lateinit var act: AppActivity

    @Before
    fun start() {
        MMAdError.noFill.clear()
        act = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    /**
     * idleFor advances the main looper's clock and runs whatever falls due, both load answers and
     * the banner's once-a-second ticker. The default of 0 runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun shown(v: ViewGroup?) = v != null && v.visibility == View.VISIBLE && v.childCount > 0

    @Test
    fun startShowsNativeBanner1() {
        assertSame(act, AppActivity.gActivity)
        AppActivity.showBanner()
        idle()
        assertTrue(shown(act.refreshBannerAd.nvBanner1.adContainerView))
    }

    @Test
    fun bannerFallsBackAndRefreshesAfterBannerRefTime() {
        val banner = act.refreshBannerAd
        MMAdError.noFill += App.nativeAd1
        AppActivity.showBanner()
        idle()
        assertTrue(shown(banner.nvBanner2.adContainerView))
        MMAdError.noFill += App.nativeAd2
        // With bannerRefTime 30, the banner is expected to be still on nvBanner2 after 29 seconds.
        // One more second makes 30, and rotation then reaches the default banner, because both
        // native ids now fail.
        idle(App.instance().bannerRefTime - 1L)
        assertTrue(shown(banner.nvBanner2.adContainerView))
        idle(1)
        assertFalse(shown(banner.nvBanner2.adContainerView))
        assertTrue(shown(banner.defaultBanner.getAdContainerView()))
    }

    @Test
    fun bannerHideKeepsContainerForShow() {
        val banner = act.refreshBannerAd
        AppActivity.showBanner()
        // hideBanner runs before the posted load answers, so that answer must not put anything on
        // screen.
        AppActivity.hideBanner()
        idle()
        assertFalse(shown(banner.nvBanner1.adContainerView))
        AppActivity.showBanner()
        idle()
        AppActivity.hideBanner()
        assertFalse(shown(banner.nvBanner1.adContainerView))
        MMAdError.noFill += App.nativeAd1
        // nativeAd1 now fails, yet nvBanner1 is expected to appear again. A show after a hide must
        // therefore not depend on a fresh successful load.
        AppActivity.showBanner()
        idle()
        assertTrue(shown(banner.nvBanner1.adContainerView))
    }

    @Test
    fun defaultBannerRetriesAfterErrorAndMovesOnWhenClosed() {
        val banner = act.refreshBannerAd.defaultBanner
        MMAdError.noFill += listOf(App.nativeAd1, App.nativeAd2, App.bannerAdId)
        AppActivity.showBanner()
        idle()
        MMAdError.noFill -= App.bannerAdId
        // bannerAdId works again. The default banner is expected to retry on its own: not shown
        // after 2 seconds, but shown after 4.
        idle(2)
        assertFalse(shown(banner.getAdContainerView()))
        idle(2)
        val strip = banner.getAdContainerView()!!
        assertTrue(shown(strip))
        // Child 0 is the blue ad strip, whose click sets jumpedAd. Child 1 is the Close button,
        // which empties the strip.
        strip.getChildAt(0).performClick()
        assertTrue(act.jumpedAd)
        MMAdError.noFill -= App.nativeAd1
        strip.getChildAt(1).performClick()
        idle()
        assertFalse(shown(strip))
        assertTrue(shown(act.refreshBannerAd.nvBanner1.adContainerView))
    }

    @Test
    fun bigNativeFallsBackToBigNative2ThenBanner() {
        BigNativeLogic.show()
        BigNativeLogic.hide()
        idle()
        assertFalse(shown(act.nvBig1.adContainerView))
        BigNativeLogic.show()
        idle()
        assertTrue(shown(act.nvBig1.adContainerView))
        MMAdError.noFill += App.nativeAd1
        BigNativeLogic.show()
        idle()
        assertTrue(shown(act.nvBig2.adContainerView))
        MMAdError.noFill += App.nativeAd2
        BigNativeLogic.show()
        idle()
        assertTrue(shown(act.refreshBannerAd.defaultBanner.getAdContainerView()))
        BigNativeLogic.hide()
        assertFalse(shown(act.refreshBannerAd.defaultBanner.getAdContainerView()))
    }

    @Test
    fun dialogFallsBackToDialog2ThenInterstitial() {
        DialogAdLogic.show()
        DialogAdLogic.hide()
        idle()
        assertFalse(shown(act.nvDialog1.adContainerView))
        DialogAdLogic.show()
        idle()
        assertTrue(shown(act.nvDialog1.adContainerView))
        MMAdError.noFill += App.nativeAd1
        DialogAdLogic.show()
        idle()
        assertTrue(shown(act.nvDialog2.adContainerView))
        DialogAdLogic.hide()
        // hide goes through runOnUiThread, which runs at once on the test's main thread, so this
        // check needs no idle. show needs one only because its load is posted.
        assertFalse(shown(act.nvDialog2.adContainerView))
        MMAdError.noFill += App.nativeAd2
        val content = act.findViewById<View>(android.R.id.content) as ViewGroup
        val views = content.childCount
        DialogAdLogic.show()
        idle()
        // With both native ids failing, the dialog falls to the interstitial, which adds one child
        // at the end of the content view. Tapping that child removes it, so the count returns to
        // its earlier value.
        content.getChildAt(views).performClick()
        assertEquals(views, content.childCount)
    }

    @Test
    fun iconShowsCentredOnPoint() {
        IconAdLogic.show(300, 400)
        IconAdLogic.hide()
        idle()
        assertFalse(shown(act.nvIcon.adContainerView))
        IconAdLogic.show(300, 400)
        idle()
        val icon = act.nvIcon.adContainerView!!
        assertTrue(shown(icon))
        // The icon is expected to be centred on (300, 400) with width App.iconWidth 100. That
        // gives x = 300 - 50 = 250 and y = 400 - 50 = 350.
        assertEquals(listOf(250f, 350f, 100f), listOf(icon.x, icon.y, icon.layoutParams.width.toFloat()))
        IconAdLogic.hide()
        assertFalse(shown(icon))
    }
}
