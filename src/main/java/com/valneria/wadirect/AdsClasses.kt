/*
 * Sets up AdMob and StartApp ads and places them into an activity's layout, showing a StartApp ad
 * instead when AdMob has nothing ready or fails to load. initAds, reached through init, starts the
 * SDK, turns off the StartApp splash and creates the one shared interstitial, whose listener
 * requests a new ad after each close. InterstitialAdsAdmob shows that interstitial if it is
 * loaded, and otherwise requests another and shows a StartApp ad now. loadBanner and loadNative
 * each find a FrameLayout by the id name "bannerads", add an AdMob AdView to it, and on failure
 * add a StartApp Banner or Cover to the same container.
 */
package com.valneria.wadirect

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.ads.banner.Banner
import com.startapp.android.publish.ads.banner.Cover
import com.startapp.android.publish.adsCommon.StartAppAd

object AdsClasses {
    //BUAT INTETRSTITIAL
    private var interstitialAd: InterstitialAd? = null

    val ADMOB_BANNER =
        "YOUR_ADMOB_BANNER_UNIT_ID"
    val ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
    val ADMOB_ID = "YOUR_ADMOB_APP_ID"
    val ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_UNIT_ID"
    val STARTAPP_ID = "YOUR_STARTAPP_APP_ID"

    var TAG = "Data_Admob"
    var KEYWORD = ""
    var url_Base = ""
    var ADS = 2
    /**
     * Built once, when the object is first used, and reused for the reload after close, the retry
     * in InterstitialAdsAdmob and every banner and native load.
     */
    var newRequest = AdRequest.Builder().build()
    fun init(activity: Context) {
        initAds(activity)
    }

    fun initAds(context: Context) {
        // The SDK is initialized before initAdmob creates and loads the interstitial.
        MobileAds.initialize(context, ADMOB_ID)

        StartAppAd.disableSplash();

        initAdmob(context)


    }

    private fun initAdmob(activity: Context) {
        interstitialAd = InterstitialAd(activity)
        interstitialAd!!.adUnitId = ADMOB_INTERSTITIAL
        // The listener only logs load results; onAdClosed requests a fresh ad so a later
        // InterstitialAdsAdmob call can find one loaded.
        interstitialAd!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.i(TAG, "Interstitial Loaded ")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                Log.i(TAG, "Interstitial Failed to load")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                if (interstitialAd != null) {
                    interstitialAd!!.loadAd(newRequest)
                }
            }
        }
        // First load, made right after creation with its own request rather than newRequest.
        if (interstitialAd != null) interstitialAd!!.loadAd(AdRequest.Builder().build())
    }

    /**
     * If an ad is ready it is shown; otherwise a new AdMob load starts for the next call and a
     * StartApp ad is shown so something appears now.
     */
    fun InterstitialAdsAdmob(context: Context) {
        if (interstitialAd!!.isLoaded) {
            interstitialAd!!.show()
        } else {

            interstitialAd!!.loadAd(newRequest)
            StartAppAd.showAd(context)


        }
    }



    fun loadBanner(act: Activity) {

        // Initializes the SDK again here, so this path also calls MobileAds.initialize even when
        // init was not called.
        MobileAds.initialize(act,ADMOB_ID)
        // The container is found by resource name at runtime; if no "bannerads" id exists,
        // getIdentifier returns 0, no view is found and the cast to FrameLayout fails.
        val frameLayout = act.findViewById<View>(
            act.resources.getIdentifier(
                "bannerads",
                "id",
                act.packageName
            )
        ) as FrameLayout
        // The AdView is built with the application context, not the activity.
        val adView = AdView(act.application)
        // Define banner size
        adView.adSize = getAdSize(act)
        adView.adUnitId = ADMOB_BANNER
        frameLayout.addView(adView)
        adView.loadAd(newRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.i(TAG, "Banner Loaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.i(TAG, "Banner Failed to load")
                // Looks up the same container again and adds a StartApp banner to it, next to the
                // AdView that failed.
                val frameLayout = act.findViewById<View>(
                    act.resources.getIdentifier(
                        "bannerads",
                        "id",
                        act.packageName
                    )
                )
                        as FrameLayout

                // fall back to a StartApp banner
                val bannerView = Banner(act)
                val bottomEndParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                bottomEndParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                bottomEndParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                frameLayout.addView(bannerView, bottomEndParams)



            }
        }
    }


    /**
     * Loads the AdMob banner unit, not a native unit, at full width and 200 dp high, with a
     * StartApp Cover added to the same container if loading fails.
     */
    fun loadNative(act: Activity) {

            val frameLayout = act.findViewById<View>(
                act.resources.getIdentifier(
                    "bannerads",
                    "id",
                    act.packageName
                )
            ) as FrameLayout
            val adView = AdView(act.application)
            // FULL_WIDTH makes the ad span the container; the 200 is a height in dp.
            val adSize = AdSize(AdSize.FULL_WIDTH, 200)

            // Define banner size
            adView.adSize = adSize
            adView.adUnitId = ADMOB_BANNER
            val bottomParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            bottomParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            frameLayout.addView(adView, bottomParams)
            adView.loadAd(newRequest)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Log.i(TAG, "Banner Loaded")
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.i(TAG, "Banner Failed to load")
                    val frameLayout = act.findViewById<View>(
                        act.resources.getIdentifier(
                            "bannerads",
                            "id",
                            act.packageName
                        )
                    ) as FrameLayout
                    // fall back to a StartApp cover
                    val adView = Cover(act)
                    val bottomParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    bottomParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    frameLayout.addView(adView, bottomParams)
                }
            }
        }


    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation.
     */
    private fun getAdSize(act:Activity):AdSize{
        val display = act.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        // The density scale factor: pixels per dp.
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()

        // For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        val adWidth = (adWidthPixels/density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act,adWidth)
    }

}
