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
import zg0.FeedbackSender
import zg0.createFeedbackData
import domain.billing.EntitlementQuery
import domain.billing.StartPurchaseUseCase

class SubscriptionsPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val cancelSubscriptionUseCase: StartPurchaseUseCase,
    private val getAllActiveEntitlementsUseCase: EntitlementQuery
) : MvpPresenter<PurchaseListView>() {

    /**
     * Holds the last list loaded, so a failed cancel or a restore can redraw it without querying
     * again.
     */
    private var products: List<Entitlement> = emptyList()
    private val disposables = ni0.a_2()

    override fun onDestroy() {
        disposables.a()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.track(SubscriptionScreenEvent(), null)
        viewState.showLoading(true)
        loadItems {
            viewState.showLoading(false)
        }
    }

    fun sendFeedback() {
        // Throws when no profile exists; there is no fallback feedback data.
        val profile = getProfileUseCase.execute(null) ?: throw RuntimeException("Profile not found")
        viewState.showFeedback(profile.createFeedbackData(FeedbackSender.FeedbackType.FEEDBACK))
    }

    fun cancelSubscription(productId: String) {
        trackEventUseCase.track(SubscriptionActionEvent().cancelEvent(), null)
        val requestData = StartPurchaseUseCase.StartPurchaseParam(PurchaseStore.PRIROTEC, productId)
        val disposable = cancelSubscriptionUseCase.execute(requestData)
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({
                // Reloads from the store instead of editing the cached list. No callback is
                // passed, so the loading state is left as it is.
                loadItems()
            }, {
                viewState.showPurchaseError()
                // Passing productId marks that item with the cancellation error. The rest of the
                // cached list is drawn as before.
                viewState.showItems(products, productId)
            })
        disposables.d(disposable)
    }

    fun restorePurchases() {
        trackEventUseCase.track(SubscriptionActionEvent().restoreEvent(), null)
        viewState.showItems(products)
    }

    fun onProductSelected(productId: String) {
        trackEventUseCase.track(SubscriptionScreenEvent().productSelected(productId), null)
        viewState.showPurchaseStarted(productId)
        trackEventUseCase.track(SubscriptionProductEvent(), null)
    }

    /**
     * onItemsLoaded runs on both success and failure, so the loader shown on first attach is
     * always hidden.
     */
    private fun loadItems(onItemsLoaded: () -> Unit = {}) {
        val filter = EntitlementQuery.EntitlementFilter(
            listOf(PurchaseStore.PRIROTEC),
            Entitlement.Status.activeStatuses()
        )
        val disposable = getAllActiveEntitlementsUseCase.execute(filter)
            .G(kj0.a_2.b())
            .z(mi0.a_2.a())
            .E({
                products = it

                // An empty result shows the empty-state layout instead of an empty list.
                if (it.isEmpty()) {
                    viewState.showPurchaseSuccess()
                } else {
                    viewState.showItems(it)
                }

                onItemsLoaded()
            }, {
                // On failure, products keeps its previous value. The empty state and an error
                // toast are shown.
                viewState.showPurchaseSuccess()
                viewState.hideProgress()

                onItemsLoaded()
            })
        // Cleared together in onDestroy.
        disposables.d(disposable)
    }
}
