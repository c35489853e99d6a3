/*
 * Moxy view state for the renew paywall. Each RenewPayWallView method wraps its call in a
 * ViewCommand tagged with its strategy and hands it to run. run records the command and applies it
 * to every attached view.
 */
package com.gartavio.womancalendar.paywall.renew.mvp;

import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records RenewPayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
public class RenewPayWallViewState extends MvpViewState<RenewPayWallView> implements RenewPayWallView {

    /**
     * beforeApply lets the command's strategy update the stored queue even when no view is
     * attached, so calls made while detached are kept for later replay. afterApply runs only once
     * the command has reached the views; that is when a one-execution command leaves the queue.
     */
    private void run(ViewCommand<RenewPayWallView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RenewPayWallView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOffer(InAppProduct product, int price) {
        // With AddToEndSingle, only the latest showOffer stays in the queue, so a view that
        // reattaches gets the last offer exactly once.
        run(new ViewCommand<RenewPayWallView>("showOffer", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.showOffer(product, price);
            }
        });
    }

    @Override
    public void showLoadingView() {
        // The loading commands use the same strategy, so each name keeps only its own latest call.
        run(new ViewCommand<RenewPayWallView>("showLoadingView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.showLoadingView();
            }
        });
    }

    @Override
    public void hideLoadingView() {
        run(new ViewCommand<RenewPayWallView>("hideLoadingView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.hideLoadingView();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        // SkipStrategy: the error reaches only views attached right now and is never stored for
        // replay.
        run(new ViewCommand<RenewPayWallView>("showErrorMessage", SkipStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.showErrorMessage();
            }
        });
    }

    @Override
    public void showRestoreView(Purchase2 inAppPurchase) {
        run(new ViewCommand<RenewPayWallView>("showRestoreView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.showRestoreView(inAppPurchase);
            }
        });
    }

    @Override
    public void closePayWall() {
        // OneExecution: the command is queued until a view receives it, then removed, so closing
        // is not replayed after the view is recreated.
        run(new ViewCommand<RenewPayWallView>("closePayWall", OneExecutionStateStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.closePayWall();
            }
        });
    }

    @Override
    public void showDiscountWarning(InAppProduct product) {
        // The discount warning follows the same one-shot rule as closing.
        run(new ViewCommand<RenewPayWallView>("showDiscountWarning", OneExecutionStateStrategy.class) {
            @Override
            public void apply(RenewPayWallView view) {
                view.showDiscountWarning(product);
            }
        });
    }
}
