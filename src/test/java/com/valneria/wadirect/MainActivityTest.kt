/*
 * Tests MainActivity's send and copy buttons. Each test fills the country picker, phone and
 * message fields through enter, clicks a button and then inspects the started intent, the
 * clipboard, the phone field's error or the latest toast. JUnit makes a new instance for each test
 * method, so every test gets its own freshly set-up activity.
 */
package com.valneria.wadirect

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun enter(number: String) {
        activity.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("ID")
        activity.findViewById<EditText>(R.id.et_phone).setText(number)
        // The message holds &, #, a newline and %, so the expected URIs below show each one
        // percent-encoded, with spaces as %20 rather than +.
        activity.findViewById<EditText>(R.id.et_message).setText("Halo & #1\nApa kabar 100%")
    }

    @Test
    fun sendOpensWhatsappChatWithFullNumberAndMessage() {
        enter("81234567890")
        activity.findViewById<View>(R.id.send).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Indonesia's code 62 is put in front of the typed number, so 81234567890 becomes
        // 6281234567890.
        assertEquals("whatsapp://send?phone=6281234567890&text=Halo%20%26%20%231%0AApa%20kabar%20100%25", intent.dataString)
    }

    @Test
    fun sendWithoutWhatsappInstalledShowsToastInsteadOfCrashing() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent, which stands in for a device without WhatsApp.
        shadowOf(activity.application).checkActivities(true)
        enter("81234567890")
        activity.findViewById<View>(R.id.send).performClick()
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendWithEmptyNumberShowsErrorAndStartsNothing() {
        enter("")
        activity.findViewById<View>(R.id.send).performClick()
        assertEquals("Phone number cannot be empty", activity.findViewById<EditText>(R.id.et_phone).error)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun copyPutsWaMeLinkOnClipboard() {
        enter("81234567890")
        activity.findViewById<View>(R.id.copy).performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("https://wa.me/6281234567890?text=Halo%20%26%20%231%0AApa%20kabar%20100%25", clip.getItemAt(0).text)
        assertEquals("Get Link Success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backPressClosesScreen() {
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
