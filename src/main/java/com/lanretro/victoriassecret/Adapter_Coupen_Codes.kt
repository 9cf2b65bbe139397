/*
 * Shows one row per coupon with its title and a button that opens a dialog holding the title and
 * code. The dialog's yes button copies the displayed code to the clipboard, may request an
 * IronSource interstitial gated by the shared AdsCouner.isAdShown flag, and then closes the
 * dialog. The rate button closes the dialog and opens playstore_app_link. Titles and codes come
 * from two index-aligned lists that the owning activity fills in place before calling
 * notifyDataSetChanged.
 */
package com.lanretro.victoriassecret

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class Adapter_Coupen_Codes(val copun_title : ArrayList<String>, val copen_code : ArrayList<String>, private val ctx : Context) : RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * The count follows copen_code, and copun_title is read at the same positions, so it must be
     * at least as long.
     */
    override fun getItemCount(): Int {
        return copen_code.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val cellForRow = layoutInflater.inflate(R.layout.customview_coupen_code, parent, false)
        return CustomViewHolder(cellForRow)
    }

    /**
     * The position is captured when the row is bound and used again when either button is tapped.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        holder.view.findViewById<TextView>(R.id.tv_percent_off_customview_coupen_code).text = copun_title.get(position)

        holder.view.findViewById<Button>(R.id.btn_show_code).setOnClickListener(View.OnClickListener {

            val layoutInflater = LayoutInflater.from(holder.view.context)
            // Inflated with no parent because the dialog supplies the container once setView
            // attaches it.
            val yourCustomView: View = layoutInflater.inflate(R.layout.custom_dialog, null)

            val builder = AlertDialog.Builder(holder.view.context).setView(yourCustomView)
            yourCustomView.findViewById<TextView>(R.id.tv_title).text = copun_title.get(position)
            yourCustomView.findViewById<TextView>(R.id.label_code).text = copen_code.get(position)

            // show() builds and displays the dialog and returns it, and both buttons use that
            // reference to dismiss it.
            val alertDialog = builder.show()

            val btn_yes = yourCustomView.findViewById<TextView>(R.id.btn_yes)
            btn_yes.setOnClickListener {

                try {
                    // Reads the code back from the dialog's label instead of the list, so it
                    // copies exactly what is displayed.
                    val lable_code = yourCustomView.findViewById<TextView>(R.id.label_code)
                    val currentApiVersion = Build.VERSION.SDK_INT
                    val coppytext = lable_code.text.toString()
                    // Below HONEYCOMB only android.text.ClipboardManager is used, so the else
                    // branch copies through it and skips the ad request and the timer reset.
                    if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                        val clipboard =  holder.view.context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        val clip = ClipData.newPlainText("Copy",coppytext)
                        clipboard.setPrimaryClip(clip)
                        // The flag becomes true only when an interstitial reports ready. Until
                        // then, each copy starts a new load and registers a listener through the
                        // same static IronSource setter that Activity_Coupon_Codes uses. Once the
                        // flag is true, later copies skip the load.
                        if(!AdsCouner.isAdShown)
                        {
                            IronSource.loadInterstitial()
                            IronSource.setInterstitialListener(object : InterstitialListener {
                                /**
                                 * Invoked when Interstitial Ad is ready to be shown after load function was called.
                                 */
                                override fun onInterstitialAdReady() {
                                    // You can show the ad when its ready to be shown
                                    IronSource.showInterstitial()
                                    AdsCouner.isAdShown=true

                                }

                                /**
                                 * invoked when there is no Interstitial Ad available after calling load function.
                                 */
                                override fun onInterstitialAdLoadFailed(error: IronSourceError) {
                                }

                                /**
                                 * Invoked when the Interstitial Ad Unit is opened
                                 */
                                override fun onInterstitialAdOpened() {
                                    }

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

                        // Runs on every copy in this branch, whether or not an ad was requested.
                        AdsCouner.resetTimer()

                        Toast.makeText(holder.view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                    } else {
                        var clipboard = holder.view.context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
                        clipboard.setText(coppytext)
                        Toast.makeText(holder.view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()

                    }

                    // Reached only if copying succeeded; on an exception the dialog stays open and
                    // the error is only printed.
                    alertDialog.dismiss()
                }catch (e: Exception){
                    println("Printingxx 7OH exception: "+e.toString())
                }
            }

            val rate_us = yourCustomView.findViewById<TextView>(R.id.btn_rate_us)
            rate_us.setOnClickListener {

                try {
                    // Dismissed before the intent starts, so the dialog closes even if no app can
                    // open the link; that failure is caught and printed below.
                    alertDialog.dismiss()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_app_link))
                    holder.view.context.startActivity(intent)
                }catch (e: Exception){
                    println("Printingxx 2h0 exception: "+e.toString())
                }

            }

        })

    }
}
