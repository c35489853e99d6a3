/*
 * Loads the "popup-rate" script from the test backend through ScriptFlowUseCase and checks each
 * field of the popup built from it, then checks that an unknown script id gives a failed result.
 * The locale comes from the installation service under the en-rUS qualifier, so the expected texts
 * are English.
 */
package app.script.interactor

import app.di8.RepositoryModule
import assistant2.InstallationLocaleProvider
import backend.BackendServer
import backend.appApiService
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import install.InstallationServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import popup.PopupButtonInput
import popup.PopupTextItem

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ScriptFlowUseCaseTest {

    /**
     * Started as the instance is built, giving each test its own server.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        // Clearing the base URL property keeps a later test from reaching this stopped server.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun scriptedPopupComesFromTheBackEndInTheDeviceLanguage() = runBlocking {
        // Built as the app builds it: installation locales and the script repository over its API.
        val app = RuntimeEnvironment.getApplication()
        val installation = InstallationServiceImpl(SharedPreferencesStorage(app), app, 317)
        // The repository is built over the app's API service, so the popup comes through the real
        // request and mapping path.
        val flow = ScriptFlowUseCase(InstallationLocaleProvider(installation), RepositoryModule.createRepository(appApiService()))

        // getOrThrow rethrows a failed result, so a request or mapping error fails the test with
        // its cause.
        val popup = flow.executeForResult("popup-rate").getOrThrow()
        assertEquals("rate", popup.analyticsId)
        assertEquals("Enjoying the app?", popup.header.title)
        assertNull(popup.icon)
        assertEquals("app://close", popup.background.deeplink)
        assertEquals(listOf(PopupTextItem("Tell us how we are doing.")), popup.data)
        assertEquals(PopupButtonInput("Rate", "app://rate", "rate_button"), popup.input)

        // An unknown script fails rather than showing an empty popup.
        assertTrue(flow.executeForResult("popup-missing").isFailure)
    }
}
