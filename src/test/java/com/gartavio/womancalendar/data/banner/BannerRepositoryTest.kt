package com.gartavio.womancalendar.data.banner

import app.common.StoryId
import app.di2.BannerModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import backend.BackendServer
import backend.appApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class BannerRepositoryTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun promoBannersFollowTheDaysSinceRegistration() = runBlocking {
        val user = UserProfile(StoryId.newId())
        val holder = object : DradarioHolder {
            override fun getCurrent() = user
            override fun setCurrent(current: UserProfile?) {}
            override fun get() = user
        }
        // The banner source as the app's DI builds it, over the client its NetworkModule builds.
        val repository = BannerModule().provideBannerSource(appApiService(), GetDaysSinceProfileUseCase(GetUserUseCase(holder)))

        // Ten days in: every running promo, highest priority first; the native one keeps its texts.
        user.timestamp = LocalDateTime.now().minusDays(10)
        val banners = repository.fetchItems()
        assertEquals(listOf("water_tracker", "first_month_sale", "welcome"), banners.map { it.name })
        assertEquals("Drink enough water", banners[0].nativeData?.title)
        assertEquals(listOf("A", "C", "A"), banners.map { it.slot.name })
        assertEquals(listOf(false, true, false), banners.map { it.premium })

        // After the first month the sale has ended; with no registration date only the welcome is left.
        user.timestamp = LocalDateTime.now().minusDays(40)
        assertEquals(listOf("water_tracker", "welcome"), repository.fetchItems().map { it.name })
        user.timestamp = null
        assertEquals(listOf("welcome"), repository.fetchItems().map { it.name })
    }
}
