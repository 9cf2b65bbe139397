package com.lanretro.victoriassecret

import android.os.Handler
import android.os.Looper

/**
 * Paces the interstitials that copies ask for: isAdShown turns true when one is shown, and
 * resetTimer turns it false again after AD_INTERVAL_MS, so a later copy asks for another.
 */
object AdsCouner {
    const val AD_INTERVAL_MS = 60_000L
    var isAdShown = false
    private val handler = Handler(Looper.getMainLooper())
    private val reset = Runnable { isAdShown = false }

    fun resetTimer() {
        handler.removeCallbacks(reset)
        handler.postDelayed(reset, AD_INTERVAL_MS)
    }
}
