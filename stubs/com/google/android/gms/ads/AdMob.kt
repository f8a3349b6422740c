// Stand-in for the AdMob SDK: only the members this app calls. There is no ad server here, so no
// ad ever loads; each load reports a network error later on the main thread, as the real service does.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        const val FULL_WIDTH = -1
        /**
         * The height here is fixed at 50, while the real SDK derives an adaptive banner's height
         * from the device and the width.
         */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdClosed() {}
}

private const val ERROR_CODE_NETWORK_ERROR = 2

/** Tells the listener that is set when the post runs that the load failed. */
private fun failLater(listener: () -> AdListener?) {
    Handler(Looper.getMainLooper()).post { listener()?.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR) }
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null
    fun loadAd(request: AdRequest) = failLater { adListener }
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    val isLoaded = false
    fun loadAd(request: AdRequest) = failLater { adListener }
    fun show() {}
}
