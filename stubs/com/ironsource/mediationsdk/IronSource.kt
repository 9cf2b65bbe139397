// Stand-in for the IronSource ad SDK, an ad service that is not rebuilt here: no network. A banner
// shows a plain "Ad" label; an interstitial asked for is reported ready, on the main looper, to the
// listener set at that time.
package com.ironsource.mediationsdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.ironsource.mediationsdk.sdk.InterstitialListener

enum class ISBannerSize { BANNER }

class IronSourceBannerLayout(context: Context) : FrameLayout(context)

object IronSource {
    private var interstitialListener: InterstitialListener? = null

    fun init(activity: Activity, appKey: String) {}

    fun createBanner(activity: Activity, size: ISBannerSize) = IronSourceBannerLayout(activity)

    fun loadBanner(banner: IronSourceBannerLayout) {
        banner.addView(TextView(banner.context).apply { text = "Ad" })
    }

    fun loadInterstitial() {
        Handler(Looper.getMainLooper()).post { interstitialListener?.onInterstitialAdReady() }
    }

    fun setInterstitialListener(listener: InterstitialListener) {
        interstitialListener = listener
    }

    fun showInterstitial() {}

    fun onPause(activity: Activity) {}

    fun onResume(activity: Activity) {}
}
