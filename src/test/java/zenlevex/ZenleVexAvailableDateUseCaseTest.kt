package zenlevex

import app.cards.SaveTrialActivatedAtUseCase
import app.zenlevex.di2.ZenleVexModule
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ZenleVexAvailableDateUseCaseTest {

    @Test
    fun giftGuideOpensEightDaysAfterTheTrialWasActivated() = runBlocking {
        // Built as ZenleVexModule builds it for the countdown: store -> trial date -> available date.
        val store = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
        val module = ZenleVexModule()
        val availableDate = module.provideZenleVexAvailableDateUseCase(module.provideGetTrialActivatedDateUseCase(store))

        // No trial activated: no gift date.
        assertNull(availableDate.executeOrDefault(null, null))

        // The date the purchase flow stores is the one read back, eight days on.
        SaveTrialActivatedAtUseCase(store).executeForResult(LocalDateTime.of(2024, 2, 25, 14, 30)).getOrThrow()
        assertEquals(LocalDateTime.of(2024, 3, 4, 14, 30), availableDate.executeOrDefault(null, null))
    }
}
