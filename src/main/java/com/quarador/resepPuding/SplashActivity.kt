/*
 * Shows a splash screen that sets up the AdMob and StartApp ad SDKs, then moves on to
 * MainActivity. onCreate starts loading an interstitial and schedules showInterstitial after
 * Durasi milliseconds. If the ad has loaded by then it is shown, and the listener opens
 * MainActivity when it is closed. Otherwise MainActivity opens at once, alongside a StartApp ad.
 */
package com.quarador.resepPuding

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.valneria.wadirect.AdsClasses
import com.valneria.wadirect.MainActivity
import com.valneria.wadirect.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.SDKAdPreferences
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

 class SplashActivity : AppCompatActivity() {


    companion object {
        /**
         * Delay in milliseconds before showInterstitial runs; 4000 gives the interstitial four
         * seconds to load.
         */
        private var Durasi = 4000
    }

    private var mInterstitialAd: InterstitialAd? = null
    private var pd: ProgressDialog? =null
    /**
     * Read with !!, so it must stay non-null.
     */
    private var showProgress: Boolean? =false
    internal var TAG = "Data_Admob"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
///Load AdMob
        MobileAds.initialize(this, AdsClasses.ADMOB_ID)
        AdsClasses.loadBanner(this)

        StartAppSDK.init(
            this, AdsClasses.STARTAPP_ID,
            SDKAdPreferences()
                .setAge(35)
                .setGender(SDKAdPreferences.Gender.FEMALE),
            false
        )
        StartAppAd.disableSplash()
        ///Load Interstitial
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = AdsClasses.ADMOB_INTERSTITIAL
        // Loading starts here so the ad has the whole Durasi delay to arrive before isLoaded is
        // checked.
        requestInterstitial()

        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                showInterstitial()
            }
        }, Durasi.toLong())

        pd = ProgressDialog(this)
    }


    private fun requestInterstitial(){
        if (showProgress!!) {
            pd!!.setCancelable(false)
            pd!!.show()
        }

        val adRequest = AdsClasses.newRequest
        mInterstitialAd!!.loadAd(adRequest)
        // When the ad was shown, onAdClosed is the path to MainActivity, and it finishes the
        // splash.
        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (showProgress!!) {
                    pd!!.dismiss()
                    showInterstitial()
                }
            }
            override fun onAdClosed() {
                val i = Intent (this@SplashActivity, MainActivity::class.java)
                startActivity(i)
                finish()
            }

            // A failed load needs no handling here: the delayed showInterstitial finds isLoaded
            // false and takes the fallback path.
            override fun onAdFailedToLoad(errorCode : Int) {
            }
        }
    }


    private fun showInterstitial() {
        if (mInterstitialAd !=null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
            showProgress = false
        }else {
            showProgress =false
            startActivity (Intent (this, MainActivity::class.java))
            // The StartApp ad stands in for the interstitial that was not ready.
            StartAppAd.showAd(this)
            finish()
        }
    }



}
