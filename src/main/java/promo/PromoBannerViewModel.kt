/*
 * Orbit MVI view model that shows one promo banner, reports shown and click analytics events, and
 * can swap in another banner of the same slot after a delay. Creating the container tracks the
 * initial banner. startAutoRotation then reads the change time, loads the rotation list once,
 * waits, moves the state to the next banner and tracks it. Intents and the background rotation
 * coroutine share the two lists.
 */
package promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ValueMap
import app.content2.TrackEventUseCase
import app.promo.GetPromoBannersUseCase
import app.promo.model.PromoBanner
import banner.check.BannerTimeChangeThreshold
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import promo3.PromoActionEvent
import promo3.PromoBannerShownEvent

class PromoBannerViewModel(
    private val promoBanner: PromoBanner,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPromoBannersUseCase: GetPromoBannersUseCase,
    private val getPromoBannersChangeTimeUseCase: BannerTimeChangeThreshold,
) : ViewModel(), ContainerHost<PromoBannerState, PromoBannerSideEffect> {

    /**
     * Filled at most once per successful fetch; an empty result lets a later rotation try the
     * fetch again.
     */
    private val additionalBanners = mutableListOf<PromoBanner>()
    private val shownBanners = mutableListOf<PromoBanner>()
    /**
     * Computed on first use and cached, including a failed lookup as null, so rotation then stays
     * off for this view model.
     */
    private val changeTimeSeconds by lazy(LazyThreadSafetyMode.NONE) { calculateChangeTime() }
    private var autoRotationJob: Job? = null

    override val container: Container<PromoBannerState, PromoBannerSideEffect> = container(
        initialState = PromoBannerState(promoBanner),
        onCreate = { trackBannerShown(promoBanner) }
    )

    private fun calculateChangeTime(): Int? =
        getPromoBannersChangeTimeUseCase.executeCatching(promoBanner.slot).getOrNull()

    private fun getChangeTime(): Int? = changeTimeSeconds

    private suspend fun fetchAdditionalBannersIfNeed(
        currentBanner: PromoBanner,
    ) {
        // Checks if banners were already taken.
        if (additionalBanners.isNotEmpty()) return

        val evveTo = getPromoBannersUseCase.executeForResult(currentBanner.slot).getOrNull().orEmpty()
        // Keeps banners without native data whose priority does not exceed the current one; with
        // the current banner at priority 3, a banner at 4 is dropped.
        additionalBanners += evveTo.filterIsInstance<PromoBanner>()
                .filter { !it.hasNativeData }
                .filter { it.priority <= currentBanner.priority }
    }

    private fun trackBannerShown(
        banner: PromoBanner,
    ) {
        // Equal banners are reported once, so rotating back to a banner already seen sends no
        // second event.
        if (shownBanners.contains(banner)) return

        PromoBannerShownEvent(
            type = banner.slot.name,
            extra = ValueMap(banner.analytics),
            premium = banner.premium
        ).also { trackEventUseCase.executeOrDefault(it, null) }

        shownBanners.add(banner)
    }

    fun onBannerClicked() = intent {
        val banner = state.banner
        PromoActionEvent(
            type = banner.slot.name,
            extra = ValueMap(banner.analytics),
            premium = banner.premium
        ).also { trackEventUseCase.executeOrDefault(it, null) }

        postSideEffect(PromoBannerSideEffect.OpenLink(banner.actionUri))
    }

    fun startAutoRotation() {
        performAutoBannerRotation()
    }

    private fun performAutoBannerRotation() = intent {
        val seconds = getChangeTime() ?: return@intent

        // Cancelling first leaves at most one pending rotation.
        autoRotationJob?.cancel()
        autoRotationJob = viewModelScope.launch(Dispatchers.Default) {
            val currentSlot = state.banner
            fetchAdditionalBannersIfNeed(currentSlot)
            val currentIndex = additionalBanners.indexOf(currentSlot)
            // Stops when the shown banner is not in the fetched list, for example when that list
            // is empty.
            if (currentIndex == -1) return@launch
            // Wraps around: with [A, B, C] and C shown, index 3 is missing, so A comes next.
            val nextBanner =
                additionalBanners.getOrNull(currentIndex + 1)
                    ?: additionalBanners.firstOrNull()
                    ?: return@launch
            delay(TimeUnit.SECONDS.toMillis(seconds.toLong()))
            // Only one switch happens per call; the next rotation needs another startAutoRotation.
            reduce { state.copy(banner = nextBanner) }
            trackBannerShown(nextBanner)
        }
    }
}
