package app.auth

import app.auth.jwt.TokenStore
import app.common.KeyValueStore
import app.di2.AppComponent
import app.di2.NetworkModule
import backend.BackendServer
import backend.saveSignInCredential
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JwtAuthenticatorTest {

    /**
     * The server is started for each test instance and stopped after every test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anAuthCallWithAnExpiredTokenGetsANewOneAndGoesThrough() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val storage = SharedPreferencesStorage(app)
        saveSignInCredential(storage)
        val api = (app.dependencies as AppComponent).getApiService()
        val story = "4d733514-888b-57da-82cc-0536188606fc"
        // The first authorized call signs in with the stored credential.
        assertTrue(api.markStoryRead(story).execute().isSuccessful)
        // The token store is taken from the module's provider by reflection and wraps the same
        // SharedPreferences storage. That way it reads and overwrites the tokens the app's API
        // client uses.
        val tokens = NetworkModule::class.java.getDeclaredMethod("provideTokenStorage", KeyValueStore::class.java)
            .apply { isAccessible = true }.invoke(NetworkModule(), storage) as TokenStore
        val signedIn = tokens.get()!!

        // The back end no longer knows the access token: the 401 renews it and the call is retried.
        tokens.saveToken(signedIn.copy(accessToken = "expired"))
        assertTrue(api.markStoryRead(story).execute().isSuccessful)
        assertNotEquals("expired", tokens.get()!!.accessToken)
        // The refresh token also changes, which shows that a whole new token pair was stored and
        // the old one was not just read back.
        assertNotEquals(signedIn.refreshToken, tokens.get()!!.refreshToken)
    }
}
