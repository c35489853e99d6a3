package com.gartavio.womancalendar.paywall.doubt.mvp;

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException;
import com.gartavio.womancalendar.domain.billing.exception.UserCanceledException;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import java.util.Map;

import cr.e_2;

import gc.PaywallPurchaseEvent;
import gc.PaywallShownEvent;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import jd.ProductGroup;
import jd.ProductId;

import kd.GetProductGroupUseCase;
import kd.GetProductsUseCase;
import kd.GetPurchaseUseCase;
import kd.PurchaseUseCase;
import kd.RestorePurchaseUseCase;

import kotlin.Unit;
import kotlin.collections.o_2;
import kotlin.jvm.functions.Function1;

import lh.DoubtPayWallView;

import moxy.MvpPresenter;

import analytics.TrackEventUseCase;

import wq.s_2;
import wq.w_2;

import yt.RemoteConfig;

/**
 * On first attach, logs the paywall as shown and checks for an existing subscription. The yearly
 * product is loaded only when that check fails with NoPurchaseException.
 */
public final class DoubtPayWallPresenter extends MvpPresenter<DoubtPayWallView> {

    private final PurchaseUseCase purchaseUseCase;
    private final RestorePurchaseUseCase restorePurchaseUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final zq.a_2 disposables;
    private final GetPurchaseUseCase getPurchaseUseCase;

    private String paywallType;
    /**
     * Read once from RemoteConfig at construction, so every event from this presenter carries the
     * same value.
     */
    private final int productLimit;
    private InAppProduct selectedProduct;
    private final GetProductsUseCase getProductsUseCase;
    private boolean purchased;
    private final GetProductGroupUseCase getProductGroupUseCase;

    public DoubtPayWallPresenter(
            final PurchaseUseCase purchaseUseCase,
            final RestorePurchaseUseCase restorePurchaseUseCase,
            final TrackEventUseCase trackEventUseCase,
            final GetPurchaseUseCase getPurchaseUseCase,
            final GetProductsUseCase getProductsUseCase,
            final GetProductGroupUseCase getProductGroupUseCase) {
        this.purchaseUseCase = purchaseUseCase;
        this.restorePurchaseUseCase = restorePurchaseUseCase;
        this.trackEventUseCase = trackEventUseCase;
        this.getPurchaseUseCase = getPurchaseUseCase;
        this.getProductsUseCase = getProductsUseCase;
        this.getProductGroupUseCase = getProductGroupUseCase;
        this.disposables = new zq.a_2();
        this.productLimit = RemoteConfig.getInstance().getProductLimit();
    }

    @Override
    public void onDestroy() {
        disposables.d();
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // setPaywallType must be called before the first view attach, or this event carries a null
        // type.
        sendPaywallShown();
        queryPurchase();
    }

    private void queryPurchase() {
        getViewState().showLoading();

        // Success here means a subscription already exists, and the paywall shows it as purchased.
        final s_2<Purchase2> single = getPurchaseUseCase.execute(ProductId.ALL_SUBSCRIPTIONS)
                .I(wr.a_2.c())
                .C(yq.a_2.a());

        final Function1<Purchase2, Unit> purchaseSuccessHandler = new PurchaseSuccessHandler();
        final e_2<Purchase2> showPurchased = purchase -> acceptPurchaseResult(purchaseSuccessHandler, purchase);

        final Function1<Throwable, Unit> purchaseQueryErrorHandler = new PurchaseQueryErrorHandler();
        final e_2<Throwable> processError = error -> acceptPurchaseError(purchaseQueryErrorHandler, error);
        // Every subscription is collected in disposables, which onDestroy hands to d() before the
        // base teardown.
        final zq.b_2 disposable = single.G(showPurchased, processError);
        disposables.b(disposable);
    }

    private void queryProducts() {
        // Called with null params.
        final s_2<ProductGroup> singleGroup = getProductGroupUseCase.execute(null);
        final Function1<ProductGroup, w_2<? extends InAppProduct>> productMapper = new ProductMapper();
        // Resolves the group first, then fetches only its yearly renewable product.
        final s_2<InAppProduct> singleProducts = singleGroup
                .q(group -> applyMapper(productMapper, group))
                .I(wr.a_2.c())
                .C(yq.a_2.a());

        final Function1<InAppProduct, Unit> productSelectedHandler = new ProductSelectedHandler();
        final e_2<InAppProduct> showProduct = product -> acceptProductSelection(productSelectedHandler, product);

        final Function1<Throwable, Unit> productErrorHandler = new ProductErrorHandler();
        final e_2<Throwable> processError = error -> acceptProductError(productErrorHandler, error);
        final zq.b_2 disposable = singleProducts.G(showProduct, processError);

        disposables.b(disposable);
    }


