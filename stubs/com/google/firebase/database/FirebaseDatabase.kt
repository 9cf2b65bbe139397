// Small working replacement for the Firebase Realtime Database, a server that can't be had here:
// the tree is the JSON file that the system property firebase.database names (empty with no
// property or no file), read when a listener is added; listeners get snapshots of it on the main
// looper.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class FirebaseDatabase private constructor() {
    val reference = DatabaseReference()

    companion object {
        private val instance = FirebaseDatabase()

        fun getInstance() = instance
    }
}

class DatabaseReference {
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val file = System.getProperty("firebase.database")?.let(::File)
        Handler(Looper.getMainLooper()).post {
            try {
                val json = JSONObject(if (file != null && file.isFile) file.readText() else "{}")
                listener.onDataChange(DataSnapshot(null, json))
            } catch (e: JSONException) {
                listener.onCancelled(DatabaseError(e.toString()))
            }
        }
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DataSnapshot(val key: String?, val value: Any?) {
    val children: List<DataSnapshot>
        get() = if (value is JSONObject) value.keys().asSequence().map { DataSnapshot(it, value.get(it)) }.toList() else emptyList()
}

class DatabaseError(val message: String)
