package syvavio.params.impl

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di2.ParamsModule
import app.paramtree.ParamGroupImpl
import app.paramtree.ParamIntField
import app.paramtree.ParamStringField
import backend.BackendServer
import backend.appApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParamsServiceImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun paramsAndPushTokenGoToTheBackEndAndItsFeatureListIsCached() = runBlocking {
        // The toggle change is reported through WorkManager.
        WorkManager.initialize(context, Configuration.Builder().build())
        val service = ParamsModule().provideParamsService(context, appApiService()) as ParamsServiceImpl
        assertEquals(emptyList<String>(), service.getNames())

        // Sending a group brings back the user's whole params tree, with the seeded feature list.
        service.fetchGroup(ParamGroupImpl("profile", null, listOf(ParamStringField("goal", "track_cycle"))))
        assertEquals(listOf("stories", "assistant"), service.getNames())

        // The push token registers (the call needs the signed-in token, as the app sends it).
        service.updateToken("push-token-1")
    }

    @Test
    fun aWholeNumberParamReadsBackFromTheCacheAsAnInt() = runBlocking {
        WorkManager.initialize(context, Configuration.Builder().build())
        val service = ParamsModule().provideParamsService(context, appApiService()) as ParamsServiceImpl

        // The cached answer is read back by Gson, which gives its numbers as doubles.
        service.fetchGroup(ParamGroupImpl("profile", null, listOf(ParamIntField("birth_year", 1990))))
        assertEquals(ParamIntField("birth_year", 1990), service.getParamValue("product.profile.birth_year"))
    }
}
