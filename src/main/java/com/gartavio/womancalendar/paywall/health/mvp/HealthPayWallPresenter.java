package com.gartavio.womancalendar.paywall.health.mvp;

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException;
import com.gartavio.womancalendar.domain.billing.exception.UserCanceledException;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import event.PaywallPurchaseEvent;
import event.PaywallShownEvent;

import profile.ProfileEntity;

import app.onboarding4.GetProfileUseCase;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import billing.ProductId;

import billingusecase.GetProductGroupUseCase;
import billingusecase.GetProductsUseCase;
import billingusecase.GetPurchaseUseCase;
import billingusecase.PurchaseUseCase;
import billingusecase.RestorePurchaseUseCase;

import java.util.Collections;

import moxy.MvpPresenter;

import view.HealthPayWallView;

import analytics.TrackEventUseCase;

public final class HealthPayWallPresenter extends MvpPresenter<HealthPayWallView> {
    private final PurchaseUseCase purchaseUseCase;
    private final RestorePurchaseUseCase restorePurchaseUseCase;
    private final GetProfileUseCase getProfileUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final GetPurchaseUseCase getPurchaseUseCase;
    private final GetProductsUseCase getProductsUseCase;
    private final GetProductGroupUseCase getProductGroupUseCase;

    private int cycleLength;
    private final zq.a_2 disposables = new zq.a_2();
    /**
     * Reported as the paywall type in shown and purchase events unless setPaywallType replaces it.
     */
    private String paywallType = "Settings Goal";

    public HealthPayWallPresenter(
            PurchaseUseCase purchaseUseCase,
            RestorePurchaseUseCase restorePurchaseUseCase,
            GetProfileUseCase getProfileUseCase,
            TrackEventUseCase trackEventUseCase,
            GetPurchaseUseCase getPurchaseUseCase,
            GetProductsUseCase getProductsUseCase,
            GetProductGroupUseCase getProductGroupUseCase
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

        final ProfileEntity profile = getProfileUseCase.execute(null, null);
        // The screen cannot start without a profile, because every event carries its cycle length.
        if (profile == null) {
            throw new RuntimeException("ProfileEntity not found");
        }

        // Read before tracking, since the shown event takes cycleLength.
        this.cycleLength = profile.getCycleLength();

        // The shown event is sent once per presenter, on first attach, before any billing query.
        trackPaywallShown();
        queryPurchase();
    }

    @Override
    public void onDestroy() {
        disposables.d();
        super.onDestroy();
    }

    /**
     * Only affects the shown event if called before the first view attach; later calls still
     * change purchase and restore events.
     */
    public void setPaywallType(String paywallType) {
        this.paywallType = paywallType;
    }

    private void trackPaywallShown() {
        final PaywallShownEvent event = new PaywallShownEvent(paywallType, cycleLength);
        trackEventUseCase.execute(event, null);
    }

    /**
     * Reached only after queryPurchase found no purchase, so loading is already showing. Any
     * failure closes the screen.
     */
    private void queryProducts() {
        final zq.b_2 disposable = getProductGroupUseCase.execute(null)
                // Load the group's product and pick it out of the returned map
                .q(productGroup -> {
                    return getProductsUseCase.execute(Collections.singletonList(productGroup.productId))
                            .y(productMap -> productMap.get(productGroup.productId));
                })
                .b(InAppProduct.class)
                .I(wr.a_2.c())
                .C(yq.a_2.a())
                .G(
                        productSubYear -> {
                            getViewState().hideLoading();
                            getViewState().showProduct(productSubYear);
                        },
                        throwable -> {
                            getViewState().showError();
                            getViewState().closeScreen();
                        }
                );
        disposables.b(disposable);
    }

    /**
     * An existing yearly subscription is shown as such; only when none exists is the product
     * offered.
     */
    private void queryPurchase() {
        getViewState().showLoading();

        final zq.b_2 disposable = getPurchaseUseCase.execute(ProductId.SUB_YEAR)
                .I(wr.a_2.c())
                .C(yq.a_2.a())
                .G(
                        purchase -> {
                            getViewState().hideLoading();
                            getViewState().showPurchase(purchase);
                        },
                        throwable -> {
                            // Nothing bought yet: offer the product instead
                            if (UseCaseException.isCausedBy(throwable, NoPurchaseException.class)) {
                                queryProducts();
                            } else {
                                getViewState().showError();
                                getViewState().closeScreen();
                            }
                        }
                );
        disposables.b(disposable);
    }

    /**
     * The purchase event is handed to the use case with the product rather than tracked here.
     */
    public void onBuyRequested(InAppProduct inAppProduct) {
        getViewState().showLoading();

        final PaywallPurchaseEvent event = new PaywallPurchaseEvent(paywallType, inAppProduct.id, null, cycleLength);
        final PurchaseUseCase.Params params = new PurchaseUseCase.Params(inAppProduct, event);
        final zq.b_2 disposable = purchaseUseCase.execute(params)
                .E(wr.a_2.c())
                .x(yq.a_2.a())
                .C(
                        () -> getViewState().finishPurchase(),
                        throwable -> {
                            // A user cancel is not an error: the same product is offered again.
                            if (UseCaseException.isCausedBy(throwable, UserCanceledException.class)) {
                                getViewState().hideLoading();
                                getViewState().showProduct(inAppProduct);
                            } else {
                                // After other failures the purchase state is fetched again, so a
                                // purchase that did go through is shown, otherwise the product is
                                // offered.
                                getViewState().showError();
                                queryPurchase();
                            }
                        }
                );
        disposables.b(disposable);
    }

    /**
     * Restore uses the purchase's product id in its event.
     */
    public void onRestoreRequested(Purchase2 inAppPurchase) {
        getViewState().showLoading();

        final PaywallPurchaseEvent event = new PaywallPurchaseEvent(paywallType, inAppPurchase.getProductId(), null, cycleLength);
        final RestorePurchaseUseCase.Params params = new RestorePurchaseUseCase.Params(inAppPurchase, event);
        final zq.b_2 disposable = restorePurchaseUseCase.execute(params)
                .E(wr.a_2.c())
                .x(yq.a_2.a())
                .C(
                        () -> getViewState().finishPurchase(),
                        throwable -> {
                            // Every restore failure falls back to a fresh purchase query, as for
                            // failed buys.
                            getViewState().showError();
                            queryPurchase();
                        }
                );
        disposables.b(disposable);
    }

    public void onCloseRequested() {
        getViewState().closeScreen();
    }
}
