package com.lanretro.victoriassecret

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: does the host's part, as Android does from the manifest. It makes the manifest's
 * Application, starts its launcher activity (which runs the main looper) and prints what the screen
 * shows. With -Dopen=N it presses row N's Open button, as a user would, and starts the screen
 * that the app asked for. Run on request: mvn test -Dtest=Launch [-Dopen=N] [-Dfirebase.database=FILE]
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        var screen: Activity = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        System.getProperty("open")?.let { row ->
            screen.findViewById<RecyclerView>(R.id.recyclerview_best_selling_explore).row(row.toInt() - 1)
                .findViewById<View>(R.id.btn_open_main).performClick()
            screen = start(shadowOf(screen).nextStartedActivity)
        }
    }

    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("--- " + type.simpleName)
        show(activity.window.decorView)
        return activity
    }

    private fun show(view: View) {
        if (view is TextView) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
