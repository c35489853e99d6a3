/*
 * Checks that the banner file cache provided by BannerModule keeps banners across separate cache
 * objects and is empty after clear. Each step asks a new module for a new cache, so writing and
 * reading happen on different objects. The two banners cover a native banner in a known placement,
 * and one whose slot is an InvalidSchemeSlot and which has no native data.
 */
package com.gartavio.womancalendar.data.banner

import app.di2.BannerModule
import app.paywall2.InvalidSchemeSlot
import app.paywall2.PaywallPlacement
import app.promo.model.PromoBanner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerFileCacheTest {

    @Test
    fun fetchedBannersSurviveInTheCacheFileUntilCleared() {
        val application = RuntimeEnvironment.getApplication()
        val banners = listOf(
            PromoBanner(
                "sale", PaywallPlacement.entries.first(), 2, "https://img/1.png", "app://paywall",
                mapOf("campaign" to "spring"), PromoBanner.NativeData("Title", null, "Buy"), premium = true
            ),
            PromoBanner("old", InvalidSchemeSlot("gone"), 1, "https://img/2.png", "app://story", emptyMap<String, Any>(), null, false)
        )

        BannerModule().provideBannerFileCache(application).write(banners)
        assertEquals(banners, BannerModule().provideBannerFileCache(application).read())

        val cache = BannerModule().provideBannerFileCache(application)
        // Clear is followed by a read on the same object, which must give an empty list rather
        // than null or an error.
        cache.clear()
        assertEquals(emptyList<PromoBanner>(), cache.read())
    }
}
