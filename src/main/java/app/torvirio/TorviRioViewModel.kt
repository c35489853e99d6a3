/*
 * Drives a screen whose state holds a loading/content/error value and a title flag, and whose side
 * effects are paywall events. On container start it tracks an open-screen event, reads the title
 * flag, posts ShowPaywall when the profile's isPremium flag is false, and loads content through
 * fetchToken. Back and close both try to complete today's conception plan task before posting
 * Result. hasProfileFlag serves both the paywall check and task completion.
 */
package app.torvirio

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.experiments.TorviRioNewNameExperiment
import app.onboarding4.GetProfileUseCase
import app.torvirio.TorviRioState.LceState
import app.auth3.TokenFetcher as GetPregnancyPlanArticleUseCase
import analytics.events.TaskCompletedEvent
import dailytask.interactor.CompleteConceptionPlanTaskUseCase
import dailytasks.model.DailyTaskType
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.LocalDate
import torvirio.TorviRioOpenScreen

class TorviRioViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getTorviRioArticleUseCase: GetPregnancyPlanArticleUseCase,
    private val completeConceptionPlanTaskUseCase: CompleteConceptionPlanTaskUseCase,
    private val isTorviRioNewNameAvailableUseCase: TorviRioNewNameExperiment
) : ViewModel(),
    ContainerHost<TorviRioState, PaywallEvent> {

    override val container = container<TorviRioState, PaywallEvent>(TorviRioState()) {
        trackEventUseCase.trackWithDefault(TorviRioOpenScreen(), null)
        setTitle()
        showPayWallIfNeeded()

        loadArticle()
    }

    /**
     * Returns early when isPremium is false; otherwise it completes the task for today's date and
     * tracks TaskCompletedEvent only when the result holds true.
     */
    private suspend fun completeConceptionPlanTask() {
        val hasProfileFlag = hasProfileFlag()
        if (hasProfileFlag.not()) return

        val result = completeConceptionPlanTaskUseCase.execute(LocalDate.now())
        // a failed result counts as not completed
        if (result.getOrNull() == true) {
            trackEventUseCase.trackWithDefault(TaskCompletedEvent(DailyTaskType.PREGNANCY_PLAN.key), null)
        }
    }

    /**
     * Returns the profile's isPremium value; a null profile throws RuntimeException rather than
     * yielding false.
     */
    private fun hasProfileFlag(): Boolean {
        return getProfileUseCase.execute(null, null)
            ?.isPremium
            ?: throw RuntimeException("Cannot find profile")
    }

    private fun loadArticle() = intent {
        // Loading is set first, so a retry after Error shows the loading state again while
        // fetchToken runs.
        reduce { state.copy(lce = LceState.Loading) }

        try {
            val article = getTorviRioArticleUseCase.fetchToken()
            reduce { state.copy(lce = LceState.Content(article)) }
        } catch (e: Exception) {
            reduce { state.copy(lce = LceState.Error) }
        }
    }

    private fun setTitle() = intent {
        val isNewTitle = isTorviRioNewNameAvailableUseCase.execute(Unit, false)
        reduce { state.copy(isNewTitle = isNewTitle) }
    }

    private fun showPayWallIfNeeded() = intent {
        if (hasProfileFlag().not()) {
            postSideEffect(PaywallEvent.ShowPaywall)
        }
    }

    fun onBackRequested() = intent {
        // Completion runs before Result is posted, so any tracking happens before the result event
        // is sent.
        completeConceptionPlanTask()
        postSideEffect(PaywallEvent.Result)
    }

    fun onCloseRequested() = intent {
        completeConceptionPlanTask()
        postSideEffect(PaywallEvent.Result)
    }

    fun onRetryClick() = intent {
        loadArticle()
    }
}
