/*
 * Each paywall screen command carries a Moxy strategy. AddToEndSingle keeps the latest call per
 * method and replays it to a view that attaches later. OneExecution runs once and is then dropped.
 * Skip reaches only views attached at the time of the call.
 */
package viewstate;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that PaywallViewState records commands for; one method per command. */
public interface PaywallView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void showSystemRefusalDialog(final int code);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setMonthProductSelected(final app.billing3.InAppProduct inAppProduct);

    /**
     * Opening the purchase flow for the product id runs only once, so a recreated view does not
     * launch it again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void launchLorviNia(final String productId);

    @StateStrategyType(SkipStrategy.class)
    void launchTargetScreen(final boolean isPurchased);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRestoreView(final app.billing3.Purchase2 purchase);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setYearProductSelected(final app.billing3.InAppProduct inAppProduct);

    @StateStrategyType(SkipStrategy.class)
    void showCodeApplied();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoadingView();

    /**
     * showLoadingView and hideLoadingView have different names, so both can stay queued and replay
     * in the order they were called.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoadingView();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void applyUIStyle(final app.sale.PremiumSaleType saleType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showUIWithTwoProducts(final app.billing3.InAppProduct monthlyProduct, final app.billing3.InAppProduct yearProduct, final int discount);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorMessage();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void closePayWall();
}
