/*
 * Drives the profile screen through a Moxy ProfileView. On first attach it tracks a show event,
 * shows the profile header, loads the average cycle and period lengths, subscribes to prediction
 * updates, and shows the milestones and the Partner Mode badge. The cycle statistics are read on
 * Dispatchers.Default and pushed to the view on Main, and each Cycle prediction update reads them
 * again. The only long-lived state is the prediction subscription, held in predictionsJob and
 * cancelled on destroy. The public methods are click and refresh handlers that track analytics and
 * pick a view command from the premium status or the partner connection state.
 */
package com.gartavio.womancalendar.settings.stats.mvp

import analytics.AnalyticsEvent
import app.cycle4.GetAvgCycleAndPeriodLengthUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import milestone.MilestonesUseCase
import moxy.MvpPresenter
import moxy.presenterScope
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.IsPartnerModeRemoteEnabledUseCase
import domain.partner.interactor.MarkPartnerOpenedFromSettingsUseCase
import domain.partner.interactor.ShouldShowPartnerModeUseCase
import partner.PartnerCodeSource
import app.partner2.PartnerConnectionState
import app.analytics4.DownloadPdfEvent
import app.prediction.PredictionFlowUseCase as SubscribeToUpdatePredictionUseCase
import cycle.model.CycleType as PredictionUpdateType
import onboarding7.Profile
import app.analytics.profile.ProfileEditingOpenEvent
import app.analytics.profile.ProfileShowEvent
import app.profile.view.ProfileView
import app.analytics.events.AnalyticsSource as CycleScreen
import app.analytics3.SettingsOpenEvent
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase

class ProfileCycleStatPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getAvgCycleAndPeriodLengthUseCase: GetAvgCycleAndPeriodLengthUseCase,
    private val subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
    private val getMilestoneProgressUseCase: MilestonesUseCase,
    private val isPartnerModeAvailableUseCase: IsPartnerModeRemoteEnabledUseCase,
    private val isPartnerModeBadgeVisibleUseCase: ShouldShowPartnerModeUseCase,
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val markPartnerModeOpenedUseCase: MarkPartnerOpenedFromSettingsUseCase,
) : MvpPresenter<ProfileView>() {

    /**
     * Holds the running prediction subscription so it can be replaced when subscribing again and
     * cancelled in onDestroy.
     */
    private var predictionsJob: Job? = null

    /**
     * Throws a RuntimeException when no profile is returned, and no caller catches it, so every
     * handler that reads the profile fails with it.
     */
    private fun getProfile(): Profile =
        getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")

    private fun subscribeToUpdatePredictions() {
        // Cancelling first keeps at most one collection active if this is called again.
        predictionsJob?.cancel()
        predictionsJob = subscribeToUpdatePredictionUseCase.executeFlow(Unit)
            .onEach { type: PredictionUpdateType? ->
                handlePredictionUpdate(
                    type
                )
            }
            .catch { emitAll(emptyFlow<PredictionUpdateType>()) }
            .launchIn(presenterScope)
    }

    private fun trackEvent(event: AnalyticsEvent) {
        trackEventUseCase.trackWithDefault(event, null)
    }

    private fun updateCycleStatistics(silent: Boolean) {
        // The lengths are read on Dispatchers.Default, and the view calls below switch back to
        // Main.
        presenterScope.launch(Dispatchers.Default) {
            try {
                val meta =
                    getAvgCycleAndPeriodLengthUseCase.executeOrDefault(true, Pair(0, 0))
                withContext(Dispatchers.Main) {
                    viewState.showCycleStats(meta.first, meta.second)
                    // This is true only when both lengths are zero: the (0, 0) default gives
                    // setVisible(true), while (28, 5) gives false.
                    viewState.setVisible(meta.first == 0 && meta.second == 0)
                    // The initial load passes silent = true, while prediction updates pass false
                    // and so also call showLoading.
                    if (!silent) {
                        viewState.showLoading()
                    }
                }
            } catch (e: Exception) {
                // On failure no stats are shown and setVisible(true) is called, the same as in the
                // all-zero case.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    viewState.setVisible(true)
                }
            }
        }
    }

    private fun updatePartnerModeState() {
        // Both flags fall back to false, the default value passed to execute.
        val isAvailable = isPartnerModeAvailableUseCase.execute(Unit, false)
        val isVisible = isPartnerModeBadgeVisibleUseCase.execute(Unit, false)

        viewState.setBadgeVisibility(isAvailable, isVisible)
    }

    private fun handlePredictionUpdate(updatePredictionType: PredictionUpdateType?) {
        // Only Cycle updates refresh the stats, and null or any other type is ignored.
        if (updatePredictionType is PredictionUpdateType.Cycle) {
            updateCycleStatistics(false)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEvent(ProfileShowEvent())
        val profile = getProfile()
        viewState.showProfile(profile.name, profile.avatarType, profile.isPremium)
        updateCycleStatistics(true)
        subscribeToUpdatePredictions()

        /* milestones */
        viewState.showMilestones(getMilestoneProgressUseCase.execute(Unit, listOf()))

        // Update Partner Mode state
        updatePartnerModeState()
    }

    public override fun onDestroy() {
        if (predictionsJob != null) {
            requireNotNull(predictionsJob).cancel()
        }
        super.onDestroy()
    }

    fun showSource(source: CycleScreen) {
        viewState.openPremiumSource(source)
    }

    fun onExportPdfClicked() {
        trackEventUseCase.trackWithDefault(DownloadPdfEvent("Profile"), null)
        // Premium users get hideContent, and everyone else sees the paywall tagged "PDF Profile".
        if (getProfile().isPremium) {
            viewState.hideContent()
        } else {
            viewState.showPayWall("PDF Profile")
        }
    }

    fun onInfoClicked() {
        trackEvent(ProfileEditingOpenEvent())
        viewState.close()
    }

    fun onPartnerModeClicked() {
        // The open is recorded before the state lookup, whichever branch follows.
        markPartnerModeOpenedUseCase.execute(PartnerCodeSource.SETTINGS, Unit)
        // If no state is available, the Disconnected default applies and leads to the premium
        // offer.
        when (getPartnerStateUseCase.execute(
            Unit,
            PartnerConnectionState.Disconnected
        )) {
            is PartnerConnectionState.Connected -> viewState.showHint()
            is PartnerConnectionState.Pending -> viewState.showCongrats()
            is PartnerConnectionState.Disconnected -> viewState.showPremiumOffer()
        }
    }

    fun onProfileShown() {
        if (getProfile().isPremium) {
            viewState.hideContent()
        }
    }

    fun updateProfileHeader() {
        val profile = getProfile()
        viewState.showProfile(profile.name, profile.avatarType, profile.isPremium)
    }

    fun refreshPartnerModeState() {
        updatePartnerModeState()
    }

    fun onPinClicked() {
        trackEvent(SettingsOpenEvent())
        viewState.hideProgress()
    }
}
