// Stand-in for the TV: it starts the app from its manifest's launcher activity under Robolectric,
// keeps the main looper running while the app works, starts each activity the app asks for, and
// prints each screen's class and the texts it shows. It ends once the main screen shows the chosen
// line, or when a dialog is left as the only way on. Run by stubs/start.sh; not a test.
package com.torrevo.tv.device

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrevo.tv.R
import com.torrevo.tv.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TvDevice {
    @Test
    fun run() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", System.getenv("BACKEND_PORT") ?: "18080")
        val app = RuntimeEnvironment.getApplication()
        var screen = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var dialog: Dialog? = null
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivity?.let { screen = start(it) }
            val latest = ShadowDialog.getLatestDialog()
            if (latest != null && latest != dialog && latest.isShowing) {
                dialog = latest
                show("dialog " + latest.javaClass.simpleName, latest.window!!.decorView)
            }
            val line = screen.findViewById<TextView>(R.id.tv_line)?.text?.toString()
            if (screen is MainActivity && line != null && line != screen.getString(R.string.main_line)) {
                show(screen.javaClass.name, screen.window.decorView)
                return
            }
            if (dialog != null && dialog.isShowing && !shadowOf(dialog).isCancelable && screen !is MainActivity) return
            Thread.sleep(50)
        }
        println("device: timed out")
    }

    private fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        show(type.name, activity.window.decorView)
        return activity
    }

    private fun show(title: String, root: View) {
        println("== screen: $title")
        texts(root).forEach { println("   | $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
