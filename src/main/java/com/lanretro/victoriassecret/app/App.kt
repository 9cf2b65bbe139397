/*
 * Starts the app's key/value store when the process starts and copies texts from the remote
 * database into it. The upDateData listener fires once and keeps only string values, so numbers
 * and nested objects are skipped. A cancelled read only prints the error and leaves the values
 * stored earlier in place.
 */
package com.lanretro.victoriassecret.app

import android.app.Application
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This must run before any SharedPref read or write, because its prefs field is lateinit
        // and throws if it is touched first.
        SharedPref.init(this)
    }

    companion object {
        /**
         * Reads the database root once and stores each text child under its own key, the keys
         * that Activity_Coupon_Codes reads (name2_couponcard1, card1coup2, ...).
         */
        fun upDateData(database: FirebaseDatabase) {
            database.reference.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    for (child in snapshot.children) {
                        val value = child.value
                        if (value is String) SharedPref.write(child.key!!, value)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    println("Printingxx upDateData cancelled: " + error.message)
                }
            })
        }
    }
}
