/*
 * Checks the "app" params group that UpdateAppParamsUseCase saves. The session and the store are
 * stood in for by fakes built with java.lang.reflect.Proxy, and every group passed to addGroup is
 * recorded. update runs the use case once and returns the last recorded group's params as a
 * name-to-value map. The test calls it twice on the same instance, first with a session start time
 * and then with zero.
 */
package country.params

import analytics.params.SaveParamsAction
import app.params.ParamGroup
import app.params.ParamGroupStore
import app.session3.SdkSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class UpdateAppParamsUseCaseTest {

    /**
     * Shared by all fakes, so it collects the group from whichever faked interface receives
     * addGroup.
     */
    private val groups = mutableListOf<ParamGroup>()
    private var sessionStart = 0L

    // The params back end and the installation SDK are outside services.
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name == "addGroup") groups += args[0] as ParamGroup
            // Each call returns the answer for its method name; the answer must fit the method's
            // return type, since a proxy cannot return null for a primitive return type.
            answer(m.name)
        } as T

    private fun update(): Map<String, Any?> {
        // check fails the test if the use case asks the session for anything but its elapsed time.
        val session = fake<SdkSession> { check(it == "getElapsedTime"); sessionStart }
        UpdateAppParamsUseCase(session, SaveParamsAction(fake<ParamGroupStore> { null }))
            .execute(UpdateAppParamsUseCase.Params("7.41.0", "com.example.app"))
        return groups.last().params.associate { it.name to it.value }
    }

    @Test
    fun installInfoComesFromSessionStartOrNow() {
        // The expected date and hour are worked out in the system zone from the same instant, so
        // the test holds in any zone.
        sessionStart = 1_700_000_000_000L
        val start = LocalDateTime.ofInstant(Instant.ofEpochMilli(sessionStart), ZoneId.systemDefault())
        assertEquals(
            mapOf("install_date" to start.toLocalDate().toString(), "install_hour" to start.hour,
                "version" to "7.41.0", "package" to "com.example.app"),
            update(),
        )
        assertEquals("app", groups.last().name)
        // No session start yet: today's date is sent.
        sessionStart = 0L
        // With a start of zero, the install date falls back to today's date.
        assertEquals(LocalDateTime.now().toLocalDate().toString(), update()["install_date"])
    }
}
