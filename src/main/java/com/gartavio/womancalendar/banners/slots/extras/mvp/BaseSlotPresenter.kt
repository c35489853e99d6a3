package com.gartavio.womancalendar.banners.slots.extras.mvp

import ja.InAppBannerService
import ka.JalveRenProvider
import ka.JalveRenView
import moxy.MvpPresenter
import nv.g_2
import nv.i_2
import o8.Banner
import o8.BannerCloseReason
import o8.BannerSource
import o8.BannerVisibility
import pf.Optional

abstract class BaseSlotPresenter<T : JalveRenView>(
    private val inAppBannerService: InAppBannerService
) : MvpPresenter<T>(
) {
    private var currentBanner: Banner? = null
    private val disposables: qv.a_2 = qv.a_2()

    protected abstract val slot: JalveRenProvider

    abstract fun loadBannerForType(type: BannerCloseReason): i_2<Banner>

    private fun loadCachedBanner(jalveRen: BannerSource) = i_2.u {
        Optional(inAppBannerService.getBanner(jalveRen))
    }
        .m { !it.isEmpty() }
        .x { it.get() }

    /**
     * Expects closeReason to have a placement on jalveRen; last() throws NoSuchElementException
     * on an empty list. With several such placements, the last one's priority is used.
     */
    private fun getBannerPriority(jalveRen: BannerSource, closeReason: BannerCloseReason) =
        BannerCloseReason.values().filter { it == closeReason }
            .flatMap { it.placements }
            .filter { it.slot == jalveRen }
            .map { it.priority }
            .last()

    /**
     * One entry per placement on this slot, ordered by ascending priority. A type with two
     * placements here appears twice, and sortedBy is stable, so equal priorities keep enum order.
     */
    private fun getSortedTypes() = BannerCloseReason.values()
        .flatMap { type ->
            type.placements.map { it to type }
        }
        .filter { it.first.slot == slot.jalveRen }
        .sortedBy { it.first.priority }
        .map { it.second }

    private fun getNewBanner(): i_2<Banner> = g_2
        .O(getSortedTypes())
        .I { loadBannerForType(it) }
        .x()

    // Keeps the cached banner while the service allows it, otherwise looks for a different banner with a higher priority
    private fun chooseBetterBanner(banner: Banner, jalveRen: BannerSource) = i_2
        .u { inAppBannerService.isCachedBannerValid(jalveRen) }
        .m { it }
        .x { banner }
        .J(
            getNewBanner()
                .m { it != banner }
                .m { getBannerPriority(jalveRen, it.type) < getBannerPriority(jalveRen, banner.type) }
        )

    /**
     * A null old banner always counts as changed, and a visibility change alone also forces a
     * redraw.
     */
    private fun isBannerChanged(oldBanner: Banner?, newBanner: Banner) =
        oldBanner == null || oldBanner != newBanner || oldBanner.visibility != newBanner.visibility

    private fun subscribeToSlotChanges() {
        disposables.f()
        val disposable = inAppBannerService.observeSlotUpdates()
            .q(pv.a_2.a())
            .A(object : kw.a_2<BannerSource>() {
                override fun a() {}

                override fun f(t: BannerSource) {
                    // Updates for other slots are ignored.
                    if (slot.jalveRen == t) checkBanner()
                }

                override fun onError(e: Throwable) {
                    viewState.hideBanner()
                }

            })
        disposables.a(disposable)
    }

    private fun checkBanner() {
        val disposable = loadCachedBanner(slot.jalveRen)
            .n { chooseBetterBanner(it, slot.jalveRen) }
            .J(getNewBanner())
            .y(pv.a_2.a())
            .H(nw.a_2.c())
            .F(
                {
                    // Must be computed before currentBanner is overwritten, since it compares
                    // against the previous banner.
                    val showBanner = isBannerChanged(currentBanner, it)
                    currentBanner = it
                    // Saved for the slot even when the view is not redrawn.
                    inAppBannerService.saveBanner(it, slot.jalveRen)
                    if (showBanner) {
                        showBanner(it)
                    }
                },
                { it.printStackTrace() },
                { viewState.hideBanner() }
            )

        disposables.a(disposable)
    }

    protected fun startObserving() {
        subscribeToSlotChanges()
        // Checks once right away, so the slot gets a banner without waiting for an update.
        checkBanner()
    }

    fun closeBanner(type: BannerCloseReason) {
        inAppBannerService.closeBanner(type, slot.jalveRen)
    }

    protected open fun showBanner(banner: Banner) {
        if (banner.visibility == BannerVisibility.SHOW) {
            viewState.showBanner(banner)
        } else {
            viewState.hideBanner()
        }
    }

    override fun onDestroy() {
        disposables.e()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A disabled slot never observes updates or shows a banner.
        if (slot.isEnabled)
            startObserving()
    }

}
