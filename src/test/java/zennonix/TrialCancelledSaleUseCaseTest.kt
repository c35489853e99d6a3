/*
 * Checks the sale offered after a cancelled trial, run against Robolectric's SharedPreferences
 * storage. Each test stores a profile with its onboarding time, stores a cancellation time through
 * the setter, then asks the sale use case for the sale at a given moment. The window use case
 * reads both values and holds the setter, and the tests show that the stored cancellation is gone
 * once the sale ends or a paid plan is held.
 */
package zennonix

import app.common.StoryId
import app.dradario.Benefit
import app.dradario.UserProfile
import app.profile.interactor.GetUserUseCase
import app.sale.FiveDaySale
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.profile.ProfileStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class TrialCancelledSaleUseCaseTest {

    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
    private val profiles = ProfileStore(storage)
    private val setCancelledAt = SetTrialCancelledAtUseCase(storage)
    private val getCancelledAt = GetTrialCancelledAtUseCase(storage)
    // Chained as the sale module chains it: get/set-at -> window -> sale.
    private val sale = TrialCancelledSaleUseCase(TrialCancelledWindowUseCase(GetUserUseCase(profiles), getCancelledAt, setCancelledAt))

    /**
     * Replaces the current profile; calling it again, as the second test does, resets the premium
     * state.
     */
    private fun onboardedAt(at: LocalDateTime, premium: Boolean = false) =
        profiles.setCurrent(UserProfile(StoryId.newId()).apply {
            timestamp = at
            if (premium) subscriptions = listOf(Benefit.app)
        })

    private fun cancelTrialAt(at: LocalDateTime) = setCancelledAt.executeCatching(SetTrialCancelledAtUseCase.Action.Sync(at)).getOrThrow()

    @Test
    fun trialCancelledInTheFirstFiveDaysOpensAFifteenDaySale() {
        onboardedAt(LocalDateTime.of(2024, 3, 1, 23, 0))
        cancelTrialAt(LocalDateTime.of(2024, 3, 5, 20, 0))
        // The sale runs 15 calendar days: from 5 March through the end of 19 March.
        val expected = FiveDaySale.FirstFiveDays(
            LocalDateTime.of(2024, 3, 5, 0, 0), LocalDate.of(2024, 3, 19).atTime(LocalTime.MAX),
            listOf(LocalDate.of(2024, 3, 11), LocalDate.of(2024, 3, 17)),
        )
        assertEquals(expected, sale.executeOrDefault(LocalDateTime.of(2024, 3, 5, 0, 0), null))
        // The last minute of 19 March still returns the same sale that the first moment did.
        assertEquals(expected, sale.executeOrDefault(LocalDateTime.of(2024, 3, 19, 23, 59), null))

        // Once over, the sale is gone and the stored cancellation with it.
        assertNull(sale.executeOrDefault(LocalDateTime.of(2024, 3, 20, 0, 0), null))
        assertNull(getCancelledAt.executeOrDefault(null, null))
    }

    @Test
    fun lateCancellationOrAPaidPlanGivesNoSale() {
        onboardedAt(LocalDateTime.of(2024, 3, 1, 23, 0))
        // Only about four days after onboarding, but 6 March is the sixth calendar day counted
        // from 1 March, so no sale.
        cancelTrialAt(LocalDateTime.of(2024, 3, 6, 0, 0))
        assertNull(sale.executeOrDefault(LocalDateTime.of(2024, 3, 7, 0, 0), null))

        // A held benefit gives no sale even for a cancellation on day two, and the stored date is
        // cleared.
        onboardedAt(LocalDateTime.of(2024, 3, 1, 23, 0), premium = true)
        cancelTrialAt(LocalDateTime.of(2024, 3, 2, 0, 0))
        assertNull(sale.executeOrDefault(LocalDateTime.of(2024, 3, 3, 0, 0), null))
        assertNull(getCancelledAt.executeOrDefault(null, null))
    }
}
