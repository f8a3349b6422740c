/*
 * Walks through app start as a launcher would. It resolves the package's launch intent and builds
 * the activity that intent names, then waits four seconds of main-looper time for the splash to
 * hand over. It builds the next started activity the same way and prints its class and the
 * resource names of its top-level views.
 */
package com.valneria.wadirect

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as a launcher would (README: the start command); not one of the tests. */
@RunWith(RobolectricTestRunner::class)
class LaunchExample {
    /**
     * The class is loaded by name from the intent's component, so the cast is unchecked, and a
     * null component throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val splash = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        println("Started ${splash.javaClass.name}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val front = start(shadowOf(splash).nextStartedActivity)
        println("In front: ${front.javaClass.name}")
        val root = front.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // A child view without an id makes getResourceEntryName throw.
        println("Views: " + (0 until root.childCount).joinToString { front.resources.getResourceEntryName(root.getChildAt(it).id) })
    }
}
