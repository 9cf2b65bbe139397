/*
 * Shows a banner ad and a fixed four-row list on the main screen. onCreate starts the IronSource
 * SDK, inflates the layout, stores the store link in the top-level playstore_app_link, attaches a
 * banner and asks App to update data from Firebase. Each onStart rebuilds the list:
 * initializeadapter attaches a new adapter over category_id and category_name, then
 * get_best_selling_data refills those lists and notifies the adapter. onPause and onResume pass
 * the lifecycle on to IronSource.
 */
package com.lanretro.victoriassecret

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.FirebaseDatabase
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.lanretro.victoriassecret.app.App

import kotlinx.android.synthetic.main.activity_main.*

var playstore_app_link=""

class MainActivity : AppCompatActivity() {
    var adapt_code_category: Adapter_Code_Category? = null
    /**
     * Parallel to category_name: index i in both lists describes the same row, so entries are
     * always added in pairs.
     */
    var category_id = ArrayList<String>()
    var category_name = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The integration check and SDK init run before super.onCreate and outside the try, so an
        // exception here is not caught by it.
        IntegrationHelper.validateIntegration(this@MainActivity)
        IronSource.init(this, getString(R.string.IRONSOURCE_APP_KEY))
        // An exception here is printed, and every later step in the block is skipped, so the
        // database update comes last and a failure there leaves the screen and banner set up.
        try {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        playstore_app_link=getString(R.string.playstore_app_link)
        val bannerLayout: IronSourceBannerLayout =IronSource.createBanner(this, ISBannerSize.BANNER)
        // The banner goes into the adView container before it loads, so the loaded ad has a place
        // to appear.
        adView.addView(bannerLayout)
        IronSource.loadBanner(bannerLayout)

            App.upDateData(FirebaseDatabase.getInstance())

    } catch (e: Exception) {
        println("printingxx vvvvv: Code: y82d" + e.toString())
    }
    }


    override fun onStart() {
        super.onStart()
        recyclerview_best_selling_explore.layoutManager = LinearLayoutManager(this)
        // Runs on every start, so coming back to the activity builds a fresh adapter and reloads
        // the rows.
        initializeadapter()


        tv_privacy_policy.setOnClickListener {
            val url = getString(R.string.pivacy_policy_link)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)

        }
    }

    fun initializeadapter() {
        try {
            recyclerview_best_selling_explore.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // The adapter gets the activity's own list objects, so get_best_selling_data fills it
            // by changing those lists rather than passing new ones.
            adapt_code_category = Adapter_Code_Category(category_id, category_name, this)
            recyclerview_best_selling_explore.adapter = adapt_code_category
            get_best_selling_data()
        } catch (e: Exception) {
            try {
                println("printing vvvvv: Code: 22ds\n\n" + e.localizedMessage.toString())
            } catch (e: Exception) {
                println("printing vvvvv: Code: 2ecs343\n\n" + e.localizedMessage.toString())
            }
        }
    }



    fun get_best_selling_data() {
        try {
            // Clearing first keeps repeated onStart calls from appending a second copy; for
            // example, two starts still leave four rows, not eight.
            category_id.clear()
            category_name.clear()
            var name_coup1=getString(R.string.name_coup1)
            var name_coup2=getString(R.string.name_coup2)
            var name_coup3=getString(R.string.name_coup3)
            var name_coup4=getString(R.string.name_coup4)

            category_id.add("1")
            category_name.add(name_coup1)
            category_id.add("2")
            category_name.add(name_coup2)
            category_id.add("3")
            category_name.add(name_coup3)
            category_id.add("4")
            category_name.add(name_coup4)

            // initializeadapter sets adapt_code_category just before it calls this method, and the
            // !! depends on that order.
            runOnUiThread {
                adapt_code_category!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            println("printing vvvvv v24: Code: 2ecs343\n\n" + e.localizedMessage.toString())
            println("Printingxx v24 exception: " + e.printStackTrace())
            println("Printingxx v24 exception: " + e.toString())
        }
    }


    override fun onPause() {
        super.onPause()
        // Passes the pause to the ad SDK, and onResume below passes the matching resume.
        IronSource.onPause(this);
    }


    override fun onResume() {
        super.onResume()
        IronSource.onResume(this);
    }

}
