// Stand-in for the views that the Kotlin Android Extensions plugin generated for layout
// activity_main; that plugin is gone from current Kotlin, so these look the views up by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanretro.victoriassecret.R

val Activity.adView: LinearLayout get() = findViewById(R.id.adView)
val Activity.recyclerview_best_selling_explore: RecyclerView get() = findViewById(R.id.recyclerview_best_selling_explore)
val Activity.tv_privacy_policy: TextView get() = findViewById(R.id.tv_privacy_policy)
