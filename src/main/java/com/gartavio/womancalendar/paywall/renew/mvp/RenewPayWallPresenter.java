/*
 * Drives the renew-premium paywall. On first attach it reads the profile, logs a paywall-shown
 * event and checks for an existing subscription purchase. If a purchase is found, the view
 * switches to a restore offer. If the lookup fails with NoPurchaseException, it loads the yearly
 * product and shows it with a computed pre-discount price; any other failure shows an error and
 * closes. Close, purchase and restore actions from the dialog come back through the public
 * methods, and a failed purchase or restore starts the purchase lookup again. All Rx work runs on
 * io and reports on the main thread, and every subscription is held in disposables until
 * onDestroy.
 */
package com.gartavio.womancalendar.paywall.renew.mvp;

import analytics.purchase.PurchaseMetadata;
import com.gartavio.womancalendar.domain.analytics.event.paywall.PayWallShowEvent;
import app.content2.TrackEventUseCase;
import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import app.billing2.JackpotProductGroup;
import app.billing2.SubscriptionSkus;
import app.dradario.PricingGroup;
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException;
import syvavio.payments.base.exception.UserCanceledException;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;
import app.cards.SubscriptionOfferProvider;
import com.gartavio.womancalendar.domain.common.exception.UseCaseException;
import onboarding7.Profile;
import session3.UpdateSaleSessionUseCase;
import app.onboarding4.GetProfileUseCase;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.math.MathKt;
import moxy.MvpPresenter;
import javax.inject.Inject;

public final class RenewPayWallPresenter extends MvpPresenter<RenewPayWallView> {
    private final PurchaseUseCase2 purchaseUseCase;
    private final RestorePurchaseUseCase restorePurchaseUseCase;

    private final GetProfileUseCase getProfileUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final GetPurchaseUseCase getPurchaseUseCase;
    private final GetProductsUseCase getProductsUseCase;
    private final SubscriptionOfferProvider getProductGroupUseCase;
    private final UpdateSaleSessionUseCase setCanShowRenewPayWallUseCase;

    /**
     * The same screen name goes into the shown event and into both kinds of purchase metadata, so
     * all analytics from this paywall carry one name.
     */
    private final String screenName = "Renew Premium";

    /**
     * Holds every running subscription; onDestroy disposes it so no callback reaches the view
     * after the presenter is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private int profileAge;
    /**
     * Filled in onFirstViewAttach; purchaseProduct and restorePurchase read it, so they rely on
     * first attach having run.
     */
    private PricingGroup priceGroup;
    /**
     * Set only when queryProducts succeeds. It stays null when an existing purchase was found or
     * loading failed, and then showCachedProduct closes instead of warning.
     */
    private InAppProduct productSubYear;
    /**
     * Set once a purchase is found and never cleared, so from then on the close button always just
     * closes.
     */
    private boolean isRestoreMode;

    @Inject
    public RenewPayWallPresenter(PurchaseUseCase2 purchaseUseCase,
                                 RestorePurchaseUseCase restorePurchaseUseCase,
                                 GetProfileUseCase getProfileUseCase,
                                 TrackEventUseCase trackEventUseCase,
                                 GetPurchaseUseCase getPurchaseUseCase,
                                 GetProductsUseCase getProductsUseCase,
                                 SubscriptionOfferProvider getProductGroupUseCase,
                                 UpdateSaleSessionUseCase setCanShowRenewPayWallUseCase) {
        this.purchaseUseCase = purchaseUseCase;
        this.restorePurchaseUseCase = restorePurchaseUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.trackEventUseCase = trackEventUseCase;
        this.getPurchaseUseCase = getPurchaseUseCase;
        this.getProductsUseCase = getProductsUseCase;
        this.getProductGroupUseCase = getProductGroupUseCase;
        this.setCanShowRenewPayWallUseCase = setCanShowRenewPayWallUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // A missing profile is fatal: this throws before the sale-session event, analytics or any
        // query happen.
        Profile profile = getProfileUseCase.execute(null, null);
        if (profile == null) {
            throw new RuntimeException("ProfileEntity not found");
        }

        // Reports Sync(false) to the sale session on each first attach, only after the profile
        // check has passed.
        setCanShowRenewPayWallUseCase.executeOrDefault(new UpdateSaleSessionUseCase.SaleSessionEvent.Sync(false), null);

        profileAge = profile.getAge();
        // Converts by enum name, so PricingGroup needs a constant for every price group the
        // profile can hold; otherwise valueOf throws IllegalArgumentException.
        priceGroup = PricingGroup.valueOf(profile.getPriceGroup().name());
        // Age and price group are assigned first because the shown event reads profileAge and
        // later purchases read priceGroup.
        trackPayWallShown();
        queryPurchase();
    }

    /**
     * Handles the dialog's close button. It does not close at once but goes through
     * showCachedProduct, which may first warn about losing the discount.
     */
    public void onRenewClicked() {
        showCachedProduct();
    }

    public void onDiscountRefused() {
        getViewState().closePayWall();
    }

