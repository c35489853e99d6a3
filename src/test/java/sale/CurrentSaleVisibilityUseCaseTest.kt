/*
 * Checks which premium sale CurrentSaleVisibilityUseCase reports for a profile onboarded a given
 * number of days ago. The use case is wired from real use cases over one SharedPreferences storage
 * and one ProfileStore. Each test sets the current profile and any trial-cancel time through that
 * storage, then asks for the sale at the fixed instant now, so every day count is measured from
 * the same moment. A null result is expected where no sale should show.
 */
package sale

import anniversary.GetAnniversarySaleUseCase
import anniversary.GetNextAnniversarySaleUseCase
import app.common.StoryId
import app.dradario.Benefit
import app.dradario.UserProfile
import app.offer.GetEvbeLiaUseCase
import app.offer.GetTrialCancelledOfferUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.sale.PremiumSaleType
import brinenor.BrineNorOfferProvider
import brinenor.NextBrineNorUseCase
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.profile.ProfileStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import sales.ActiveSaleFinder
import session.usecase.SessionFetchAction
import session.usecase.SessionRefreshAction
import session2.SessionHolder
import session3.IsRenewSaleShownUseCase
import zennonix.GetTrialCancelledAtUseCase
import zennonix.SetTrialCancelledAtUseCase
import zennonix.TrialCancelledSaleUseCase
import zennonix.TrialCancelledWindowUseCase

@RunWith(RobolectricTestRunner::class)
class CurrentSaleVisibilityUseCaseTest {

    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
    private val profiles = ProfileStore(storage)
    /**
     * Taken once per test instance, so the onboarding time, the trial-cancel time and the query
     * all use one instant.
     */
    private val now = LocalDateTime.now()

    // Wired as the sale module and the router module wire it, with a session started.
    private val visibility: CurrentSaleVisibilityUseCase = run {
        // The session refresh runs before anything reads the session; getOrThrow makes a failed
        // refresh fail the test while it is being built.
        val sessions = SessionHolder().also { SessionRefreshAction(it).executeCatching(Unit).getOrThrow() }
        val getSession = SessionFetchAction(sessions)
        val getUser = GetUserUseCase(profiles)
        val daysSince = GetDaysSinceProfileUseCase(getUser)
        // One trialSale instance feeds both the cancelled-trial offer and ActiveSaleUseCase.
        val trialSale = TrialCancelledSaleUseCase(
            TrialCancelledWindowUseCase(getUser, GetTrialCancelledAtUseCase(storage), SetTrialCancelledAtUseCase(storage)))
        // The same ActiveSaleFinder is given to GetEvbeLiaUseCase and to ActiveSaleUseCase.
        val holiday = ActiveSaleFinder()
        CurrentSaleVisibilityUseCase(getUser, ActiveSaleUseCase(
            GetEvbeLiaUseCase(holiday, GetTrialCancelledOfferUseCase(trialSale), daysSince),
            IsRenewSaleShownUseCase(storage, getSession),
            holiday,
            BrineNorOfferProvider(NextBrineNorUseCase(storage, getUser)),
            GetAnniversarySaleUseCase(storage, getSession, GetNextAnniversarySaleUseCase(daysSince)),
            trialSale,
        ))
    }

    /**
     * Replaces the current profile with one that has a new id and was onboarded the given number
     * of days before now; paid adds the app subscription.
     */
    private fun onboardedDaysAgo(days: Long, paid: Boolean = false) = profiles.setCurrent(UserProfile(StoryId.newId()).apply {
        timestamp = now.minusDays(days)
        if (paid) subscriptions = listOf(Benefit.app)
    })

    @Test
    fun cancelledTrialSaleShowsToTheUnpaidAndNotToThePaid() {
        onboardedDaysAgo(2)
        // The trial is cancelled one day before now, which is one day after onboarding.
        SetTrialCancelledAtUseCase(storage).executeCatching(SetTrialCancelledAtUseCase.Action.Sync(now.minusDays(1)))
        assertEquals(PremiumSaleType.Trial, visibility.executeRaw(now))

        // A new paid profile replaces the unpaid one, and the trial cancellation is stored again
        // for it.
        onboardedDaysAgo(2, paid = true)
        SetTrialCancelledAtUseCase(storage).executeCatching(SetTrialCancelledAtUseCase.Action.Sync(now.minusDays(1)))
        assertNull(visibility.executeRaw(now))
    }

    @Test
    fun personalSaleOpensOnTheFifthDayAfterOnboarding() {
        onboardedDaysAgo(4)
        // Four days after onboarding, no sale is reported.
        assertNull(visibility.executeRaw(now))
        onboardedDaysAgo(6)
        // Six days after onboarding the personal sale shows; the day in between is not checked
        // here.
        assertEquals(PremiumSaleType.Personal, visibility.executeRaw(now))
    }
}
