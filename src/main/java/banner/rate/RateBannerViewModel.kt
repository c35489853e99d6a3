/*
 * Runs a rate-the-app banner through an Orbit MVI container. On creation it finds today's cycle
 * day and tracks a banner-shown event with it. The like and dislike intents only record the answer
 * in RateBannerState. The rate, send-feedback and ignore intents store a restriction key and post
 * a RateBannerAction side effect: Close, LaunchPlayMarket or LaunchEmailClient. Every user intent
 * goes through trackEvent, so each one both logs analytics and adds a restriction action.
 */
package banner.rate

import androidx.lifecycle.ViewModel
import app.analytics.FeedbackEvent
import app.analytics.RateAppEvent
import app.analytics.RateBannerShownEvent
import app.analytics.RateDialogEvent
import app.analytics.AnalyticsEvent
import app.content2.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.feedback.FeedbackUtils.FeedbackType
import app.feedback.toFeedbackData
import app.profile.interactor.GetUserUseCase
import app.ralsanor.SetRateRestrictionsUseCase
import restriction.AddRestrictionActionUseCase
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.LocalDate

internal class RateBannerViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val setRateRestrictionsUseCase: SetRateRestrictionsUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : ViewModel(), ContainerHost<RateBannerState, RateBannerAction> {
    /**
     * Stays 0 until onCreate assigns it, and every event tracked below carries this value.
     */
    private var currentDayOfCycle: Int = 0

    override val container: Container<RateBannerState, RateBannerAction> = container(
        initialState = RateBannerState(),
        onCreate = {
            currentDayOfCycle = findCurrentDayOfCycle()
            trackEventUseCase.executeOrDefault(RateBannerShownEvent(currentDayOfCycle), null)
        }
    )

    // 1-based day of the current cycle, or 0 if it can't be found
    private suspend fun findCurrentDayOfCycle(): Int {
        val currentDate = LocalDate.now()
        // A null result and a thrown exception both give 0, so the banner still tracks events; for
        // example, a zero-based dayOfCycle of 4 yields 5.
        return try {
            findDayOfCycleUseCase.executeOrDefault(
                FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(
                    currentDate
                ), null)?.dayOfCycle?.plus(1) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * All six user intents use this, so each logs its event and then records a restriction action
     * with null arguments.
     */
    private fun trackEvent(analyticsEvent: AnalyticsEvent) {
        trackEventUseCase.executeOrDefault(analyticsEvent, null)
        addRestrictionActionUseCase.execute(null, null)
    }

    fun onLikeApp() = intent {
        trackEvent(RateAppEvent(true, currentDayOfCycle))
        // Only the state changes here; unlike the rate and feedback intents, no restriction key is
        // stored and no side effect is posted.
        reduce { state.copy(rateState = RateChoice.POSITIVE) }
    }

    fun onDislikeApp() = intent {
        trackEvent(RateAppEvent(false, currentDayOfCycle))
        reduce { state.copy(rateState = RateChoice.NEGATIVE) }
    }

    fun onIgnoreRate() = intent {
        trackEvent(RateDialogEvent(false, currentDayOfCycle))
        // This key is stored when the rate prompt is dismissed; onRateApp stores POSITIVE_RATE
        // instead, and the feedback intents store NEGATIVE_* keys.
        setRateRestrictionsUseCase.execute("POSITIVE_IGNORE_SESSION", null)
        postSideEffect(RateBannerAction.Close)
    }

    fun onRateApp() = intent {
        trackEvent(RateDialogEvent(true, currentDayOfCycle))
        setRateRestrictionsUseCase.execute("POSITIVE_RATE", null)
        postSideEffect(RateBannerAction.LaunchPlayMarket)
    }

    fun onSendFeedback() = intent {
        // A missing profile throws before anything is tracked or stored, so no event, restriction
        // or side effect follows.
        val profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")
        trackEvent(FeedbackEvent(true, currentDayOfCycle))
        setRateRestrictionsUseCase.execute("NEGATIVE_FEEDBACK", null)
        // The feedback data is built from the profile with FeedbackType.RATE and is carried inside
        // the side effect.
        postSideEffect(RateBannerAction.LaunchEmailClient(profile.toFeedbackData(FeedbackType.RATE)))
    }

    fun onIgnoreFeedback() = intent {
        trackEvent(FeedbackEvent(false, currentDayOfCycle))
        setRateRestrictionsUseCase.execute("NEGATIVE_IGNORE_SESSION", null)
        postSideEffect(RateBannerAction.Close)
    }
}
