/*
 * Drives a paywall screen. On first attach it logs a shown event and looks for an existing
 * purchase among all subscription SKUs. If a purchase is found, the view offers to restore it. If
 * the lookup fails with NoPurchaseException, it loads the product group's yearly subscription and
 * shows that instead. Buy and restore run their use cases on the io scheduler and deliver on the
 * main thread, and their failures lead back to the purchase check or the stored product. Every
 * subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.gartavio.womancalendar.paywall.doubt.mvp;

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException;
import syvavio.payments.base.exception.UserCanceledException;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import java.util.Collections;
import java.util.Map;

import analytics.purchase.PurchaseMetadata;

import gc.PaywallShownEvent;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import app.billing2.JackpotProductGroup;
import app.billing2.SubscriptionSkus;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;
import app.cards.SubscriptionOfferProvider;
import app.dradario.PricingGroup;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lh.DoubtPayWallView;

import moxy.MvpPresenter;

import analytics.TrackEventUseCase;

import remoteconfig.RemoteConfigServiceImpl;

public final class DoubtPayWallPresenter extends MvpPresenter<DoubtPayWallView> {

    private final PurchaseUseCase2 purchaseUseCase;
    private final RestorePurchaseUseCase restorePurchaseUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final CompositeDisposable disposables;
    private final GetPurchaseUseCase getPurchaseUseCase;

    private String paywallType;
    private final int productLimit;
    /**
     * Stays null until queryProducts succeeds; showSelectedProduct does nothing while it is null.
     */
    private InAppProduct selectedProduct;
    private final GetProductsUseCase getProductsUseCase;
    private boolean purchased;
    private final SubscriptionOfferProvider getProductGroupUseCase;

    public DoubtPayWallPresenter(
            final PurchaseUseCase2 purchaseUseCase,
            final RestorePurchaseUseCase restorePurchaseUseCase,
            final TrackEventUseCase trackEventUseCase,
            final GetPurchaseUseCase getPurchaseUseCase,
            final GetProductsUseCase getProductsUseCase,
            final SubscriptionOfferProvider getProductGroupUseCase) {
        this.purchaseUseCase = purchaseUseCase;
        this.restorePurchaseUseCase = restorePurchaseUseCase;
        this.trackEventUseCase = trackEventUseCase;
        this.getPurchaseUseCase = getPurchaseUseCase;
        this.getProductsUseCase = getProductsUseCase;
        this.getProductGroupUseCase = getProductGroupUseCase;
        this.disposables = new CompositeDisposable();
        // Read once from remote config and narrowed from long to int, so values outside int range
        // wrap. It is sent as text in purchase metadata and as a number in the shown event.
        this.productLimit = (int) new RemoteConfigServiceImpl().readLong("product_limit");
    }

    @Override
    public void onDestroy() {
        // Disposes every pending use-case subscription, so no callback reaches the view state
        // after destruction.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The event reads paywallType as it stands at first attach, so setPaywallType must be
        // called before then.
        sendPaywallShown();
        queryPurchase();
    }

    private void queryPurchase() {
        // Every outcome below ends in hideLoading except NoPurchaseException, which keeps loading
        // visible while queryProducts runs and hides it when that finishes.
        getViewState().showLoading();

        final Single<Purchase2> single = getPurchaseUseCase.execute(SubscriptionSkus.allSkus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final Function1<Purchase2, Unit> purchaseSuccessHandler = new PurchaseSuccessHandler();
        final Consumer<Purchase2> showPurchased = purchase -> acceptPurchaseResult(purchaseSuccessHandler, purchase);

        final Function1<Throwable, Unit> purchaseQueryErrorHandler = new PurchaseQueryErrorHandler();
        final Consumer<Throwable> processError = error -> acceptPurchaseError(purchaseQueryErrorHandler, error);
        final Disposable disposable = single.subscribe(showPurchased, processError);
        disposables.add(disposable);
    }

    private void queryProducts() {
        // The product group is fetched first, and flatMap then loads that group's yearly product
        // through ProductMapper and ProductSelector.
        final Single<JackpotProductGroup> singleGroup = getProductGroupUseCase.runSafe(null);
        final Function1<JackpotProductGroup, SingleSource<? extends InAppProduct>> productMapper = new ProductMapper();
        final Single<InAppProduct> singleProducts = singleGroup
                .<InAppProduct>flatMap(group -> applyMapper(productMapper, group))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final Function1<InAppProduct, Unit> productSelectedHandler = new ProductSelectedHandler();
        final Consumer<InAppProduct> showProduct = product -> acceptProductSelection(productSelectedHandler, product);

        final Function1<Throwable, Unit> productErrorHandler = new ProductErrorHandler();
        final Consumer<Throwable> processError = error -> acceptProductError(productErrorHandler, error);
        final Disposable disposable = singleProducts.subscribe(showProduct, processError);

        disposables.add(disposable);
    }


    public void setPaywallType(String payWallType) {
        this.paywallType = payWallType;
    }

    public void onBuyRequested(InAppProduct inAppProduct) {
        getViewState().showLoading();

        // Metadata carries paywallType, the product id, productLimit as text (3 becomes "3") and
        // the default pricing group; the other slots are null.
        final PurchaseMetadata event = new PurchaseMetadata(paywallType, inAppProduct.id, null, String.valueOf(productLimit), PricingGroup.PricingGroupDefaults.getDefaultGroup(), null, null);
        final PurchaseUseCase2.Params params = new PurchaseUseCase2.Params(inAppProduct, event);
        final Completable completable = purchaseUseCase.runSafe(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final Action onPurchased = () -> onBuyCancelled(this);

        // A user cancel shows the stored product again; any other failure reruns queryPurchase,
        // which shows loading and checks purchases from scratch.
        final Function1<Throwable, Unit> buyErrorHandler = new BuyErrorHandler();
        final Consumer<Throwable> processError = error -> acceptBuyError(buyErrorHandler, error);
        final Disposable disposable = completable.subscribe(onPurchased, processError);
        disposables.add(disposable);
    }

    public void onErrorRetry() {
        getViewState().close();
    }

    public void onRestoreRequested(final Purchase2 inAppPurchase) {
        getViewState().showLoading();

        // Built the same way as for a buy, but with the purchase's product id.
        final PurchaseMetadata event = new PurchaseMetadata(paywallType, inAppPurchase.getProductId(), null, String.valueOf(productLimit), PricingGroup.PricingGroupDefaults.getDefaultGroup(), null, null);
        final RestorePurchaseUseCase.Params params = new RestorePurchaseUseCase.Params(inAppPurchase, event);
        final Completable completable = restorePurchaseUseCase.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final Action onSuccess = () -> onRestoreCancelled(this);

        // Any restore failure hides loading and reruns the purchase check.
        final Function1<Throwable, Unit> restoreErrorHandler = new RestoreErrorHandler();
        final Consumer<Throwable> processError = error -> acceptRestoreError(restoreErrorHandler, error);
        final Disposable disposable = completable.subscribe(onSuccess, processError);
        disposables.add(disposable);
    }

    private void sendPaywallShown() {
        final PaywallShownEvent event = new PaywallShownEvent(paywallType, null, null, productLimit);
        trackEventUseCase.execute(event, null);
    }

    private void showSelectedProduct() {
        if (selectedProduct != null)
            getViewState().showYearProduct(selectedProduct);
    }

    private void showError() {
        getViewState().showError();
    }

    private final class PurchaseSuccessHandler implements Function1<Purchase2, Unit> {
        @Override
        public Unit invoke(final Purchase2 purchase) {
            purchased = true;
            getViewState().hideLoading();
            getViewState().showRestorePurchase(purchase);
            return Unit.INSTANCE;
        }
    }

    /**
     * This and the other static accept helpers only forward to their handler objects, adapting the
     * Kotlin Function1 to the RxJava Consumer that subscribe takes.
     */
    private static void acceptPurchaseResult(final Function1<Purchase2, Unit> handler, final Purchase2 purchase) {
        handler.invoke(purchase);
    }

    private final class PurchaseQueryErrorHandler implements Function1<Throwable, Unit> {
        @Override
        public Unit invoke(Throwable error) {
            // Only when isCausedBy reports NoPurchaseException does the flow go on to loading
            // products; every other error ends on the error screen.
            if (UseCaseException.isCausedBy(error, NoPurchaseException.class)) {
                queryProducts();
            } else {
                getViewState().hideLoading();
                showError();
            }
            return Unit.INSTANCE;
        }
    }

    private static void acceptPurchaseError(final Function1<Throwable, Unit> handler, final Throwable error) {
        handler.invoke(error);
    }

    private final class ProductSelectedHandler implements Function1<InAppProduct, Unit> {
        @Override
        public Unit invoke(final InAppProduct product) {
            // Stored so that a later cancelled buy can show it again.
            selectedProduct = product;
            getViewState().hideLoading();
            showSelectedProduct();
            return Unit.INSTANCE;
        }
    }

    private static void acceptProductSelection(final Function1<InAppProduct, Unit> handler, final InAppProduct product) {
        handler.invoke(product);
    }

    private final class ProductErrorHandler implements Function1<Throwable, Unit> {
        @Override
        public Unit invoke(Throwable error) {
            getViewState().hideLoading();
            showError();
            return Unit.INSTANCE;
        }
    }

    private static void acceptProductError(final Function1<Throwable, Unit> handler, final Throwable error) {
        handler.invoke(error);
    }

    private final class BuyErrorHandler implements Function1<Throwable, Unit> {
        @Override
        public Unit invoke(Throwable error) {
            if (UseCaseException.isCausedBy(error, UserCanceledException.class)) {
                getViewState().hideLoading();
                showSelectedProduct();
            } else {
                getViewState().hideLoading();
                queryPurchase();
            }
            return Unit.INSTANCE;
        }
    }

    private static void acceptBuyError(final Function1<Throwable, Unit> handler, final Throwable error) {
        handler.invoke(error);
    }

    private static void onBuyCancelled(final DoubtPayWallPresenter activity) {
        activity.getViewState().showError();
    }

    private final class RestoreErrorHandler implements Function1<Throwable, Unit> {
        @Override
        public Unit invoke(Throwable error) {
            getViewState().hideLoading();
            queryPurchase();
            return Unit.INSTANCE;
        }
    }

    private static void acceptRestoreError(final Function1<Throwable, Unit> handler, final Throwable error) {
        handler.invoke(error);
    }

    private static void onRestoreCancelled(final DoubtPayWallPresenter activity) {
        activity.getViewState().showError();
    }

    /* Loads the yearly renewable subscription product of the given group. */
    private final class ProductMapper implements Function1<JackpotProductGroup, SingleSource<? extends InAppProduct>> {
        @Override
        public SingleSource<? extends InAppProduct> invoke(final JackpotProductGroup group) {
            // The request lists exactly this one id. If the returned map lacks it, the selector
            // yields null, which RxJava's map turns into an error, so ProductErrorHandler shows
            // the error screen.
            final String productId = group.getProductIdSubYear();
            final Single<Map<String, InAppProduct>> singleProducts = getProductsUseCase.execute(Collections.singletonList(productId));
            final Function1<Map<String, InAppProduct>, InAppProduct> selector = new ProductSelector(productId);
            return singleProducts.map(map -> selector.invoke(map)).cast(InAppProduct.class);
        }
    }

    private static SingleSource<? extends InAppProduct> applyMapper(final Function1<JackpotProductGroup, SingleSource<? extends InAppProduct>> handler, final JackpotProductGroup group) {
        return handler.invoke(group);
    }


}
