/*
 * Records PaywallView calls through Moxy and forwards them, so that a view attaching later can be
 * brought up to date. Each view method wraps its arguments in a matching ViewCommand, registers it
 * with viewCommands, calls the same method on every attached view, then reports completion. Each
 * command carries its method name as a tag and a strategy class. The strategy decides whether the
 * command is kept for replay, kept only until it runs once, or not kept at all.
 */
package viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The presenter calls these methods, and the inherited views collection supplies the currently
 * attached views.
 */
public class PaywallViewState extends MvpViewState<viewstate.PaywallView> implements viewstate.PaywallView {

    @Override
    public void showSystemRefusalDialog(final int code) {
        ShowSystemRefusalDialogCommand command = new ShowSystemRefusalDialogCommand(code);
        // beforeApply runs before the view check, so the command is handled by its strategy even
        // with no view attached. Under SkipStrategy it is not stored, so a refusal dialog raised
        // while detached is lost.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here without calling afterApply. The command
        // then stays wherever its strategy put it in the queue.
        if (hasNotView()) {
            return;
        }

        // The stored code value is passed directly to each attached view; command.apply is not
        // used on this path.
        for (viewstate.PaywallView view : views) {
            view.showSystemRefusalDialog(code);
        }

        // afterApply runs only after every attached view was called. For one-shot strategies, this
        // is where the command leaves the queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void setMonthProductSelected(final app.billing3.InAppProduct inAppProduct) {
        // Under AddToEndSingleStrategy this command replaces any earlier setMonthProductSelected
        // command, so a reattached view sees only the last month product selected.
        SetMonthProductSelectedCommand command = new SetMonthProductSelectedCommand(inAppProduct);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.setMonthProductSelected(inAppProduct);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchLorviNia(final String productId) {
        // OneExecutionStateStrategy keeps a launch issued while no view is attached. It runs once
        // when a view attaches and is then removed, so it does not fire again on later reattaches.
        LaunchLorviNiaCommand command = new LaunchLorviNiaCommand(productId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.launchLorviNia(productId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchTargetScreen(final boolean isPurchased) {
        // Under SkipStrategy, a navigation request made while detached is dropped and not
        // replayed.
        LaunchTargetScreenCommand command = new LaunchTargetScreenCommand(isPurchased);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.launchTargetScreen(isPurchased);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRestoreView(final app.billing3.Purchase2 purchase) {
        // Only the latest restore view request is kept for replay.
        ShowRestoreViewCommand command = new ShowRestoreViewCommand(purchase);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.showRestoreView(purchase);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setYearProductSelected(final app.billing3.InAppProduct inAppProduct) {
        // This tag differs from the month command's tag, so a month and a year selection can both
        // sit in the queue; selecting a month does not remove a queued year selection.
        SetYearProductSelectedCommand command = new SetYearProductSelectedCommand(inAppProduct);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.setYearProductSelected(inAppProduct);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCodeApplied() {
        // SkipStrategy means the confirmation reaches only views attached at this moment.
        ShowCodeAppliedCommand command = new ShowCodeAppliedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.showCodeApplied();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoadingView() {
        // Show and hide loading use separate tags, so both can be queued. Each new call moves its
        // own tag to the end of the queue. For example, show, hide, then show leaves the queue as
        // hide, then show, and a reattached view ends up showing loading.
        HideLoadingViewCommand command = new HideLoadingViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.hideLoadingView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingView() {
        ShowLoadingViewCommand command = new ShowLoadingViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.showLoadingView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void applyUIStyle(final app.sale.PremiumSaleType saleType) {
        // The last style applied is kept and replayed, so a recreated view gets the same sale
        // styling.
        ApplyUIStyleCommand command = new ApplyUIStyleCommand(saleType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.applyUIStyle(saleType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUIWithTwoProducts(final app.billing3.InAppProduct monthlyProduct, final app.billing3.InAppProduct yearProduct, final int discount) {
        // monthlyProduct, yearProduct and discount are stored together in one command, so a replay
        // restores all three as one set. discount is passed on without any range check.
        ShowUIWithTwoProductsCommand command = new ShowUIWithTwoProductsCommand(monthlyProduct, yearProduct, discount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.showUIWithTwoProducts(monthlyProduct, yearProduct, discount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage() {
        // The error message is queued if no view is attached and shown once on the next attach,
        // then dropped.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.showErrorMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closePayWall() {
        // A close request made while detached is carried out once when a view attaches again.
        ClosePayWallCommand command = new ClosePayWallCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (viewstate.PaywallView view : views) {
            view.closePayWall();
        }

        viewCommands.afterApply(command);
    }

    /**
     * These command classes are inner (non-static) classes, so each command holds a reference to
     * this view state.
     */
    public class ShowSystemRefusalDialogCommand extends ViewCommand<viewstate.PaywallView> {
        public final int code;

        ShowSystemRefusalDialogCommand(int code) {
            // The tag given to super is what tag-based strategies compare. Renaming it alters
            // which commands replace each other.
            super("showSystemRefusalDialog", SkipStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.showSystemRefusalDialog(code);
        }
    }

    public class SetMonthProductSelectedCommand extends ViewCommand<viewstate.PaywallView> {
        public final app.billing3.InAppProduct inAppProduct;

        SetMonthProductSelectedCommand(app.billing3.InAppProduct inAppProduct) {
            // AddToEndSingleStrategy matches earlier commands by this tag string. Two commands
            // share a slot only if their tags are equal.
            super("setMonthProductSelected", AddToEndSingleStrategy.class);
            this.inAppProduct = inAppProduct;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.setMonthProductSelected(inAppProduct);
        }
    }

    public class LaunchLorviNiaCommand extends ViewCommand<viewstate.PaywallView> {
        public final String productId;

        LaunchLorviNiaCommand(String productId) {
            // Kept until applied once, then removed by the strategy in afterApply.
            super("launchLorviNia", OneExecutionStateStrategy.class);
            this.productId = productId;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.launchLorviNia(productId);
        }
    }

    public class LaunchTargetScreenCommand extends ViewCommand<viewstate.PaywallView> {
        public final boolean isPurchased;

        LaunchTargetScreenCommand(boolean isPurchased) {
            // Never stored, so apply is reached only through replay paths that do not involve this
            // queue.
            super("launchTargetScreen", SkipStrategy.class);
            this.isPurchased = isPurchased;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.launchTargetScreen(isPurchased);
        }
    }

    public class ShowRestoreViewCommand extends ViewCommand<viewstate.PaywallView> {
        public final app.billing3.Purchase2 purchase;

        ShowRestoreViewCommand(app.billing3.Purchase2 purchase) {
            // On replay the Purchase2 captured at call time is passed, not a newer value.
            super("showRestoreView", AddToEndSingleStrategy.class);
            this.purchase = purchase;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.showRestoreView(purchase);
        }
    }

    public class SetYearProductSelectedCommand extends ViewCommand<viewstate.PaywallView> {
        public final app.billing3.InAppProduct inAppProduct;

        SetYearProductSelectedCommand(app.billing3.InAppProduct inAppProduct) {
            super("setYearProductSelected", AddToEndSingleStrategy.class);
            this.inAppProduct = inAppProduct;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.setYearProductSelected(inAppProduct);
        }
    }

    /**
     * Carries no arguments, so every instance is interchangeable apart from timing.
     */
    public class ShowCodeAppliedCommand extends ViewCommand<viewstate.PaywallView> {
        ShowCodeAppliedCommand() {
            super("showCodeApplied", SkipStrategy.class);
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.showCodeApplied();
        }
    }

    /**
     * Shares AddToEndSingleStrategy with the loading command below but has a different tag, so
     * neither replaces the other.
     */
    public class HideLoadingViewCommand extends ViewCommand<viewstate.PaywallView> {
        HideLoadingViewCommand() {
            super("hideLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.hideLoadingView();
        }
    }

    public class ShowLoadingViewCommand extends ViewCommand<viewstate.PaywallView> {
        ShowLoadingViewCommand() {
            super("showLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.showLoadingView();
        }
    }

    public class ApplyUIStyleCommand extends ViewCommand<viewstate.PaywallView> {
        public final app.sale.PremiumSaleType saleType;

        ApplyUIStyleCommand(app.sale.PremiumSaleType saleType) {
            super("applyUIStyle", AddToEndSingleStrategy.class);
            this.saleType = saleType;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.applyUIStyle(saleType);
        }
    }

    /**
     * On replay, apply passes the three values in the same order as the view method's parameters.
     */
    public class ShowUIWithTwoProductsCommand extends ViewCommand<viewstate.PaywallView> {
        public final app.billing3.InAppProduct monthlyProduct;
        public final app.billing3.InAppProduct yearProduct;
        public final int discount;

        ShowUIWithTwoProductsCommand(app.billing3.InAppProduct monthlyProduct, app.billing3.InAppProduct yearProduct, int discount) {
            super("showUIWithTwoProducts", AddToEndSingleStrategy.class);
            this.monthlyProduct = monthlyProduct;
            this.yearProduct = yearProduct;
            this.discount = discount;
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.showUIWithTwoProducts(monthlyProduct, yearProduct, discount);
        }
    }

    /**
     * Uses the same one-shot strategy as ClosePayWallCommand, so both survive detachment but never
     * repeat.
     */
    public class ShowErrorMessageCommand extends ViewCommand<viewstate.PaywallView> {
        ShowErrorMessageCommand() {
            super("showErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.showErrorMessage();
        }
    }

    public class ClosePayWallCommand extends ViewCommand<viewstate.PaywallView> {
        ClosePayWallCommand() {
            super("closePayWall", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(viewstate.PaywallView mvpView) {
            mvpView.closePayWall();
        }
    }
}
