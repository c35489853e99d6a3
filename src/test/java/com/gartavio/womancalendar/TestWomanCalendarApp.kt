package com.gartavio.womancalendar

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.app.JobIntentService
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowLooper

// Robolectric makes this in place of WomanCalendarApp (its Test-prefixed name). On a device the
// manifest's providers start Firebase and WorkManager before the Application's onCreate; the host
// runs no provider first. So Firebase is started here, WorkManager starts on first use with the
// app's configuration (a test that initializes it itself first keeps its own), and then the
// app's own onCreate runs. WorkManager keeps its instance in static fields that outlive the host's
// per-test app, so the last test's one is dropped first; so are JobIntentService's queues, kept in a
// static map with the JobScheduler of the app that first used them. The host leaves the app's process
// name unset once the manifest gives the application meta-data; a device names it after the package,
// and WorkManager runs work only in that process, so it is named so here.
class TestWomanCalendarApp : WomanCalendarApp() {
    override fun onCreate() {
        applicationInfo.processName = applicationInfo.processName ?: packageName
        rearmComposeDispatcher()
        WorkManagerImpl.getInstance()?.workDatabase?.close()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    // The host ends each test here, then drops the main looper's pending messages and frames. Compose's
    // main dispatcher, shared by every test, waits for the one it posted before it posts again, so
    // they are run first: later tests' screens still take their state.
    override fun onTerminate() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        super.onTerminate()
    }

    // Work of the last test's screens that ends off the main thread may still reach Compose's main
    // dispatcher after the looper was run above; the host then drops its post and its frame callback
    // with the looper and the choreographer, and the dispatcher would wait for them for good. So a
    // post or frame callback that it counts as pending is made again as the next test starts.
    private fun rearmComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        synchronized(field("lock")) {
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}
