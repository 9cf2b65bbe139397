/*
 * Shows the coupon list for one category and requests a full-screen ad when the screen is created.
 * onCreate reads the "id" and "name" extras and starts an IronSource interstitial load whose
 * listener shows the ad the moment it is ready. On every onStart, initializeadapter binds a fresh
 * Adapter_Coupen_Codes to the two shared lists and calls get_best_selling_data. That method clears
 * those lists, refills them with five title/code pairs for the chosen category and notifies the
 * adapter. The adapter holds the same list objects, so the lists must be changed in place and
 * never replaced, or the adapter would keep showing the old ones.
 */
package com.lanretro.victoriassecret

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.lanretro.victoriassecret.app.SharedPref

class Activity_Coupon_Codes : AppCompatActivity() {
    /**
     * Category number as a string from the launching intent; only "1" to "4" produce coupons, and
     * a missing extra leaves it null.
     */
    var id : String?=""
    var name: String? =""
    /**
     * Recreated in each initializeadapter call; get_best_selling_data dereferences it with !!, so
     * it must be assigned before that method runs.
     */
    var adapt_coupen_codes : Adapter_Coupen_Codes? =null
    /**
     * Titles and codes are kept index-aligned: entry i of copoun_title labels entry i of
     * copun_code. Both lists are passed by reference to the adapter, which reads them on every
     * bind.
     */
    var copoun_title : ArrayList<String> =ArrayList<String>()
    var copun_code : ArrayList<String> =ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {

        id = intent.getStringExtra("id")
        name =  intent.getStringExtra("name")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__coupon__codes)
        // The load starts first and the listener registered next calls showInterstitial as soon as
        // it reports ready, so the ad appears with no user action each time this activity is
        // created.
        IronSource.loadInterstitial()
        IronSource.setInterstitialListener(object : InterstitialListener {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            override fun onInterstitialAdReady() {
                // You can show the ad when its ready to be shown
                IronSource.showInterstitial()

            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             */
            override fun onInterstitialAdLoadFailed(error: IronSourceError) {
            }

            /**
             * Invoked when the Interstitial Ad Unit is opened
             */
            override fun onInterstitialAdOpened() {}

            /*
     * Invoked when the ad is closed and the user is about to return to the application.
     */
            override fun onInterstitialAdClosed() {
            }

            override fun onInterstitialAdShowSucceeded() {
            }

            /*
     * Invoked when the ad failed to show.
     */
            override fun onInterstitialAdShowFailed(error: IronSourceError) {
            }

            /*
     * Invoked when the ad is clicked.
     */
            override fun onInterstitialAdClicked() {
            }
        })
    }

