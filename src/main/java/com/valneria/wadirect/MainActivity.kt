/*
 * Screen that builds a WhatsApp chat link from a country code, phone number and message: Send
 * opens the chat in WhatsApp, and Copy puts a wa.me link on the clipboard. The CountryCodePicker
 * is bound to the phone field, so getFullNumber returns the country code joined with the typed
 * number. It also loads a banner through AdsClasses, and back presses go to StartApp first.
 */
package com.valneria.wadirect

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.hbb20.CountryCodePicker
import com.startapp.android.publish.adsCommon.StartAppAd

class MainActivity : AppCompatActivity() {
    /**
     * Set once in onCreate; the copy button calls it with ?., so a null service means nothing is
     * copied.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        var ccp = findViewById<CountryCodePicker>(R.id.ccp)

        // Binding the phone field lets the picker read the number for getFullNumber.
        ccp.registerCarrierNumberEditText(findViewById(R.id.et_phone));



        myClipboard = this
            .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?



        findViewById<Button>(R.id.send).setOnClickListener {

            val et_phone = findViewById<EditText>(R.id.et_phone)
            // Only an empty field is rejected; any other text is sent on unchecked.
            if (et_phone.length() == 0) {
                et_phone.error = "Phone number cannot be empty"
            } else {
                var tlp = ccp.getFullNumber()
                var pesan = findViewById<EditText>(R.id.et_message)
                // The message is percent-encoded (newlines become %0A) so all of it stays inside
                // the query.
                var uri = Uri.parse("whatsapp://send?phone=$tlp&text=${Uri.encode(pesan.text.toString())}")
                // The whatsapp scheme needs an app that handles it; without one startActivity
                // throws ActivityNotFoundException, shown as a toast.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_LONG).show()
                }
            }

            // Runs on every click, even when the number was empty, and only logs the wa.me form of
            // the link.
            var tlp = ccp.getFullNumber()
            var pesan = findViewById<EditText>(R.id.et_message)
            var uri = Uri.parse("https://wa.me/$tlp?text=${Uri.encode(pesan.text.toString())}")
            var data_nomer: String? = uri.toString()


            Log.d("data_nomer",data_nomer)
        }

        findViewById<Button>(R.id.copy).setOnClickListener {

            // Used only as the label of the clip entry.
            val text = "text"

            var tlp = ccp.getFullNumber()
            var pesan = findViewById<EditText>(R.id.et_message)

            // Unlike send, an empty number is not rejected. The message is encoded the same way.
            val data = ClipData.newPlainText(
                text, "https://wa.me/$tlp?text=${Uri.encode(pesan.text.toString())}"
            )


            myClipboard?.setPrimaryClip(data)

            val toast = Toast.makeText(
                applicationContext,
                "Get Link Success",
                Toast.LENGTH_LONG
            )
            // Centers the toast on screen instead of its default position.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }


       // Runs after both listeners are set; loadBanner needs a view with the id name "bannerads"
       // in this layout.
       AdsClasses.loadBanner(this)


    }
    override fun onBackPressed() {

        // StartApp handles the back press before the default handling finishes the activity.
        StartAppAd.onBackPressed(this)
        super.onBackPressed()

    }
}
