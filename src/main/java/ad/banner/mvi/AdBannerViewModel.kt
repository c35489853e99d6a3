/*
 * Drives an ad banner through the Orbit MVI container, holding AdContainerState and emitting
 * DialogAction side effects to the host. When the container is created, it watches the ads
 * service's init state and only then allows the banner to load. If initialization fails or the
 * state stream throws, the banner is closed. Banner callbacks for loaded, clicked, failed and
 * hide-requested report analytics, update use-case records and end in a close side effect.
 */
package ad.banner.mvi

import androidx.lifecycle.ViewModel

import ads.AdInitializer
import ads.InitState

import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import app.ads.BannerPaddingsProvider
import app.ads.RecordAdClickUseCase
import app.ads.ShouldShowAdUseCase

import app.content2.TrackEventUseCase

import promo3.PromoActionEvent as AdClickEvent
import promo3.PromoClosedEvent as AdHideEvent
import promo3.PromoBannerShownEvent as AdShowEvent

import kotlinx.coroutines.Job

import app.analytics.AdRevenueEvent

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

internal class AdBannerViewModel(
    private val adType: String,
    private val adsService: AdInitializer,
    private val canShowAdUseCase: ShouldShowAdUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val markAdShownUseCase: MarkAdShownUseCase,
    private val markAdHiddenUseCase: MarkAdHiddenUseCase,
    private val getAdPaddingUseCase: BannerPaddingsProvider,
    private val markAdClickedUseCase: RecordAdClickUseCase,
) : ViewModel(), ContainerHost<AdContainerState, DialogAction> {

    /**
     * Holds the job from the service check; any previous one is cancelled before a new check and
     * again when the view model is cleared.
     */
    private var currentJob: Job? = null
    private var loadedAdId: String? = null

    override val container: Container<AdContainerState, DialogAction> = container(
        initialState = AdContainerState(
            adType = adType,
            paddingDp = getAdPadding(),
        ),
        onCreate = { launchAdServiceCheck() },
    )

    /**
     * Evaluated once while building the initial state: the "Calendar" type gets no padding, and
     * every other type takes the padding provider's value.
     */
    private fun getAdPadding(): Int {
        return when (adType) {
            "Calendar" -> 0
            else -> getAdPaddingUseCase.executeNonNull(null, 0)
        }
    }

    // Waits for the ads service to initialize before the banner may be loaded.
    private fun launchAdServiceCheck() = intent {
        currentJob?.cancel()
        currentJob = coroutineScope {
            launch {
                // The Rx init-state stream is bridged to a Flow, and collectLatest drops the
                // handling of a state once a newer one arrives.
                adsService.initStateSubject
                    .asFlow()
                    .catch {
                        // A stream error is treated like a failed initialization, so the banner
                        // closes instead of waiting indefinitely.
                        it.printStackTrace()
                        postSideEffect(DialogAction.Close)
                    }
                    .collectLatest { newState ->
                        when (newState) {
                            // Only this state lets the UI start loading; other non-failure states
                            // are ignored and the banner keeps waiting.
                            InitState.INITIALIZED -> reduce { state.copy(shouldLoadAd = true) }
                            InitState.FAILED -> postSideEffect(DialogAction.Close)
                            else -> Unit
                        }
                    }
            }
        }
    }

    fun onAdLoaded(adId: String?) = intent {
        loadedAdId = adId
        trackEventUseCase.executeOrDefault(AdShowEvent(adType), null)
        markAdShownUseCase.invokeOrDefault(adType, null)
        reduce { state.copy(isLoading = false) }
    }

    /**
     * Not an intent, so the revenue event is tracked right away on the caller's thread, with the
     * micro-unit value passed through unchanged.
     */
    fun trackAdRevenue(valueInMicros: Long, currencyCode: String, adSourceName: String?) {
        trackEventUseCase.executeOrDefault(
            AdRevenueEvent(valueInMicros, currencyCode, adSourceName),
            null
        )
    }

    override fun onCleared() {
        currentJob?.cancel()
        super.onCleared()
    }

    fun onAdClicked() = intent {
        markAdClickedUseCase.invokeOrDefault(null, null)
        trackEventUseCase.executeOrDefault(AdClickEvent(adType), null)
        // After a click the type is checked again; if it may no longer be shown, the banner closes
        // with the grateful dialog.
        if (!canShowAdUseCase(ShouldShowAdUseCase.AdSpec.Any(adType), true)) {
            hideAd()
        }
    }

    /**
     * A load failure closes plainly, with no hide tracking and no grateful dialog.
     */
    fun onAdFailed() = intent {
        hideAd(true)
    }

    fun onAdHideRequested() = intent {
        markAdHiddenUseCase.invokeOrDefault(adType, null)
        trackEventUseCase.executeOrDefault(AdHideEvent(adType), null)
        hideAd()
    }

    /**
     * true posts Close and the default false posts CloseWithGratefulDialog; since this is itself
     * an intent, calling it from another intent starts a separate one.
     */
    private fun hideAd(isFailed: Boolean = false) = intent {
        if (isFailed) {
            postSideEffect(DialogAction.Close)
        } else {
            postSideEffect(DialogAction.CloseWithGratefulDialog)
        }
    }
}
