/*
 * Shows one banner slot on screen through an Orbit container. It loads the slot's current banner
 * when created and again each time the slot is invalidated. Its state is either Empty or Ready,
 * and it posts each slot state change to the screen as a side effect. updateBanner runs loads one
 * at a time under a mutex, saves the visibility of each non-null result for the session, and
 * changes the state only when a result differs from the previous one. The screen reports back
 * through setBannerVisibility and onBannerShown.
 */
package slotui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner3.BannerState
import slotstate.SlotState
import banner.cache.Banner
import banner.cache.BannerVisibility
import banner.cache.Labeled
import banner.cache.Slot
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetActualBannerUseCase.BannerResult
import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import contentslot.ContentSlotTriggerEvent
import cycle.usecase.CycleTypeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import session.usecase.SessionFetchAction

/**
 * schemeSlotContext is optional; when it is null, the trigger event is sent without a slot
 * context.
 */
class JalveRenViewModel(

    private val schemeSlot: Slot,
    private val schemeSlotContext: Labeled?,

    private val getSessionUseCase: SessionFetchAction,
    private val trackEventUseCase: CycleTypeUseCase,

    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val setBannerToSlotUseCase: SaveBannerVisibilityUseCase,
    private val subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase

) : ViewModel(), ContainerHost<JalveRenUiState, JalveRenEvent> {

    /**
     * onCreate starts loadBanner, so the slot loads without any call from the screen.
     */
    override val container: Container<JalveRenUiState, JalveRenEvent> = container(
        initialState = JalveRenUiState(),
        onCreate = {
            loadBanner()
        }
    )

    /**
     * The invalidation subscription. loadBanner cancels the previous one before starting another,
     * so only one runs at a time.
     */
    private var loadJob: Job? = null
    /**
     * The previous update's result, which the next update compares against to skip results that
     * have not changed.
     */
    private var lastBanner: BannerResult? = null

    /**
     * The initial load and invalidation reloads can overlap; this lock keeps each
     * read-compare-write of lastBanner in order.
     */
    private val updateMutex = Mutex()

    /**
     * The only unchanged case is two equal non-null results with the same visibility. If either
     * side is null it counts as a change, so null followed by null still posts Empty again.
     */
    private fun isBannerChangedFor(banner: BannerResult?, test: BannerResult?): Boolean {
        if (banner == null || test == null) {
            return true
        }
        if (banner != test) {
            return true
        }
        if (banner.visibility != test.visibility) {
            return true
        }
        return false
    }

    /**
     * Throws RuntimeException when the fetch fails or returns no session.
     */
    private fun getSessionIdValue() =
        getSessionUseCase.executeCatching(Unit).getOrNull()?.id?.toString() ?: throw RuntimeException("Invalid session")

    private fun loadBanner() {
        loadJob?.cancel()
        // Reload the banner whenever the slot is invalidated; errors end the subscription quietly.
        loadJob = subscribeToSlotInvalidateUseCase
            .executeFlow(schemeSlot)
            .onEach {
                updateBanner()
            }
            .catch { emitAll(emptyFlow()) }
            .launchIn(viewModelScope)
        // The first load runs at once instead of waiting for the first invalidation.
        updateBanner()
    }

    private fun sendBannerEvent(schemeBanner: Banner) {
        trackEventUseCase.executeCatching(
            ContentSlotTriggerEvent(
                schemeSlot = schemeSlot,
                schemeBanner = schemeBanner,
                slotContext = schemeSlotContext?.getSubtitle()
            )
        )
    }

    private fun setBannerToSlot(bannerResult: BannerResult?) {
        lastBanner = bannerResult
        // lastBanner is set even to null, so the next comparison counts as a change.
        bannerResult ?: return
        setBannerToSlotUseCase.executeCatching(
            SaveBannerVisibilityUseCase.Param(
                slot = schemeSlot,
                banner = bannerResult.banner,
                sessionId = getSessionIdValue(),
                bannerVisibility = bannerResult.visibility
            )
        )
    }

    private fun updateBanner() = intent { updateMutex.withLock {
        val banner = getActualBannerUseCase.executeForResult(
            GetActualBannerUseCase.Param(
                slot = schemeSlot,
                sessionId = getSessionIdValue(),
                slotContext = schemeSlotContext
            )
        ).getOrNull()
        // This must run before setBannerToSlot, which overwrites lastBanner.
        val isBannerChanged = isBannerChangedFor(lastBanner, banner)
        setBannerToSlot(banner)
        // An unchanged result has still had its visibility saved by the line above, but nothing is
        // reduced or posted.
        if (!isBannerChanged) return@intent
        withContext(Dispatchers.Main) {
            when {
                // A non-null result that is not VISIBLE is handled like no banner: the state
                // becomes Empty and the screen gets Emptied, which maps to Hidden.
                banner != null && banner.visibility == BannerVisibility.VISIBLE -> {
                    sendBannerEvent(banner.banner)
                    reduce {
                        state.copy(state = JalveRenState.Ready(banner.banner))
                    }
                    // Defined maps to SlotState.Visible.
                    postSideEffect(JalveRenEvent.Changed(SlotState.from(BannerState.Defined(banner.banner))))
                }
                else -> {
                    reduce {
                        state.copy(state = JalveRenState.Empty)
                    }
                    postSideEffect(JalveRenEvent.Changed(SlotState.from(BannerState.Emptied)))
                }
            }
        }
    } }

    /**
     * Saves the banner as INVISIBLE and empties the slot. closedByUser chooses ClosedByUser or
     * Emptied, and both map to Hidden. lastBanner is left as it was.
     */
    fun setBannerVisibility(schemeBanner: Banner, closedByUser: Boolean) = intent {
        setBannerToSlotUseCase.executeCatching(
            SaveBannerVisibilityUseCase.Param(
                slot = schemeSlot,
                banner = schemeBanner,
                sessionId = getSessionIdValue(),
                bannerVisibility = BannerVisibility.INVISIBLE
            )
        )
        reduce { state.copy(state = JalveRenState.Empty) }
        postSideEffect(
            JalveRenEvent.Changed(
                SlotState.from(when (closedByUser) {
                    true -> BannerState.ClosedByUser(schemeBanner)
                    false -> BannerState.Emptied
                })
            )
        )
    }

    /**
     * Shown maps to Visible; the state is left unchanged.
     */
    fun onBannerShown(schemeBanner: Banner) = intent {
        postSideEffect(JalveRenEvent.Changed(SlotState.from(BannerState.Shown(schemeBanner))))
    }
}