    /**
     * Called from the offer button or from the discount warning. Loading stays visible until
     * onPurchaseSuccess closes the dialog or onPurchaseFailure restores the screen.
     */
    public void purchaseProduct(InAppProduct inAppProduct) {
        getViewState().showLoadingView();

        PurchaseMetadata eventParam = new PurchaseMetadata(screenName, inAppProduct.id, null, priceGroup);
        PurchaseUseCase2.Params param = new PurchaseUseCase2.Params(inAppProduct, eventParam);

        Disposable disposable = purchaseUseCase.runSafe(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onPurchaseSuccess(this), error -> onPurchaseFailure(this, inAppProduct, error));
        disposables.add(disposable);
    }

    public void restorePurchase(Purchase2 inAppPurchase) {
        getViewState().showLoadingView();

        PurchaseMetadata eventParam = new PurchaseMetadata(screenName, inAppPurchase.getProductId(), null, priceGroup);
        RestorePurchaseUseCase.Params param = new RestorePurchaseUseCase.Params(inAppPurchase, eventParam);

        Disposable disposable = restorePurchaseUseCase.execute(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onRestoreSuccess(this), error -> onRestoreFailure(this, error));
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void trackPayWallShown() {
        PayWallShowEvent event = new PayWallShowEvent(screenName, null, profileAge);
        trackEventUseCase.executeOrDefault(event, null);
    }

    /**
     * Looks up any owned purchase among all subscription SKUs. This is also the recovery path
     * after a failed purchase or restore, so a purchase that did go through is then offered as a
     * restore.
     */
    private void queryPurchase() {
        getViewState().showLoadingView();

        Disposable disposable = getPurchaseUseCase.execute(SubscriptionSkus.allSkus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchase -> onPurchaseFound(this, purchase),
                        error -> onPurchaseLookupError(this, error));
        disposables.add(disposable);
    }

    private static void onPurchaseFound(RenewPayWallPresenter presenter, Purchase2 purchase) {
        presenter.isRestoreMode = true;
        presenter.getViewState().hideLoadingView();
        presenter.getViewState().showRestoreView(purchase);
    }

    private static void onPurchaseLookupError(RenewPayWallPresenter presenter, Throwable error) {
        // NoPurchaseException is the expected "nothing owned" answer and leads on to loading the
        // offer; every other error ends the paywall.
        if (UseCaseException.isCausedBy(error, NoPurchaseException.class)) {
            presenter.queryProducts();
        } else {
            presenter.getViewState().showErrorMessage();
            presenter.getViewState().closePayWall();
        }
    }

    private void queryProducts() {
        // Gets the product group, then asks only for its yearly subscription product and picks
        // that product out of the returned map.
        Disposable disposable = getProductGroupUseCase.runSafe(null)
                .flatMap((JackpotProductGroup productGroup) ->
                        getProductsUseCase.execute(Collections.singletonList(productGroup.getProductIdSubYear()))
                                .map(productMap -> productMap.get(productGroup.getProductIdSubYear()))
                                .cast(InAppProduct.class)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productSubYear -> {
                    this.productSubYear = productSubYear;

                    getViewState().hideLoadingView();
                    applyOfferAppearance(productSubYear);
                }, error -> {
                    getViewState().showErrorMessage();
                    getViewState().closePayWall();
                });
        disposables.add(disposable);
    }

    private void showCachedProduct() {
        // Restore mode wins over a loaded product. With no product (still loading, or loading
        // failed) there is no discount to warn about, so the dialog closes.
        if (isRestoreMode || null == productSubYear) {
            getViewState().closePayWall();
        } else {
            getViewState().showDiscountWarning(productSubYear);
        }
    }

    /**
     * Computes the pre-discount price in micro units: the price is shifted six decimal places,
     * then divided by 0.4 because the current price is 40% of the old one. For a price of 29.99
     * that gives 29,990,000 / 0.4 = 74,975,000, which formatPrice shows as 75.
     */
    private void applyOfferAppearance(InAppProduct product) {
        // price before the 60% discount
        int price = MathKt.roundToInt(product.price.movePointRight(6).floatValue() / 0.4f);
        getViewState().showOffer(product, price);
    }

    private static void onPurchaseSuccess(RenewPayWallPresenter presenter) {
        presenter.getViewState().closePayWall();
    }

    /**
     * When the user cancels, the offer is kept: loading hides and showOffer rebinds the button
     * text that showLoadingView cleared. Any other error re-runs queryPurchase, which shows
     * loading again and routes to either restore or offer.
     */
    private static void onPurchaseFailure(RenewPayWallPresenter presenter, InAppProduct product, Throwable error) {
        boolean isUserCancelled = UseCaseException.isCausedBy(error, UserCanceledException.class);
        if (isUserCancelled) {
            presenter.getViewState().hideLoadingView();
            presenter.applyOfferAppearance(product);
        } else {
            presenter.getViewState().showErrorMessage();
            presenter.queryPurchase();
        }
    }

    private static void onRestoreSuccess(RenewPayWallPresenter presenter) {
        presenter.getViewState().closePayWall();
    }

    /**
     * Same recovery as a failed purchase: an error message, then a new purchase lookup.
     */
    private static void onRestoreFailure(RenewPayWallPresenter presenter, Throwable error) {
        presenter.getViewState().showErrorMessage();
        presenter.queryPurchase();
    }
}
