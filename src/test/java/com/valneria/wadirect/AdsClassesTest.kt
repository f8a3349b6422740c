/*
 * Tests AdsClasses inside a MainActivity built fresh for each test, idling the main looper so the
 * stubbed AdMob loads post their failures, then checking the bannerads FrameLayout and the log.
 * Children are read by index, so the tests rely on the order AdsClasses adds views: AdMob banner,
 * StartApp Banner, native AdView, Cover.
 */
package com.valneria.wadirect

import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.startapp.android.publish.ads.banner.Banner
import com.startapp.android.publish.ads.banner.Cover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsClassesTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val bannerads = activity.findViewById<FrameLayout>(R.id.bannerads)

    @Test
    fun bannerFallsBackToStartAppBannerWhenAdMobFails() {
        // Idling delivers the posted network error, and that failure is what adds the StartApp
        // Banner at index 1.
        shadowOf(Looper.getMainLooper()).idle()
        val adView = bannerads.getChildAt(0) as AdView
        assertEquals(AdsClasses.ADMOB_BANNER, adView.adUnitId)
        val metrics = activity.resources.displayMetrics
        // The banner width is the screen width in dp; for example, 1080 px at density 2.625 gives
        // 411.
        assertEquals((metrics.widthPixels / metrics.density).toInt(), adView.adSize!!.width)
        assertTrue(bannerads.getChildAt(1) is Banner)
    }

    @Test
    fun nativeAdIsFullWidthAndFallsBackToStartAppCover() {
        shadowOf(Looper.getMainLooper()).idle()
        AdsClasses.loadNative(activity)
        val adView = bannerads.getChildAt(2) as AdView
        assertEquals(AdSize.FULL_WIDTH, adView.adSize!!.width)
        assertEquals(200, adView.adSize!!.height)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bannerads.getChildAt(3) is Cover)
    }

    @Test
    fun sharedInterstitialIsLoadedAgainWhenNotReady() {
        AdsClasses.init(activity)
        shadowOf(Looper.getMainLooper()).idle()
        AdsClasses.InterstitialAdsAdmob(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Two failures are expected: one for the load started in init and one for the reload that
        // InterstitialAdsAdmob makes because the stub's isLoaded is always false.
        assertEquals(2, ShadowLog.getLogsForTag(AdsClasses.TAG).count { it.msg == "Interstitial Failed to load" })
    }
}
