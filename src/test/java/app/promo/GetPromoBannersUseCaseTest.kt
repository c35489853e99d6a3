/*
 * Checks that the promo use case serves the banners stored in the file cache filtered by slot,
 * including a slot the scheme does not know, and that a repository refresh empties what it serves.
 * The module's providers build the cache, scheduler and repository as the app's DI does, and the
 * repository and the test share one cache, so writing to the cache sets what the use case reads.
 */
package app.promo

import app.di2.BannerModule
import app.paywall2.InvalidSchemeSlot
import app.paywall2.PaywallPlacement
import app.promo.model.PromoBanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GetPromoBannersUseCaseTest {

    @Test
    fun cachedBannersAreServedPerSlotUntilRefreshed() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val module = BannerModule()
        val fileCache = module.provideBannerFileCache(application)
        val repository = module.provideBannerSyncRepository(module.providePromoWorkScheduler(application), fileCache)
        val useCase = GetPromoBannersUseCase(repository)
        val native = PromoBanner("spring", PaywallPlacement.H, 2, "https://img/1", "app://sale", mapOf("campaign" to "spring"),
            PromoBanner.NativeData("Title", "Subtitle", "Go"), premium = true)
        val simple = PromoBanner("rate", PaywallPlacement.A, 1, "https://img/2", "app://rate", emptyMap<String, Any>(), null, premium = false)
        // The copy keeps every other field of the simple banner; only the name and the slot "Z"
        // differ, so the lookup by that slot matches only this banner.
        val unknownSlot = simple.copy(name = "old", slot = InvalidSchemeSlot("Z"))
        // What the promo sync stores after fetching from the server
        fileCache.write(listOf(native, simple, unknownSlot))

        assertEquals(listOf(native), useCase.execute(PaywallPlacement.H))
        assertEquals(listOf(simple), useCase.execute(PaywallPlacement.A))
        assertEquals(listOf(unknownSlot), useCase.execute(InvalidSchemeSlot("Z")))
        // A slot with no stored banner yields an empty list, not an error.
        assertEquals(emptyList<PromoBanner>(), useCase.execute(PaywallPlacement.C))

        // After the refresh the banners written earlier are no longer served for their slot.
        repository.refreshBanners()
        assertEquals(emptyList<PromoBanner>(), useCase.execute(PaywallPlacement.H))
    }
}
