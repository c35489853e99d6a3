/*
 * Keeps a view's banner slot in sync with the current banner. When the view first attaches and the
 * slot is enabled, it loads once and then reloads on every invalidation signal for the slot. Each
 * reload runs on the IO dispatcher after the previous reload finishes, stores the result and
 * records it through SetBannerToSlotUseCase. The view is touched only on the main thread, and only
 * when the result differs from the last one. Subclasses supply slot and slotName, which every
 * request uses.
 */
package syvavio.banners.scheme.slot.mvp

import banner.cache.BannerVisibility
import bannerscheme.SchemeBanner
import jalveren.Slot
import jalveren.SlotView
import bannerusecase.GetActualBannerUseCase
import bannerusecase.SetBannerToSlotUseCase
import bannerusecase.SubscribeToSlotInvalidateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope

abstract class AbstractSlotPresenter<V : SlotView>(
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase,
    private val setBannerToSlotUseCase: SetBannerToSlotUseCase
) : MvpPresenter<V>() {

    private var loadJob: Job? = null
    private var lastBanner: GetActualBannerUseCase.BannerResult? = null
    private var updateJob: Job? = null

    protected abstract val slotName: String
    protected abstract val slot: Slot

    protected fun loadBanner() {
        // Cancelling the earlier subscription keeps repeated calls from stacking invalidation
        // listeners.
        loadJob?.cancel()
        loadJob =
            subscribeToSlotInvalidateUseCase
                .execute(slot.id)
                .onEach {
                    updateBanner()
                }
                .catch {
                    // A failing invalidation stream is replaced with an empty one, which ends the
                    // subscription quietly, so later invalidations are no longer observed.
                    emitAll(emptyFlow())
                }
                .launchIn(presenterScope)

        // The first load runs right away instead of waiting for an invalidation.
        updateBanner()
    }

    private fun updateBanner() {
        val previousJob = updateJob
        updateJob = presenterScope.launch(Dispatchers.IO) {
            // Waits for the previous update so results are applied in the order requested.
            previousJob?.join()
            val request = GetActualBannerUseCase.Params(slot.id, slotName)
            // A failed load becomes null, which leads to hideBanner below.
            val loadedBanner = getActualBannerUseCase(request).getOrNull()
            val isBannerChanged = isBannerChanged(lastBanner, loadedBanner)
            onBannerLoaded(loadedBanner)

            if (isBannerChanged) {
                withContext(Dispatchers.Main) {
                    if (loadedBanner != null && loadedBanner!!.visibility == BannerVisibility.VISIBLE) {
                        viewState.showBanner(loadedBanner!!.banner)
                    } else {
                        viewState.hideBanner()
                    }
                }
            }
        }
    }

    private fun isBannerChanged(
        old: GetActualBannerUseCase.BannerResult?,
        actual: GetActualBannerUseCase.BannerResult?
    ): Boolean {
        // Null on either side counts as a change, so the first result and any failed load always
        // reach the view; otherwise equality and visibility are compared.
        return old == null || actual == null || old != actual || old!!.visibility != actual!!.visibility
    }

    private fun onBannerLoaded(banner: GetActualBannerUseCase.BannerResult?) {
        lastBanner = banner
        val actualBanner = banner ?: return
        val request = SetBannerToSlotUseCase.Params(slot.id, actualBanner.banner, slotName, actualBanner.visibility)

        setBannerToSlotUseCase(request)
    }

    fun onBannerClosed(schemeBanner: SchemeBanner, isClosedByUser: Boolean) {
        // Closing records the banner as INVISIBLE for the slot before hiding it.
        val request = SetBannerToSlotUseCase.Params(slot.id, schemeBanner, slotName, BannerVisibility.INVISIBLE)
        setBannerToSlotUseCase(request)
        viewState.hideBanner()

        if (isClosedByUser) {
            viewState.onBannerClosedByUser(schemeBanner)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (slot.isEnabled) {
            loadBanner()
        }
    }
}
