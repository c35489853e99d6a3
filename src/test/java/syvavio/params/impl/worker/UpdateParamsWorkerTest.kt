package syvavio.params.impl.worker

import host.runUntil
import app.paramtree.ParamField
import app.paramtree.ParamGroup
import app.params.ParamUpdateScheduler
import android.os.Build
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di2.AppComponent
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import syvavio.params.impl.worker.featureToggles.FeatureTogglesTrackingWorker

@RunWith(RobolectricTestRunner::class)
class UpdateParamsWorkerTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aStartSendsTheDeviceParamsThroughTheAppsWorkerAndCachesTheServerAnswer() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The launcher signs in and saves the device params: they are queued to UpdateParamsWorker,
        // which WorkManager makes through the app's configuration and worker factory.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosByTag(UpdateParamsWorker::class.java.name).get() }
        // The newly enabled toggles of the answer are reported by FeatureTogglesTrackingWorker, made by
        // the same factory.
        val toggles = { workManager.getWorkInfosByTag(FeatureTogglesTrackingWorker::class.java.name).get() }
        runUntil { listOf(work(), toggles()).all { it.isNotEmpty() && it.all { info -> info.state.isFinished } } }

        assertTrue(work().isNotEmpty())
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state }.distinct())
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), toggles().map { it.state }.distinct())
        // Those workers run side by side and the last to finish writes its answer: one more update, sent
        // after them all, gets the server's answer that holds every group sent before.
        ParamUpdateScheduler(app).enqueueParamGroupUpdate(object : ParamGroup {
            override val name = "meta"
            override val parent: ParamGroup? = null
            override val params = emptyList<ParamField<*>>()
        })
        runUntil { work().size > 1 && work().all { it.state.isFinished } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state }.distinct())
        // The server's answer (its held params merged with the sent ones) is what the worker stores.
        val cached = File(app.cacheDir, "params.cache").readText()
        assertTrue(cached, cached.contains("\"model\":\"${Build.MODEL}\""))
        assertTrue(cached, cached.contains("\"features\":[\"stories\",\"assistant\"]"))
    }

    @Test
    fun aPushTokenUpdateRegistersThisInstallationsTokenWithTheBackEnd() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        newSignedInUser()

        // The update that the main screen asks for: the worker takes the installation's messaging token and
        // registers it with the back end, which stores it before it answers.
        ParamUpdateScheduler(app).enqueuePushTokenUpdate()
        val work = { WorkManager.getInstance(app).getWorkInfosByTag(UpdateParamsWorker::class.java.name).get() }
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })
    }
}
