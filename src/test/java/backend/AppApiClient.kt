package backend

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.auth.jwt.TokenService
import app.auth.jwt.TokenStore
import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.data.api.BasicApiService
import app.di2.AppComponent
import app.di2.NetworkModule
import app.display.SdkSettings
import app.dradario.DradarioHolder
import app.installation.HoursSinceInstall
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.ConnectionPool
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

private val module = NetworkModule()

// The module's provide-methods are package-private; call them as Dagger's factories would.
private fun provide(name: String, vararg args: Pair<Class<*>, Any>) = NetworkModule::class.java
    .getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
    .invoke(module, *args.map { it.second }.toTypedArray())

private fun trackEventUseCase(): TrackEventUseCase {
    val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, m, _ ->
        when (m.name) { "getLastUpdated" -> 0L; else -> null }
    } as SdkSettings
    return TrackEventUseCase(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(sdk))
}

/** The app's token service, built by its NetworkModule, with a new credential to sign in with. */
fun signedInTokenService(): TokenService {
    val storage: KeyValueStore = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
    val tokenStore = provide("provideTokenStorage", KeyValueStore::class.java to storage) as TokenStore
    val credentials = Class.forName("app.auth.CredentialStore")
        .getDeclaredConstructor(KeyValueStore::class.java, TokenStore::class.java)
        .newInstance(storage, tokenStore) as AuthCredentialStore
    credentials.saveCredential(AuthCredential(UUID.randomUUID().toString(), "pass-1", "device-1", "app-1"))
    val basic = provide("provideBasicApiService", HttpLoggingInterceptor::class.java to provide("provideHttpLoggingInterceptor"),
        ConnectionPool::class.java to provide("provideConnectionPool"), TrackEventUseCase::class.java to trackEventUseCase())
    return provide("provideSessionManager", TokenStore::class.java to tokenStore,
        BasicApiService::class.java to basic, AuthCredentialStore::class.java to credentials) as TokenService
}

/** A user who has just been through onboarding and bought nothing, signed in as the launcher does it: her profiles. */
fun newSignedInUser(): DradarioHolder {
    val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
    profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
    signedInTokenService()
    return profiles
}

/** Saves the credential that the app's token service signs in with, where the launcher's anonymous sign-in keeps it. */
fun saveSignInCredential(storage: KeyValueStore) {
    val tokenStore = provide("provideTokenStorage", KeyValueStore::class.java to storage) as TokenStore
    val credentials = Class.forName("app.auth.CredentialStore")
        .getDeclaredConstructor(KeyValueStore::class.java, TokenStore::class.java)
        .newInstance(storage, tokenStore) as AuthCredentialStore
    credentials.saveCredential(AuthCredential(UUID.randomUUID().toString(), "pass-1", "device-1", "app-1"))
}

/** The app's client, built by its NetworkModule, signed in and asking the back end stand-in. */
fun appApiService(): ApiService = provide("provideApiService",
    HttpLoggingInterceptor::class.java to provide("provideHttpLoggingInterceptor"),
    ConnectionPool::class.java to provide("provideConnectionPool"),
    TokenService::class.java to signedInTokenService(), TrackEventUseCase::class.java to trackEventUseCase()) as ApiService
