package com.lanretro.victoriassecret.app

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key/value store on one SharedPreferences file. App starts it once; the coupon texts
 * from the remote database are written here and read back with the bundled strings as defaults.
 */
object SharedPref {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun read(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun write(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
