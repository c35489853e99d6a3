package com.gartavio.womancalendar.data.profile

import android.os.Build
import app.common.StoryId
import app.dradario.PricingGroup
import backend.BackendServer
import backend.appApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Year

@RunWith(RobolectricTestRunner::class)
class PricingGroupProviderImplTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun thePriceGroupComesFromTheBackEndByAgeAndStaysWithTheUser() = runBlocking {
        // Built as the app's UseCaseModule.providePriceGroupService builds it.
        val provider = PricingGroupProviderImpl(appApiService(), "7.29.2", Build.BRAND, Build.MODEL, "com.example.app")
        val thisYear = Year.now().value

        // Under 25 the server answers code 1, from 25 on code 3.
        assertEquals(PricingGroup.POOR, provider.fetchPricingGroup(StoryId.newId(), thisYear - 20))
        val user = StoryId.newId()
        assertEquals(PricingGroup.RICH, provider.fetchPricingGroup(user, thisYear - 30))

        // A user keeps the group first given, even with another year of birth.
        assertEquals(PricingGroup.RICH, provider.fetchPricingGroup(user, thisYear - 20))
    }
}