    public void setPaywallType(String payWallType) {
        this.paywallType = payWallType;
    }

    /**
     * The event records the product being bought plus the shared paywallType and productLimit.
     */
    public void onBuyRequested(InAppProduct inAppProduct) {
        getViewState().showLoading();

        final PaywallPurchaseEvent event = new PaywallPurchaseEvent(paywallType, inAppProduct.id, null, null, productLimit);
        final PurchaseUseCase.Params params = new PurchaseUseCase.Params(inAppProduct, event);
        final wq.b_2 completable = purchaseUseCase.execute(params)
                .E(wr.a_2.c())
                .x(yq.a_2.a());

        final cr.a_2 onPurchased = () -> onBuyCancelled(this);

        final Function1<Throwable, Unit> buyErrorHandler = new BuyErrorHandler();
        final e_2<Throwable> processError = error -> acceptBuyError(buyErrorHandler, error);
        final zq.b_2 disposable = completable.C(onPurchased, processError);
        disposables.b(disposable);
    }

    public void onErrorRetry() {
        showError();
    }

    public void onRestoreRequested(final Purchase2 inAppPurchase) {
        getViewState().showLoading();

        // Unlike the buy path, the event uses the purchase's productId.
        final PaywallPurchaseEvent event = new PaywallPurchaseEvent(paywallType, inAppPurchase.getProductId(), null, null, productLimit);
        final RestorePurchaseUseCase.Params params = new RestorePurchaseUseCase.Params(inAppPurchase, event);
        final wq.b_2 completable = restorePurchaseUseCase.execute(params)
                .E(wr.a_2.c())
                .x(yq.a_2.a());

        final cr.a_2 onSuccess = () -> onRestoreCancelled(this);

        final Function1<Throwable, Unit> restoreErrorHandler = new RestoreErrorHandler();
        final e_2<Throwable> processError = error -> acceptRestoreError(restoreErrorHandler, error);
        final zq.b_2 disposable = completable.C(onSuccess, processError);
        disposables.b(disposable);
    }

    private void sendPaywallShown() {
        final PaywallShownEvent event = new PaywallShownEvent(paywallType, null, null, productLimit);
        trackEventUseCase.execute(event, null);
    }

    /**
     * Nothing is shown until a product load has succeeded.
     */
    private void showSelectedProduct() {
        if (selectedProduct != null)
            getViewState().showProduct(selectedProduct);
    }

    private void showError() {
        getViewState().showError();
    }

    private final class PurchaseSuccessHandler implements Function1<Purchase2, Unit> {
        @Override
        public Unit invoke(final Purchase2 purchase) {
            purchased = true;
            getViewState().hideLoading();
            getViewState().showPurchased(purchase);
            return Unit.INSTANCE;
        }
    }

    private static void acceptPurchaseResult(final Function1<Purchase2, Unit> handler, final Purchase2 purchase) {
        handler.invoke(purchase);
    }

    private final class PurchaseQueryErrorHandler implements Function1<Throwable, Unit> {
        @Override
        public Unit invoke(Throwable error) {
            // No purchase is the expected path for a new user: it loads products instead of
            // showing an error. Any other failure hides progress and shows the error.
            if (UseCaseException.hasCause(error, NoPurchaseException.class)) {
                queryProducts();
            } else {
                getViewState().hideProgress();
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
            getViewState().hideProgress();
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
            // A user cancel returns to the selected product without an error. Any other failure
            // reruns the purchase check, which shows a subscription if one exists or else loads
            // products again.
            if (UseCaseException.hasCause(error, UserCanceledException.class)) {
                getViewState().hideLoading();
                showSelectedProduct();
            } else {
                getViewState().hideProgress();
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
            // As with the buy path, a failed restore falls back to rechecking purchases.
            getViewState().hideProgress();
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
    private final class ProductMapper implements Function1<ProductGroup, w_2<? extends InAppProduct>> {
        @Override
        public w_2<? extends InAppProduct> invoke(final ProductGroup group) {
            // Only the yearly renewable id of the group is requested.
            final String productId = group.productIdSubYearRenew;
            final s_2<Map<String, InAppProduct>> singleProducts = getProductsUseCase.execute(o_2.d(productId));
            final Function1<Map<String, InAppProduct>, InAppProduct> selector = new ProductSelector(productId);
            // ProductSelector picks that id's entry from the returned map.
            return singleProducts.y(map -> selector.invoke(map)).b(InAppProduct.class);
        }
    }

    private static w_2<? extends InAppProduct> applyMapper(final Function1<ProductGroup, w_2<? extends InAppProduct>> handler, final ProductGroup group) {
        return handler.invoke(group);
    }


}