    /**
     * Runs every time the activity comes back to the foreground, so the adapter is rebuilt and the
     * coupons reloaded on each return, not only after onCreate.
     */
    override fun onStart() {
        super.onStart()
        val rv = findViewById<RecyclerView>(R.id.recyclerview_copun_codes)
        // initializeadapter sets the layout manager again right after this, with an explicit
        // vertical, non-reversed orientation.
        rv.layoutManager = LinearLayoutManager(this)
        initializeadapter()
    }
    fun initializeadapter(){
        try {
            val rv = findViewById<RecyclerView>(R.id.recyclerview_copun_codes)
            rv.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // At this point the lists are empty or still hold the previous pass's data;
            // get_best_selling_data fills them afterwards and notifies this adapter.
            adapt_coupen_codes = Adapter_Coupen_Codes(copoun_title,copun_code,this)
            rv.adapter = adapt_coupen_codes
            get_best_selling_data()

        }catch (e: Exception){
            // The nested try keeps any failure while building the log message inside this handler.
            try {

                println("printing vvvvv: Code: 22ds\n\n"+e.localizedMessage.toString())
            }catch (e : java.lang.Exception){
                println("printing vvvvv: Code: 2ecs343\n\n"+e.localizedMessage.toString())
            }
        }
    }
    /**
     * Picks the key set from id: category 1 uses keys name_couponcardN and cardNcoup1, while
     * category K from 2 to 4 uses nameK_couponcardN and cardNcoupK, with N from 1 to 5. For id "3"
     * that reads name3_couponcard1 to name3_couponcard5 and card1coup3 to card5coup3. Each read
     * passes the matching string resource as the second argument to SharedPref.read.
     */
    fun get_best_selling_data(){
        try {


            // Clearing first stops a repeated onStart from appending a second set of five. An id
            // outside 1 to 4 matches no branch, so both lists stay empty.
            copoun_title.clear()
            copun_code.clear()

            // A null id becomes the text "null" here, and toInt then throws NumberFormatException,
            // which the outer catch prints.
            if (id.toString().toInt()==1){



                // Get the all 5 coupons for Category---- 1 --------
                var name_couponcard1 = SharedPref.read("name_couponcard1", getString(R.string.name_couponcard1))
                var card1coup1 = SharedPref.read("card1coup1", getString(R.string.card1coup1))
                var name_couponcard2 = SharedPref.read("name_couponcard2", getString(R.string.name_couponcard2))
                var card2coup1 = SharedPref.read("card2coup1", getString(R.string.card2coup1))
                var name_couponcard3 = SharedPref.read("name_couponcard3", getString(R.string.name_couponcard3))
                var card3coup1 = SharedPref.read("card3coup1", getString(R.string.card3coup1))
                var name_couponcard4 = SharedPref.read("name_couponcard4", getString(R.string.name_couponcard4))
                var card4coup1 = SharedPref.read("card4coup1", getString(R.string.card4coup1))
                var name_couponcard5 = SharedPref.read("name_couponcard5", getString(R.string.name_couponcard5))
                var card5coup1 = SharedPref.read("card5coup1", getString(R.string.card5coup1))

                // Added in pairs, so both lists end with five entries each and stay aligned by
                // index.
                copoun_title.add(name_couponcard1)
                copun_code.add(card1coup1)
                copoun_title.add(name_couponcard2)
                copun_code.add(card2coup1)
                copoun_title.add(name_couponcard3)
                copun_code.add(card3coup1)
                copoun_title.add(name_couponcard4)
                copun_code.add(card4coup1)
                copoun_title.add(name_couponcard5)
                copun_code.add(card5coup1)
                // Called from onStart on the main thread, so runOnUiThread runs the block at once;
                // the !! relies on initializeadapter having assigned the adapter first.
                runOnUiThread {
                    adapt_coupen_codes!!.notifyDataSetChanged()
                }
//                Get the all 5 coupons for Category---- 1 end------------


            }else if (id.toString().toInt()==2){



                // Get the all 5 coupons for Category---- 2--------
                var name_couponcard1 = SharedPref.read("name2_couponcard1", getString(R.string.name2_couponcard1))
                // Local names keep the category-1 spelling; in each branch only the preference
                // keys and string resources change.
                var card1coup1 = SharedPref.read("card1coup2", getString(R.string.card1coup2))
                var name_couponcard2 = SharedPref.read("name2_couponcard2", getString(R.string.name2_couponcard2))
                var card2coup1 = SharedPref.read("card2coup2", getString(R.string.card2coup2))
                var name_couponcard3 = SharedPref.read("name2_couponcard3", getString(R.string.name2_couponcard3))
                var card3coup1 = SharedPref.read("card3coup2", getString(R.string.card3coup2))
                var name_couponcard4 = SharedPref.read("name2_couponcard4", getString(R.string.name2_couponcard4))
                var card4coup1 = SharedPref.read("card4coup2", getString(R.string.card4coup2))
                var name_couponcard5 = SharedPref.read("name2_couponcard5", getString(R.string.name2_couponcard5))
                var card5coup1 = SharedPref.read("card5coup2", getString(R.string.card5coup2))

                copoun_title.add(name_couponcard1)
                copun_code.add(card1coup1)
                copoun_title.add(name_couponcard2)
                copun_code.add(card2coup1)
                copoun_title.add(name_couponcard3)
                copun_code.add(card3coup1)
                copoun_title.add(name_couponcard4)
                copun_code.add(card4coup1)
                copoun_title.add(name_couponcard5)
                copun_code.add(card5coup1)
                runOnUiThread {
                    adapt_coupen_codes!!.notifyDataSetChanged()
                }
                // Get the all 5 coupons for Category---- 2 end------------
            }else if (id.toString().toInt()==3){



                // Get the all 5 coupons for Category---- 3--------
                var name_couponcard1 = SharedPref.read("name3_couponcard1", getString(R.string.name3_couponcard1))
                var card1coup1 = SharedPref.read("card1coup3", getString(R.string.card1coup3))
                var name_couponcard2 = SharedPref.read("name3_couponcard2", getString(R.string.name3_couponcard2))
                var card2coup1 = SharedPref.read("card2coup3", getString(R.string.card2coup3))
                var name_couponcard3 = SharedPref.read("name3_couponcard3", getString(R.string.name3_couponcard3))
                var card3coup1 = SharedPref.read("card3coup3", getString(R.string.card3coup3))
                var name_couponcard4 = SharedPref.read("name3_couponcard4", getString(R.string.name3_couponcard4))
                var card4coup1 = SharedPref.read("card4coup3", getString(R.string.card4coup3))
                var name_couponcard5 = SharedPref.read("name3_couponcard5", getString(R.string.name3_couponcard5))
                var card5coup1 = SharedPref.read("card5coup3", getString(R.string.card5coup3))

                copoun_title.add(name_couponcard1)
                copun_code.add(card1coup1)
                copoun_title.add(name_couponcard2)
                copun_code.add(card2coup1)
                copoun_title.add(name_couponcard3)
                copun_code.add(card3coup1)
                copoun_title.add(name_couponcard4)
                copun_code.add(card4coup1)
                copoun_title.add(name_couponcard5)
                copun_code.add(card5coup1)
                runOnUiThread {
                    adapt_coupen_codes!!.notifyDataSetChanged()
                }
                // Get the all 5 coupons for Category---- 3 end------------
            }else if (id.toString().toInt()==4){



                // Get the all 5 coupons for Category---- 4--------
                var name_couponcard1 = SharedPref.read("name4_couponcard1", getString(R.string.name4_couponcard1))
                var card1coup1 = SharedPref.read("card1coup4", getString(R.string.card1coup4))
                var name_couponcard2 = SharedPref.read("name4_couponcard2", getString(R.string.name4_couponcard2))
                var card2coup1 = SharedPref.read("card2coup4", getString(R.string.card2coup4))
                var name_couponcard3 = SharedPref.read("name4_couponcard3", getString(R.string.name4_couponcard3))
                var card3coup1 = SharedPref.read("card3coup4", getString(R.string.card3coup4))
                var name_couponcard4 = SharedPref.read("name4_couponcard4", getString(R.string.name4_couponcard4))
                var card4coup1 = SharedPref.read("card4coup4", getString(R.string.card4coup4))
                var name_couponcard5 = SharedPref.read("name4_couponcard5", getString(R.string.name4_couponcard5))
                var card5coup1 = SharedPref.read("card5coup4", getString(R.string.card5coup4))

                copoun_title.add(name_couponcard1)
                copun_code.add(card1coup1)
                copoun_title.add(name_couponcard2)
                copun_code.add(card2coup1)
                copoun_title.add(name_couponcard3)
                copun_code.add(card3coup1)
                copoun_title.add(name_couponcard4)
                copun_code.add(card4coup1)
                copoun_title.add(name_couponcard5)
                copun_code.add(card5coup1)
                runOnUiThread {
                    adapt_coupen_codes!!.notifyDataSetChanged()
                }
                // Get the all 5 coupons for Category---- 4 end------------
            }
        }catch (e : Exception){
            // Any failure is only printed. The lists keep whatever was added before it, which is
            // nothing when the id fails to parse.
            println("printing vvvvv v24: Code: 2ecs343\n\n"+e.localizedMessage.toString())
            println("Printingxx v24 exception: "+e.printStackTrace())
            println("Printingxx v24 exception: "+e.toString())
        }
    }

}
