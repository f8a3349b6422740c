// Stand-in for the StartApp SDK: only the members this app calls. No ad is served here, so there
// is never an ad to show.
package com.startapp.android.publish.adsCommon

import android.app.Activity
import android.content.Context

class SDKAdPreferences {
    enum class Gender { FEMALE }
    /**
     * setAge and setGender ignore their arguments and only return this.
     */
    fun setAge(age: Int) = this
    fun setGender(gender: Gender) = this
}

object StartAppSDK {
    fun init(context: Context, appId: String, preferences: SDKAdPreferences, returnAds: Boolean) {}
}

object StartAppAd {
    fun disableSplash() {}
    fun showAd(context: Context) = false
    fun onBackPressed(activity: Activity) = false
}
