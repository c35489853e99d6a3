/*
 * Builds the JWT client stack by hand over a local HTTP server: a token store, a credential store,
 * a token service, an interceptor and an authenticator. The server logs every request, and the
 * test asserts the exact sequence of calls. The first call runs with no token, so the client logs
 * in on the 401 and retries. Then the server moves to a new access token and always rejects
 * refresh, which makes the client fall back to logging in with the stored credential.
 */
package app.auth

import app.auth.jwt.JwtAuthenticator
import app.auth.jwt.JwtInterceptor
import app.auth.jwt.JwtToken
import app.auth.jwt.TokenService
import app.auth.jwt.TokenStore
import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore
import app.common.KeyValueStore
import app.data.api.ApiService
import app.data.api.BasicApiService
import app.di2.NetworkModule
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class JwtTokenRefresherTest {

    // The backend: login and refresh answer tokens; the story call wants the current access token.
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Changing this value mid-test makes the server reject the old access token and hand out the
     * new one at the next login.
     */
    private var validAccess = "access-1"
    /**
     * Port 0 picks a free port. Each request is logged as "path header body", so an empty body
     * leaves a trailing space.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val auth = ex.requestHeaders.getFirst("Authorization")
            calls.add("${ex.requestURI.path} $auth $body")
            // Refresh always answers 401, so a renewal can only succeed through the login path.
            // Every other path succeeds only with the current access token.
            val (code, reply) = when (ex.requestURI.path) {
                "/auth/1.0/auth/anonymous" -> 200 to """{"access_token":"$validAccess","refresh_token":"refresh-1"}"""
                "/auth/1.0/refresh" -> 401 to ""
                else -> (if (auth == "Bearer $validAccess") 200 else 401) to ""
            }
            val bytes = reply.toByteArray()
            // With HttpServer, a length of -1 means no body, while 0 would start a chunked
            // response.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
            ex.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    /**
     * The login client is a plain OkHttpClient with no interceptor, so login and refresh requests
     * carry no Authorization header, as the logged "null" shows.
     */
    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(url).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Test
    fun authCallLogsInWithStoredCredentialThenFallsBackToLoginWhenRefreshIsRejected() {
        val module = NetworkModule()
        val storage: KeyValueStore = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
        // The module's provide-methods are package-private; call them as Dagger would.
        fun provide(name: String, vararg args: Pair<Class<*>, Any>) = NetworkModule::class.java
            .getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
            .invoke(module, *args.map { it.second }.toTypedArray())
        val tokenStore = provide("provideTokenStorage", KeyValueStore::class.java to storage) as TokenStore
        // The credential store is loaded by class name and built reflectively over the same
        // storage and token store. It then gives the token service the credential saved on the
        // next line.
        val credentials = Class.forName("app.auth.CredentialStore")
            .getDeclaredConstructor(KeyValueStore::class.java, TokenStore::class.java)
            .newInstance(storage, tokenStore) as AuthCredentialStore
        credentials.saveCredential(AuthCredential("uuid-1", "pass-1", "device-1", "app-1"))
        val basicApi = retrofit(OkHttpClient()).create(BasicApiService::class.java)
        val tokenService = provide("provideSessionManager", TokenStore::class.java to tokenStore,
            BasicApiService::class.java to basicApi, AuthCredentialStore::class.java to credentials) as TokenService
        // The interceptor adds the bearer header to each request, and the authenticator runs on a
        // 401 to renew the token and retry.
        val client = OkHttpClient.Builder().addInterceptor(JwtInterceptor(tokenService))
            .authenticator(JwtAuthenticator(tokenService)).build()
        val api = retrofit(client).create(ApiService::class.java)

        // No token yet: a placeholder header, a 401, a login, then a retry with the new token.
        assertEquals(200, api.markStoryRead("s1").execute().code())
        assertEquals(JwtToken("access-1", "refresh-1"), tokenStore.get())
        // With no token stored, the header carries "Bearer {}" and the story request has an empty
        // body.
        assertEquals("/stories/1.0/stories/s1/read Bearer {} ", calls[0])
        assert(calls[1].startsWith("/auth/1.0/auth/anonymous null ")) { calls[1] }
        // The login body must carry the saved uuid, password and device id. The app id is not
        // checked.
        assert(calls[1].contains("\"uuid-1\"") && calls[1].contains("\"pass-1\"") && calls[1].contains("\"device-1\""))
        assertEquals("/stories/1.0/stories/s1/read Bearer access-1 ", calls[2])

        // Token expires on the server; the refresh is rejected, so the stored credential logs in again.
        validAccess = "access-2"
        calls.clear()
        assertEquals(200, api.markStoryRead("s2").execute().code())
        // substringBeforeLast(" ") drops the logged body, so only the path and header of each call
        // are compared.
        assertEquals(
            listOf("/stories/1.0/stories/s2/read Bearer access-1", "/auth/1.0/refresh null", "/auth/1.0/auth/anonymous null",
                "/stories/1.0/stories/s2/read Bearer access-2"),
            calls.map { it.substringBeforeLast(" ") }
        )
        // The refresh token stays "refresh-1" because the login answer always returns that value.
        assertEquals(JwtToken("access-2", "refresh-1"), tokenStore.get())
    }
}
