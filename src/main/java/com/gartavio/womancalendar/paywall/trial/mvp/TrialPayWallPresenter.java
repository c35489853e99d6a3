/*
 * Drives the trial paywall screen. On the first view attach it reads the user profile, logs a
 * paywall-shown event, then checks whether any subscription purchase already exists. An existing
 * purchase is offered for restore. A NoPurchaseException instead leads to loading the product
 * group, picking a product id by offer type and showing that product. Buy and restore requests run
 * on the io scheduler and report back on the main thread; success moves the view on, and failure
 * shows an error and re-runs the purchase check. Every subscription is held in one
 * CompositeDisposable that is released in onDestroy.
 */
package com.gartavio.womancalendar.paywall.trial.mvp;

import androidx.annotation.NonNull;

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException;
import syvavio.payments.base.exception.UserCanceledException;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import analytics.purchase.PurchaseMetadata;
import event.PaywallShownEvent;

import app.onboarding4.GetProfileUseCase;

import onboarding7.Profile;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import app.billing2.ExtendedProductGroup;
import app.billing2.SubscriptionSkus;
import app.dradario.PricingGroup;

import app.cards.ExtendedSubscriptionOfferProvider;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import moxy.MvpPresenter;

import analytics.TrackEventUseCase;

import trialview.TrialPayWallView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class TrialPayWallPresenter extends MvpPresenter<TrialPayWallView> {
    private final PurchaseUseCase2 purchaseUseCase;
    private final RestorePurchaseUseCase restorePurchaseUseCase;
    private final GetProfileUseCase getProfileUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final GetProductsUseCase getProductsUseCase;
    private final GetPurchaseUseCase getPurchaseUseCase;
    private final ExtendedSubscriptionOfferProvider getProductGroupUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private int cycleLength;
    private PricingGroup priceGroup;
    /**
     * These defaults apply when setPayWall is never called; both offer-type switches treat "Try
     * 1Mt CTA" the same as an unknown value.
     */
    private String offerType = "Try 1Mt CTA";
    private String payWallType = "Trial";

    public TrialPayWallPresenter(
            @NonNull PurchaseUseCase2 purchaseUseCase,
            @NonNull RestorePurchaseUseCase restorePurchaseUseCase,
            @NonNull GetProfileUseCase getProfileUseCase,
            @NonNull TrackEventUseCase trackEventUseCase,
            @NonNull GetProductsUseCase getProductsUseCase,
            @NonNull GetPurchaseUseCase getPurchaseUseCase,
            @NonNull ExtendedSubscriptionOfferProvider getProductGroupUseCase
    ) {
        this.purchaseUseCase = purchaseUseCase;
        this.restorePurchaseUseCase = restorePurchaseUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.trackEventUseCase = trackEventUseCase;
        this.getProductsUseCase = getProductsUseCase;
        this.getPurchaseUseCase = getPurchaseUseCase;
        this.getProductGroupUseCase = getProductGroupUseCase;
    }

    /**
     * Call this before the first view attach so the paywall-shown event carries these values;
     * later calls only affect later purchase metadata and product lookups.
     */
    public void setPayWall(@NonNull String payWallType, @NonNull String offerType) {
        this.payWallType = payWallType;
        this.offerType = offerType;
    }

    @Override
    public void onDestroy() {
        // Disposing first drops pending purchase and product callbacks, so none reach a view state
        // that is being torn down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The profile is read synchronously on the calling thread, and a missing profile ends the
        // screen with an unchecked exception.
        final Profile profile = getProfileUseCase.execute(null, null);
        if (profile == null) {
            throw new RuntimeException("ProfileEntity not found");
        }
        cycleLength = profile.getCycleLength();
        // Maps one enum to the other by constant name; valueOf throws IllegalArgumentException if
        // PricingGroup has no constant with that name.
        priceGroup = PricingGroup.valueOf(profile.getPriceGroup().name());

        // cycleLength must already be set here because the shown event includes it.
        sendTrialEvent();
        queryPurchase();
    }

    public void onBuyRequested(@NonNull InAppProduct product) {
        // The loading state is not hidden on success, where proceedNext follows; on failure the
        // re-query below replaces it.
        getViewState().showLoading();

        final PurchaseMetadata event = new PurchaseMetadata(payWallType, product.id, offerType, priceGroup);
        PurchaseUseCase2.Params params = new PurchaseUseCase2.Params(product, event);
        disposables.add(purchaseUseCase.runSafe(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBuyComplete, throwable -> {
                    // A user cancellation shows no error, but both branches re-query so the screen
                    // shows either the restore offer or the product again.
                    if (!UseCaseException.isCausedBy(throwable, UserCanceledException.class)) {
                        getViewState().showError();
                    }
                    queryPurchase();
                }));
    }

    public void onRestoreRequested(@NonNull Purchase2 inAppPurchase) {
        getViewState().showLoading();

        final PurchaseMetadata event = new PurchaseMetadata(payWallType, inAppPurchase.getProductId(), offerType, priceGroup);
        RestorePurchaseUseCase.Params params = new RestorePurchaseUseCase.Params(inAppPurchase, event);
        disposables.add(restorePurchaseUseCase.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRestoreComplete, throwable -> {
                    // Unlike buying, any restore failure, including a cancellation, shows the
                    // error.
                    getViewState().showError();
                    queryPurchase();
                }));
    }

    private void queryPurchase() {
        getViewState().showLoading();
        // Queries across all subscription SKUs; a successful result means some subscription was
        // already bought and can be restored.
        final Single<Purchase2> purchaseSingle = getPurchaseUseCase.execute(SubscriptionSkus.allSkus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final Disposable subscription = purchaseSingle.subscribe(purchase -> {
            getViewState().hideLoading();
            getViewState().showRestore(purchase);
        }, throwable -> {
            // no purchase yet: offer the product instead
            if (UseCaseException.isCausedBy(throwable, NoPurchaseException.class)) {
                queryProductGroup();
            } else {
                getViewState().showError();
                // Any failure other than "no purchase" shows the error and then closes the
                // paywall.
                getViewState().close();
            }
        });
        disposables.add(subscription);
    }

    private void queryProductGroup() {
        final Single<ExtendedProductGroup> groupSingle = getProductGroupUseCase.runSafe(null);

        final Single<InAppProduct> productSingle = groupSingle
                .flatMap(productGroup -> {
                    // The id comes from the current offerType. If the returned map lacks that id,
                    // get yields null, which RxJava 2's map rejects with a NullPointerException,
                    // so the error branch below runs.
                    final String productId = resolveProductId(productGroup, offerType);
                    return getProductsUseCase.execute(CollectionsKt.listOf(productId))
                            .map(productMap -> productMap.get(productId))
                            .cast(InAppProduct.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The success callback hides the loader before the product is shown, so the purchase-check
        // loader also ends here.
        final Disposable subscription = productSingle.subscribe(product -> {
            getViewState().hideLoading();
            showProduct(product);
        }, throwable -> {
            // Errors from either the group lookup or the product lookup show the error and then
            // close the paywall.
            getViewState().showError();
            getViewState().close();
        });

        disposables.add(subscription);
    }

    private void showProduct(InAppProduct product) {
        switch (offerType) {
            case "Try 1Mt CTA":
                getViewState().showProduct(product);
                break;
            case "Try Yt CTA":
                // price scaled up by 1 / 0.45
                getViewState().showDiscountedProduct(product, MathKt.roundToInt(product.price.floatValue() / 0.45F));
                break;
            default:
                getViewState().showProduct(product);
        }
    }

    private void sendTrialEvent() {
        final PaywallShownEvent event = new PaywallShownEvent(payWallType, offerType, cycleLength);
        // Runs once per presenter, from onFirstViewAttach, with the offer values current at that
        // moment.
        trackEventUseCase.execute(event, null);
    }

    /**
     * Buy and restore both end with the same navigation step.
     */
    private void onBuyComplete() {
        getViewState().proceedNext();
    }

    private void onRestoreComplete() {
        getViewState().proceedNext();
    }

    @NonNull
    private String resolveProductId(@NonNull ExtendedProductGroup productGroup, @NonNull String offerType) {
        String productId;

        // Unknown offer types fall back to the one-month id, matching the default case in
        // showProduct.
        switch (offerType) {
            case "Try 1Mt CTA":
                productId = productGroup.getSubscriptionPrice1MId();
                break;
            case "Try Yt CTA":
                productId = productGroup.getSubscriptionId();
                break;
            default:
                productId = productGroup.getSubscriptionPrice1MId();
        }
        return productId;
    }
}
