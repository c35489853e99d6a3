/*
 * Drives the health paywall screen: on first attach it reads the user's profile, logs that the
 * paywall was shown, then checks whether the yearly subscription was already bought. If a purchase
 * exists the view offers a restore; if the failure is NoPurchaseException it loads the yearly
 * product and offers a buy; any other failure shows an error and dismisses. Buy and restore run
 * their use cases on the io scheduler and deliver results on the main thread, closing the screen
 * on success and re-running the purchase check on failure. Fields set during first attach (cycle
 * length, price group) feed the later events, and every subscription goes into one
 * CompositeDisposable that is disposed with the presenter.
 */
package com.gartavio.womancalendar.paywall.health.mvp;

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException;
import syvavio.payments.base.exception.UserCanceledException;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import event.PaywallShownEvent;

import onboarding7.Profile;

import app.onboarding4.GetProfileUseCase;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import app.dradario.PricingGroup;
import analytics.purchase.PurchaseMetadata;
import app.billing2.JackpotProductGroup;

import app.cards.SubscriptionOfferProvider;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import moxy.MvpPresenter;

import view.HealthPayWallView;

import analytics.TrackEventUseCase;
import javax.inject.Inject;

public final class HealthPayWallPresenter extends MvpPresenter<HealthPayWallView> {
    private final PurchaseUseCase2 purchaseUseCase;
    private final RestorePurchaseUseCase restorePurchaseUseCase;
    private final GetProfileUseCase getProfileUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final GetPurchaseUseCase getPurchaseUseCase;
    private final GetProductsUseCase getProductsUseCase;
    private final SubscriptionOfferProvider getProductGroupUseCase;

    /**
     * Set only in onFirstViewAttach and used only for the shown event.
     */
    private int cycleLength;
    /**
     * Stays null until onFirstViewAttach runs, so purchase metadata built before first attach
     * would carry null.
     */
    private PricingGroup priceGroup;
    /**
     * Disposed in onDestroy so that pending callbacks stop touching the view after the presenter
     * is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The shown event reads this once, during first attach, while buy and restore read whatever
     * value is current at the time of the request.
     */
    private String paywallType = "Settings Goal";

    @Inject
    public HealthPayWallPresenter(
            PurchaseUseCase2 purchaseUseCase,
            RestorePurchaseUseCase restorePurchaseUseCase,
            GetProfileUseCase getProfileUseCase,
            TrackEventUseCase trackEventUseCase,
            GetPurchaseUseCase getPurchaseUseCase,
            GetProductsUseCase getProductsUseCase,
            SubscriptionOfferProvider getProductGroupUseCase
    ) {
        this.purchaseUseCase = purchaseUseCase;
        this.restorePurchaseUseCase = restorePurchaseUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.trackEventUseCase = trackEventUseCase;
        this.getPurchaseUseCase = getPurchaseUseCase;
        this.getProductsUseCase = getProductsUseCase;
        this.getProductGroupUseCase = getProductGroupUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // A missing profile crashes the screen with a RuntimeException instead of reaching the
        // view's error state.
        final Profile profile = getProfileUseCase.execute(null, null);
        if (profile == null) {
            throw new RuntimeException("ProfileEntity not found");
        }

        this.cycleLength = profile.getCycleLength();
        // Converts by constant name, so every profile price group must have a PricingGroup
        // constant of the same name, or valueOf throws IllegalArgumentException.
        this.priceGroup = PricingGroup.valueOf(profile.getPriceGroup().name());

        trackPaywallShown();
        queryPurchase();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cuts off every in-flight request before the view state
        // is torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Must be called before the first view attach to change the label on the shown event.
     */
    public void setPaywallType(String paywallType) {
        this.paywallType = paywallType;
    }

    private void trackPaywallShown() {
        final PaywallShownEvent event = new PaywallShownEvent(paywallType, cycleLength);
        trackEventUseCase.execute(event, null);
    }

    /**
     * Reached only from queryPurchase's NoPurchaseException branch, so the loading indicator is
     * already visible. The product map is keyed by product id; if the yearly id is missing, map
     * yields null, which RxJava 2 turns into an error that reaches the error handler below.
     */
    private void queryProducts() {
        final Disposable disposable = getProductGroupUseCase.runSafe(null)
                // Load the group's product and pick it out of the returned map
                .flatMap((JackpotProductGroup productGroup) -> {
                    return getProductsUseCase.execute(Collections.singletonList(productGroup.getProductIdSubYear()))
                            .map(productMap -> productMap.get(productGroup.getProductIdSubYear()));
                })
                .cast(InAppProduct.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        productSubYear -> {
                            getViewState().hideLoading();
                            getViewState().showYearProduct(productSubYear);
                        },
                        throwable -> {
                            getViewState().showError();
                            getViewState().onDismissed();
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Runs on first attach and again after any failed buy or restore, so the screen re-syncs with
     * the store's actual state.
     */
    private void queryPurchase() {
        getViewState().showLoading();

        final Disposable disposable = getProductGroupUseCase.runSafe(null)
                .flatMap(productGroup -> getPurchaseUseCase.execute(Collections.singletonList(productGroup.getProductIdSubYear())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        purchase -> {
                            getViewState().hideLoading();
                            // The year subscription is already owned, so the view offers a restore
                            // instead of a buy.
                            getViewState().showRestorePurchase(purchase);
                        },
                        throwable -> {
                            // Nothing bought yet: offer the product instead
                            if (UseCaseException.isCausedBy(throwable, NoPurchaseException.class)) {
                                queryProducts();
                            } else {
                                // Any failure other than "no purchase" is treated as fatal for the
                                // screen.
                                getViewState().showError();
                                getViewState().onDismissed();
                            }
                        }
                );
        disposables.add(disposable);
    }

    public void onBuyRequested(InAppProduct inAppProduct) {
        getViewState().showLoading();

        // The metadata carries the paywall type, the product id and the price group, and is passed
        // into the purchase use case together with the product.
        final PurchaseMetadata event = new PurchaseMetadata(paywallType, inAppProduct.id, null, priceGroup);
        final PurchaseUseCase2.Params params = new PurchaseUseCase2.Params(inAppProduct, event);
        final Disposable disposable = purchaseUseCase.runSafe(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> getViewState().close(),
                        throwable -> {
                            // A user cancel puts the same product back on screen without an error
                            // and without re-querying.
                            if (UseCaseException.isCausedBy(throwable, UserCanceledException.class)) {
                                getViewState().hideLoading();
                                getViewState().showYearProduct(inAppProduct);
                            } else {
                                // A different failure re-checks the purchase, which shows a
                                // restore if the buy went through or reloads the product offer if
                                // it did not.
                                getViewState().showError();
                                queryPurchase();
                            }
                        }
                );
        disposables.add(disposable);
    }

    public void onRestoreRequested(Purchase2 inAppPurchase) {
        getViewState().showLoading();

        final PurchaseMetadata event = new PurchaseMetadata(paywallType, inAppPurchase.getProductId(), null, priceGroup);
        final RestorePurchaseUseCase.Params params = new RestorePurchaseUseCase.Params(inAppPurchase, event);
        final Disposable disposable = restorePurchaseUseCase.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> getViewState().close(),
                        throwable -> {
                            // Restore has no cancel case: every failure shows an error and re-runs
                            // the purchase check.
                            getViewState().showError();
                            queryPurchase();
                        }
                );
        disposables.add(disposable);
    }

    public void onCloseRequested() {
        // Dismisses the screen without buying or restoring anything.
        getViewState().onDismissed();
    }
}
