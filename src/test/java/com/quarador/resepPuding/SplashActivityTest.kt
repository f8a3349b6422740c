/*
 * Checks with Robolectric that the splash screen, when no interstitial has loaded (the AdMob stub
 * never loads one), waits four seconds of main-looper time and then starts MainActivity and
 * finishes itself.
 */
package com.quarador.resepPuding

import android.os.Looper
import com.valneria.wadirect.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun opensMainActivityAfterFourSecondsWhenNoInterstitialLoaded() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertNull(shadowOf(splash).nextStartedActivity)
        // 3900 plus 100 ms lands exactly on 4000 ms, so the delay is pinned: a start before 3.9 s
        // fails the null check above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
