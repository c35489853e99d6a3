/*
 * Shows the user's active subscriptions from the PRIROTEC store and handles cancelling them. On
 * first attach it loads the active entitlements and shows either the list or the empty state.
 * Selecting an item asks the view for a confirmation dialog, and confirming runs the purchase use
 * case and reloads the list. `products` caches the last loaded list so the restore and error paths
 * can redraw it without fetching again. Every Rx subscription is added to `disposables`, which
 * `onDestroy` clears.
 */
package com.gartavio.womancalendar.settings.subscriptions.mvp

import bp.SubscriptionActionEvent
import bp.SubscriptionProductEvent
import bp.SubscriptionScreenEvent
import analytics.TrackEventUseCase
import purchase.view.PurchaseListView
import moxy.MvpPresenter
import app.onboarding4.GetProfileUseCase
import subscription.Entitlement
import subscription.PurchaseStore
import app.feedback.FeedbackUtils.FeedbackType
import feedback.toFeedbackData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import domain.billing.EntitlementQuery
import domain.billing.StartPurchaseUseCase

class SubscriptionsPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val cancelSubscriptionUseCase: StartPurchaseUseCase,
    private val getAllActiveEntitlementsUseCase: EntitlementQuery
) : MvpPresenter<PurchaseListView>() {

    /**
     * Last list delivered by a successful load; empty until the first load succeeds, and a failed
     * load leaves it unchanged.
     */
    private var products: List<Entitlement> = emptyList()
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.trackWithDefault(SubscriptionScreenEvent(), null)
        // The loader stays visible until `loadItems` calls back, which it does on both success and
        // error.
        viewState.showLoading(true)
        loadItems {
            viewState.showLoading(false)
        }
    }

    fun sendFeedback() {
        // Throws when no profile is returned, so the view never gets feedback data without one.
        val profile = getProfileUseCase.execute(null) ?: throw RuntimeException("Profile not found")
        viewState.showFeedback(toFeedbackData(profile, FeedbackType.FEEDBACK))
    }

    fun cancelSubscription(productId: String) {
        trackEventUseCase.trackWithDefault(SubscriptionActionEvent().cancelEvent(), null)
        val requestData = StartPurchaseUseCase.Param(PurchaseStore.PRIROTEC, productId)
        val disposable = cancelSubscriptionUseCase.execute(requestData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reloads without a callback, so the loading indicator is not toggled and the list
                // is replaced in place.
                loadItems()
            }, {
                viewState.showPurchaseError()
                // Passing `productId` makes the view flag that item with the cancellation error.
                viewState.showItems(products, productId)
            })
        disposables.add(disposable)
    }

    fun restorePurchases() {
        trackEventUseCase.trackWithDefault(SubscriptionActionEvent().restoreEvent(), null)
        // Redraws the cached list with no product id, so no item is flagged and nothing is
        // fetched.
        viewState.showItems(products)
    }

    fun onProductSelected(productId: String) {
        trackEventUseCase.trackWithDefault(SubscriptionScreenEvent().productSelected(productId), null)
        viewState.showPurchaseStarted(productId)
        trackEventUseCase.trackWithDefault(SubscriptionProductEvent(), null)
    }

    /**
     * Queries only the PRIROTEC store for entitlements in an active status. An empty result and a
     * failed query both show the empty state, and a failure also shows an error toast.
     */
    private fun loadItems(onItemsLoaded: () -> Unit = {}) {
        val filter = EntitlementQuery.Param(
            listOf(PurchaseStore.PRIROTEC),
            Entitlement.DetailedStatus.activeStatuses
        )
        val disposable = getAllActiveEntitlementsUseCase.execute(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                products = it

                if (it.isEmpty()) {
                    viewState.showPurchaseSuccess()
                } else {
                    viewState.showItems(it)
                }

                onItemsLoaded()
            }, {
                viewState.showPurchaseSuccess()
                viewState.hideProgress()

                onItemsLoaded()
            })
        // Tracked so that clearing in `onDestroy` cancels a query that is still running.
        disposables.add(disposable)
    }
}
