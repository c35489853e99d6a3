/*
 * Keeps one banner slot's view in step with the banner chosen for it. On first view attach, and
 * only for an enabled slot config, the presenter subscribes to the slot's invalidation flow and
 * also runs one update at once. Each update fetches the current banner on the IO dispatcher while
 * holding a mutex and passes any non-null result to SetBannerToSlotUseCase. Only when the result
 * differs from the last one does it switch to the main thread to show or hide the view. Subclasses
 * supply slotName and slotConfig and can react to loaded banners through onBannerLoaded.
 */
package syvavio.banners.slot.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import banner.cache.BannerVisibility
import bannerscheme.SchemeBanner
import usecase.GetActualBannerUseCase
import usecase.SetBannerToSlotUseCase
import usecase.SubscribeToSlotInvalidateUseCase
import slot.SlotConfig
import slot.SlotView

abstract class AbstractSlotPresenter<V : SlotView>(
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase,
    private val setBannerToSlotUseCase: SetBannerToSlotUseCase
) : MvpPresenter<V>() {

    private var bannerJob: Job? = null

    private var lastBanner: GetActualBannerUseCase.BannerResult? = null

    private val updateMutex = Mutex()

    private fun isBannerChanged(
        oldBanner: GetActualBannerUseCase.BannerResult?,
        newBanner: GetActualBannerUseCase.BannerResult?
    ): Boolean {
        // A null on either side counts as a change, so two failed fetches in a row still hide the
        // view a second time.
        if (oldBanner == null || newBanner == null) return true
        if (oldBanner != newBanner) return true
        if (oldBanner.visibility != newBanner.visibility) return true
        return false
    }

    private fun publishBanner(bannerResult: GetActualBannerUseCase.BannerResult?) {
        // lastBanner is overwritten even with null, so the next comparison against a null result
        // reports a change.
        lastBanner = bannerResult
        if (bannerResult == null) return
        setBannerToSlotUseCase(
            SetBannerToSlotUseCase.Params(
                slotId = slotConfig.slotId,
                banner = bannerResult.banner,
                slotName = slotName,
                visibility = bannerResult.visibility
            )
        )
    }

    private fun updateBanner() {
        // Each call launches its own coroutine, and rapid invalidations can start several of them.
        // The mutex runs them one at a time so reading and writing lastBanner never interleave.
        presenterScope.launch(Dispatchers.IO) { updateMutex.withLock {

            val newBanner = getActualBannerUseCase(
                GetActualBannerUseCase.Request(
                    slotId = slotConfig.slotId,
                    slotName = slotName
                )
            ).getOrNull()

            val changed = isBannerChanged(lastBanner, newBanner)

            publishBanner(newBanner)

            if (changed){
                // View state is updated on the main thread
                withContext(Dispatchers.Main) {
                    // A null result or any visibility other than VISIBLE hides the slot. For
                    // example, a result marked INVISIBLE calls hideBanner.
                    when (newBanner?.visibility) {
                        BannerVisibility.VISIBLE -> {
                            val banner = newBanner.banner
                            onBannerLoaded(banner)
                            viewState.showBanner(banner)
                        }
                        else -> {
                            viewState.hideBanner()
                        }
                    }
                }
            }
        } }
    }

    protected abstract val slotName: String

    protected abstract val slotConfig: SlotConfig

    protected fun loadBanner() {
        // Cancelling the previous job means a repeated call never leaves two invalidation
        // subscriptions running.
        bannerJob?.cancel()
        bannerJob = subscribeToSlotInvalidateUseCase(slotId = slotConfig.slotId)
            .onEach {
                updateBanner()
            }
            .catch {
                // Subscription errors are ignored
                emitAll(emptyFlow())
            }
            .launchIn(presenterScope)

        // Fetch immediately so the slot is filled without waiting for the first invalidation.
        updateBanner()
    }

    fun onBannerClosed(schemeBanner: SchemeBanner, isClosedByUser: Boolean) {
        setBannerToSlotUseCase(
            SetBannerToSlotUseCase.Params(
                slotId = slotConfig.slotId,
                banner = schemeBanner,
                slotName = slotName,
                visibility = BannerVisibility.INVISIBLE
            )
        )
        viewState.hideBanner()
        if (isClosedByUser) {
            viewState.showClosedBanner(schemeBanner)
        }
    }

    /**
     * Runs on the main thread just before showBanner, and only when a changed result is VISIBLE.
     */
    protected open fun onBannerLoaded(schemeBanner: SchemeBanner) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A disabled slot never subscribes or fetches, so its view keeps whatever state it starts
        // with.
        if (slotConfig.isEnabled) {
            loadBanner()
        }
    }
}
