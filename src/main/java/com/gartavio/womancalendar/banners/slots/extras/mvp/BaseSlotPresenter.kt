/*
 * Picks one banner for a slot and tells the view to show or hide it. When the view first attaches
 * to an enabled slot, it listens for slot updates from the service and runs a banner check, and
 * each update for this slot runs the check again. The check starts from the cached banner, keeps
 * it while the service still accepts it, and otherwise looks for a banner with a lower priority
 * number. It falls back to the first banner any type can load, with types taken in priority order.
 * Results arrive on the main thread, are saved back to the service, and redraw the view only when
 * they changed. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.gartavio.womancalendar.banners.slots.extras.mvp

import ja.InAppBannerService
import ka.JalveRenProvider
import ka.JalveRenView
import moxy.MvpPresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import o8.Banner
import banner.BannerType as BannerCloseReason
import banner.BannerSource
import banner.cache.BannerVisibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import o8.placements
import pf.Optional

abstract class BaseSlotPresenter<T : JalveRenView>(
    private val inAppBannerService: InAppBannerService
) : MvpPresenter<T>(
) {
    /**
     * The last result from checkBanner, used to skip redundant redraws; it starts null, so the
     * first result is always shown.
     */
    private var currentBanner: Banner? = null
    /**
     * Holds the slot listener and every checkBanner subscription.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    protected abstract val slot: JalveRenProvider

    /**
     * Subclasses return a banner for the type, or complete empty so getNewBanner moves on to the
     * next type.
     */
    abstract fun loadBannerForType(type: BannerCloseReason): Maybe<Banner>

    /**
     * Wraps the service result in Optional so a missing banner completes this Maybe empty instead
     * of emitting null.
     */
    private fun loadCachedBanner(jalveRen: BannerSource) = Maybe.fromCallable {
        Optional(inAppBannerService.getBanner(jalveRen))
    }
        .filter { !it.isEmpty() }
        .map { it.get() }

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
     * Lists the types with a placement on this slot, ordered by ascending priority; a type with
     * two such placements appears twice. For example, placements with priorities 2 and 1 give the
     * priority-1 type first.
     */
    private fun getSortedTypes() = BannerCloseReason.values()
        .flatMap { type ->
            type.placements.map { it to type }
        }
        .filter { it.first.slot == slot.jalveRen }
        .sortedBy { it.first.priority }
        .map { it.second }

    /**
     * concatMapMaybe tries the types one at a time, and firstElement stops at the first banner; it
     * completes empty if no type yields one.
     */
    private fun getNewBanner(): Maybe<Banner> = Observable
        .fromIterable(getSortedTypes())
        .concatMapMaybe { loadBannerForType(it) }
        .firstElement()

    // Keeps the cached banner while the service allows it, otherwise looks for a different banner with a higher priority
    private fun chooseBetterBanner(banner: Banner, jalveRen: BannerSource) = Maybe
        .fromCallable { inAppBannerService.isCachedBannerValid(jalveRen) }
        .filter { it }
        .map { banner }
        .switchIfEmpty(
            getNewBanner()
                .filter { it != banner }
                .filter { getBannerPriority(jalveRen, it.type) < getBannerPriority(jalveRen, banner.type) }
        )

    /**
     * Visibility is compared on its own, so a change in visibility alone also counts as a change.
     */
    private fun isBannerChanged(oldBanner: Banner?, newBanner: Banner) =
        oldBanner == null || oldBanner != newBanner || oldBanner.visibility != newBanner.visibility

    private fun subscribeToSlotChanges() {
        // Clearing disposes any earlier listener and any checks still running, so calling
        // startObserving again leaves a single slot listener.
        disposables.clear()
        val disposable = inAppBannerService.observeSlotUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<BannerSource>() {
                override fun onComplete() {}

                override fun onNext(t: BannerSource) {
                    // Ignores updates that are for other slots.
                    if (slot.jalveRen == t) checkBanner()
                }

                override fun onError(e: Throwable) {
                    // After a stream error the banner is hidden and no further updates arrive.
                    viewState.hideBanner()
                }

            })
        disposables.add(disposable)
    }

    private fun checkBanner() {
        // If there is no cache, or chooseBetterBanner rejects the cached banner, switchIfEmpty
        // falls back to getNewBanner, which can return that same banner again.
        val disposable = loadCachedBanner(slot.jalveRen)
            .flatMap { chooseBetterBanner(it, slot.jalveRen) }
            .switchIfEmpty(getNewBanner())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // This is computed before currentBanner is overwritten; the banner is saved
                    // even when it is unchanged.
                    val showBanner = isBannerChanged(currentBanner, it)
                    currentBanner = it
                    inAppBannerService.saveBanner(it, slot.jalveRen)
                    if (showBanner) {
                        showBanner(it)
                    }
                },
                { it.printStackTrace() },
                { viewState.hideBanner() }
            )

        disposables.add(disposable)
    }

    protected fun startObserving() {
        subscribeToSlotChanges()
        checkBanner()
    }

    fun closeBanner(type: BannerCloseReason) {
        // Only forwards to the service; the view is redrawn only by a later checkBanner.
        inAppBannerService.closeBanner(type, slot.jalveRen)
    }

    /**
     * Any visibility other than VISIBLE hides the banner.
     */
    protected open fun showBanner(banner: Banner) {
        if (banner.visibility == BannerVisibility.VISIBLE) {
            viewState.showBanner(banner)
        } else {
            viewState.hideBanner()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A disabled slot never subscribes, so its view receives no calls.
        if (slot.isEnabled)
            startObserving()
    }

}
