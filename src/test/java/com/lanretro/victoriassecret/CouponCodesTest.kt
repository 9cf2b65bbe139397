/*
 * Robolectric tests of the coupon screen, which is reached either from a hand-built Intent or by
 * pressing a row's Open button on MainActivity, so that the real id and name extras arrive. Each
 * test opens a screen, reads its row titles, or presses a coupon's Show code button and then works
 * in the dialog that opens. The checks cover which coupons a category id selects, copying a code
 * together with the ad pacing in AdsCouner, the rate button, and database values replacing the
 * bundled strings.
 */
package com.lanretro.victoriassecret

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CouponCodesTest {
    /** Starts the app and opens the category in the given row from its main screen. */
    private fun openFromMain(row: Int): Activity_Coupon_Codes {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Rows are counted from zero, but the id extra counts from one, so row 0 sends id "1" and
        // row 1 sends id "2".
        main.findViewById<RecyclerView>(R.id.recyclerview_best_selling_explore).row(row)
            .findViewById<View>(R.id.btn_open_main).performClick()
        return open(shadowOf(main).nextStartedActivity)
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(Activity_Coupon_Codes::class.java, intent).setup().get()

    private fun titles(screen: Activity_Coupon_Codes) = screen.findViewById<RecyclerView>(R.id.recyclerview_copun_codes)
        .texts(R.id.tv_percent_off_customview_coupen_code)

    /** Presses the coupon's Show code button and gives the dialog that opens. */
    private fun showCode(screen: Activity_Coupon_Codes, row: Int): android.app.Dialog {
        screen.findViewById<RecyclerView>(R.id.recyclerview_copun_codes).row(row)
            .findViewById<View>(R.id.btn_show_code).performClick()
        // The dialog comes from Robolectric's record of the most recently shown one, so this must
        // be read right after the click.
        return ShadowDialog.getLatestDialog()
    }

    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun couponListShowsItsCategoryAndNothingForAnUnknownId() {
        // Id "3" lists the five name3 coupons in order, while id "9" matches no category and the
        // list stays empty.
        val screen = open(Intent().putExtra("id", "3"))
        assertEquals(listOf(R.string.name3_couponcard1, R.string.name3_couponcard2, R.string.name3_couponcard3,
            R.string.name3_couponcard4, R.string.name3_couponcard5).map { screen.getString(it) }, titles(screen))
        assertEquals(emptyList<String>(), titles(open(Intent().putExtra("id", "9"))))
    }

    @Test
    fun copyPutsCodeOnClipboardAndPacesTheAd() {
        // Starting from false lets the copy ask for an interstitial, since AdsCouner only lets a
        // copy ask when no ad has been shown.
        AdsCouner.isAdShown = false
        val screen = openFromMain(0)
        // Row 0 opens id "1", and its second coupon (row 1) shows name_couponcard2 as the title
        // and card2coup1 as the code.
        val dialog = showCode(screen, 1)
        assertEquals(screen.getString(R.string.name_couponcard2), text(dialog, R.id.tv_title))
        assertEquals(screen.getString(R.string.card2coup1), text(dialog, R.id.label_code))

        dialog.findViewById<View>(R.id.btn_yes).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(screen.getString(R.string.card2coup1), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        // Running the tasks posted to the main looper, such as the ad stub's ready callback, has
        // to happen before isAdShown is expected to be true.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdsCouner.isAdShown)
        // Advancing the clock by exactly AD_INTERVAL_MS (60,000 ms), the delay that resetTimer
        // posts, runs the reset and sets the flag back to false.
        shadowOf(Looper.getMainLooper()).idleFor(AdsCouner.AD_INTERVAL_MS, TimeUnit.MILLISECONDS)
        assertFalse(AdsCouner.isAdShown)
    }

    @Test
    fun rateClosesDialogAndOpensStoreLink() {
        playstore_app_link = ""
        val screen = openFromMain(3)
        val dialog = showCode(screen, 0)
        dialog.findViewById<View>(R.id.btn_rate_us).performClick()
        assertFalse(dialog.isShowing)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(screen.getString(R.string.playstore_app_link)), started.data)
    }

    @Test
    fun remoteDatabaseReplacesCouponTitleAndCode() {
        val file = File.createTempFile("database", ".json")
        // Per App.upDateData, these keys replace the bundled strings: opening row 1 (id "2") shows
        // the remote title and the remote code on its first coupon.
        file.writeText("""{"name2_couponcard1": "Remote 70% off", "card1coup2": "REMOTE70"}""")
        // The database stub reads this property only when a listener is added, so it has to be set
        // before the screen opens.
        System.setProperty("firebase.database", file.path)
        try {
            val screen = openFromMain(1)
            assertEquals("Remote 70% off", titles(screen)[0])
            assertEquals("REMOTE70", text(showCode(screen, 0), R.id.label_code))
        } finally {
            // Clearing the property in finally gives later tests an empty database even when an
            // assertion fails.
            System.clearProperty("firebase.database")
            file.delete()
        }
    }
}
