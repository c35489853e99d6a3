package com.gartavio.womancalendar.paywall.renew.mvp;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;
import moxy.viewstate.strategy.alias.Skip;

/**
 * The renew pay wall: the discounted yearly offer or a purchase to restore, loading, errors, the
 * discount warning and closing.
 */
public interface RenewPayWallView extends MvpView {

    @AddToEndSingle
    void showOffer(InAppProduct product, int price);

    @AddToEndSingle
    void showLoadingView();

    @AddToEndSingle
    void hideLoadingView();

    @Skip
    void showErrorMessage();

    @AddToEndSingle
    void showRestoreView(Purchase2 inAppPurchase);

    @OneExecution
    void closePayWall();

    @OneExecution
    void showDiscountWarning(InAppProduct product);
}
