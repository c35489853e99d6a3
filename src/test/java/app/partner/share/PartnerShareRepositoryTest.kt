/*
 * Calls PartnerShareRepository.registerData against an ApiService proxy that records each
 * coregister request, then checks how the single request splits the partners into the identity map
 * and the name list and fills the owner id and person fields.
 */
package app.partner.share

import app.common.StoryId
import app.data.api.ApiService
import app.share.ShareRequest
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartnerShareRepositoryTest {

    @Test
    fun onlyPartnersWithATokenGoIntoTheIdentityButAllAreNamed() {
        // The network is outside: this client only keeps what it is asked to send.
        val sent = mutableListOf<ShareRequest>()
        // Any method other than coregister throws, so the test also fails if registering calls
        // anything else on the API.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
            if (m.name == "coregister") { sent += args[0] as ShareRequest; Completable.complete() } else error("unexpected ${m.name}")
        } as ApiService
        val user = StoryId.newId()

        PartnerShareRepository(RuntimeEnvironment.getApplication(), api, "app-token", "7.1")
            .registerData(user, listOf("freedom", "baby_shop"), firstName = "Ann", email = "ann@example.com", age = "31")
            .blockingAwait()

        // single() fails unless exactly one request was sent.
        val request = sent.single()
        // The identity map holds only freedom, with the value asserted here.
        assertEquals(mapOf("freedom" to "wz62xm"), request.identity.partners)
        assertEquals(listOf("freedom", "baby_shop"), request.meta.partnerNames)
        assertEquals(user.toString(), request.app.ownerId)
        // Last name and phone were not passed, so they stay null; age is kept as the string it was
        // given.
        assertEquals(listOf("Ann", null, "ann@example.com", null, "31"),
            request.person.run { listOf(firstName, lastName, email, phone, age) })
    }
}
