/*
 * Calls resolveConfig on RemoteBriravikServiceImpl against a local back end for two locales and
 * checks the partners and fields it returns. After each test the server is stopped and the base
 * URL property is cleared.
 */
package vallera

import backend.BackendServer
import backend.appApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RemoteBriravikServiceImplTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun coregistrationPartnersAndTheirFieldsComeFromTheBackEndForTheLocale() = runBlocking {
        // Over the app's own client: its ApiService is the co-registration API.
        val service = RemoteBriravikServiceImpl(appApiService())

        // The US request names two fields and passes a user_age of 30; the answer lists two
        // partners, both skippable, and three fields in a fixed order.
        val english = service.resolveConfig(Locale.US, listOf("email", "phone"), mapOf("user_age" to 30))
        assertEquals(listOf("baby_shop", "freedom"), english.coregistrations.map { it.id })
        // A partner that is not hard may be skipped.
        assertEquals(listOf(true, true), english.coregistrations.map { it.canSkip })
        // The analytics map of the first partner carries its id under the key name.
        assertEquals(mapOf("name" to "baby_shop"), english.coregistrations[0].analytics)
        // Each field the partners ask for, its check pattern as description.
        assertEquals(listOf("email", "tel", "first_name"), english.fields.map { it.id })
        assertEquals("^[^@\\s]+@[^@\\s]+$", english.fields[0].description)

        // With no fields and no extra values, the RU locale yields one partner that can't be
        // skipped and a single field.
        val russian = service.resolveConfig(Locale("ru", "RU"), emptyList(), emptyMap())
        assertEquals(listOf("pharmacy" to false), russian.coregistrations.map { it.id to it.canSkip })
        assertEquals(listOf("tel"), russian.fields.map { it.id })
    }
}
