// The host's start command (README, `bash build/start.sh`): Robolectric stands in for Android. It makes the
// Application, starts LauncherActivity (or, once the launcher's start-up is done, the activity named by
// -Dstart.activity, with the extras of -Dstart.extras as key=value pairs split by commas), under the resource qualifiers
// of -Dstart.qualifiers (a locale, e.g. ru-rRU), follows each activity that one starts, prints the activity shown
// and its visible texts, and saves a PNG of it under target/. Nothing of the app lives here.
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    // The app's back end stand-in (stubs/backend), on this machine, for the screens that fetch.
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun start() {
        System.getProperty("start.qualifiers").orEmpty().ifBlank { null }?.let { RuntimeEnvironment.setQualifiers(it) }
        // A screen may animate without end (a paywall's slides): frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val application = RuntimeEnvironment.getApplication()
        val name = System.getProperty("start.activity").orEmpty().ifBlank { LAUNCHER }
        var intent: Intent? = Intent().setClassName(application, name).apply {
            System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
                val (key, value) = it.split('=', limit = 2)
                when {
                    value == "true" || value == "false" -> putExtra(key, value.toBoolean())
                    value.toIntOrNull() != null -> putExtra(key, value.toInt())
                    else -> putExtra(key, value)
                }
            }
        }
        // On a device every screen comes after the launcher's start-up (the profile made, the anonymous
        // sign-in that the back end's calls need): a named activity starts once the launcher has moved on.
        if (name != LAUNCHER) {
            Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity::class.java)).setup()
            nextStarted(application)
        }
        var shown: Activity? = null
        var followed = 0
        while (intent != null && followed++ < MAX_FOLLOWED) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            shown = Robolectric.buildActivity(type, intent).setup().get()
            println("Started ${type.name}")
            intent = nextStarted(application)
        }
        val activity = shown ?: return
        val root = activity.window.decorView
        println("Shown: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target", "screen-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    // Screens hand work to background threads (the launcher's start-up chain, loads): the main
    // looper is run a frame at a time until one starts the next activity, or for WAIT_MILLIS.
    private fun nextStarted(application: android.app.Application): Intent? {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (true) {
            ShadowLooper.idleMainLooper(FRAME_MILLIS, TimeUnit.MILLISECONDS)
            shadowOf(application).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val LAUNCHER = "com.gartavio.womancalendar.launcher.ui.LauncherActivity"
        const val MAX_FOLLOWED = 10
        const val WAIT_MILLIS = 5000L
        const val FRAME_MILLIS = 16L
    }
}
