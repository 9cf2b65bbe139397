/*
 * Tests of the main screen, along with two RecyclerView helpers that both test classes use. The
 * row helper finds the view holder bound at a position and throws if that row is not laid out. The
 * texts helper reads one TextView from every adapter item through row. The activity is built and
 * set up in a field, so it is ready before any test body runs.
 */
package com.lanretro.victoriassecret

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The row at position in a list that the screen shows. */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** The text of view textId in each row of the list. */
fun RecyclerView.texts(textId: Int): List<String> =
    (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(textId).text.toString() }

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit creates a new instance of the test class for every test, so each test gets its own
     * freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val list = activity.findViewById<RecyclerView>(R.id.recyclerview_best_selling_explore)

    @Test
    fun startShowsFourCategoriesAndBanner() {
        // The four categories appear in this order, from name_coup1 to name_coup4.
        assertEquals(listOf(R.string.name_coup1, R.string.name_coup2, R.string.name_coup3, R.string.name_coup4)
            .map { activity.getString(it) }, list.texts(R.id.textview_title_best_selling_cv))
        val adView = activity.findViewById<android.view.ViewGroup>(R.id.adView)
        // With the IronSource stub, the banner layout is the first child added to adView.
        assertTrue(adView.getChildAt(0) is IronSourceBannerLayout)
    }

    @Test
    fun openButtonStartsCouponScreenWithRowIdAndName() {
        list.row(1).findViewById<View>(R.id.btn_open_main).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity_Coupon_Codes::class.java.name, started.component!!.className)
        // The second row (index 1) sends id "2" together with that row's name.
        assertEquals("2", started.getStringExtra("id"))
        assertEquals(activity.getString(R.string.name_coup2), started.getStringExtra("name"))
    }

    @Test
    fun privacyPolicyOpensItsLink() {
        activity.findViewById<View>(R.id.tv_privacy_policy).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(activity.getString(R.string.pivacy_policy_link)), started.data)
    }
}
