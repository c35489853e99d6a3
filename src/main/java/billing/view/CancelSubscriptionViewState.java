/*
 * Queues and forwards billing screen commands so a presenter can drive a BillingView whether or
 * not one is attached. Each BillingView method wraps its arguments in a ViewCommand and passes it
 * to viewCommands.beforeApply, which keeps or drops the command according to its strategy. If no
 * view is attached, the method returns at once, so a kept command waits to be replayed. Otherwise
 * it calls the same method on every attached view, then calls afterApply so the strategy can
 * remove one-shot commands.
 */
package billing.view;

import app.billing2.BillingItemEntity;

import app.feedback.FeedbackData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CancelSubscriptionViewState extends MvpViewState<BillingView> implements BillingView {

    @Override
    public void showPurchaseProduct(String message) {
        // The command class carried here is ShowCancelConfirmationCommand, yet it delivers
        // showPurchaseProduct with the message; under OneExecutionStateStrategy it is dropped once
        // applied, so a reattached view does not show it again.
        ShowCancelConfirmationCommand showCancelConfirmationCommand = new ShowCancelConfirmationCommand(message);
        viewCommands.beforeApply(showCancelConfirmationCommand);
        // With no view attached the method stops after beforeApply and afterApply never runs; the
        // queued command waits in viewCommands until a view attaches.
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.showPurchaseProduct(message);
        }

        viewCommands.afterApply(showCancelConfirmationCommand);
    }

    @Override
    public void setLoading(boolean value) {
        // SkipStrategy keeps no copy, so a loading change issued while no view is attached is
        // lost, not replayed.
        ManageLoadingStateCommand manageLoadingStateCommand = new ManageLoadingStateCommand(value);
        viewCommands.beforeApply(manageLoadingStateCommand);
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.setLoading(value);
        }

        viewCommands.afterApply(manageLoadingStateCommand);
    }

    @Override
    public void showPurchaseComplete() {
        // ShowCancellationErrorMessageCommand carries showPurchaseComplete; it is queued until
        // applied once and then removed.
        ShowCancellationErrorMessageCommand showCancellationErrorMessageCommand = new ShowCancellationErrorMessageCommand();
        viewCommands.beforeApply(showCancellationErrorMessageCommand);
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.showPurchaseComplete();
        }

        viewCommands.afterApply(showCancellationErrorMessageCommand);
    }

    @Override
    public void showBillingItems(List<BillingItemEntity> items, String message) {
        // AddToEndSingleStrategy replaces any earlier queued command of this type, so a view
        // attaching later receives only the latest item list and message.
        ShowBillingItemsCommand showBillingItemsCommand = new ShowBillingItemsCommand(items, message);
        viewCommands.beforeApply(showBillingItemsCommand);
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.showBillingItems(items, message);
        }

        viewCommands.afterApply(showBillingItemsCommand);
    }

    @Override
    public void showFeedback(FeedbackData data) {
        // Skipped rather than queued, so the feedback form opens only on views attached at call
        // time.
        OpenFeedbackFormCommand openFeedbackFormCommand = new OpenFeedbackFormCommand(data);
        viewCommands.beforeApply(openFeedbackFormCommand);
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.showFeedback(data);
        }

        viewCommands.afterApply(openFeedbackFormCommand);
    }

    @Override
    public void showPaywall() {
        // ShowEmptyStateCommand carries showPaywall and stays queued under AddToEndSingleStrategy,
        // so each newly attached view shows the paywall again.
        ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
        viewCommands.beforeApply(showEmptyStateCommand);
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.showPaywall();
        }

        viewCommands.afterApply(showEmptyStateCommand);
    }

    @Override
    public void showErrorMessage() {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand();
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) return;

        for (BillingView view : views) {
            view.showErrorMessage();
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Each nested command stores its arguments in final fields, and its apply repeats the matching
     * view call when viewCommands replays it; the string passed to super is the command's tag.
     */
    public class ManageLoadingStateCommand extends ViewCommand<BillingView> {
        public final boolean loading;

        ManageLoadingStateCommand(boolean loading) {
            super("manageLoadingState", SkipStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<BillingView> {
        ShowErrorMessageCommand() {
            super("showErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.showErrorMessage();
        }
    }

    public class ShowCancellationErrorMessageCommand extends ViewCommand<BillingView> {
        ShowCancellationErrorMessageCommand() {
            super("showCancellationErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.showPurchaseComplete();
        }
    }

    public class ShowBillingItemsCommand extends ViewCommand<BillingView> {
        /**
         * The list is stored by reference, so later changes the caller makes to it are visible
         * when the command is replayed.
         */
        public final List<BillingItemEntity> items;
        public final String message;

        ShowBillingItemsCommand(List<BillingItemEntity> items, String message) {
            super("showBillingItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.message = message;
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.showBillingItems(items, message);
        }
    }

    /**
     * Replays showPurchaseProduct with the stored message, once, for a view that attaches after
     * the call.
     */
    public class ShowCancelConfirmationCommand extends ViewCommand<BillingView> {
        public final String message;

        ShowCancelConfirmationCommand(String message) {
            super("showCancelConfirmation", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.showPurchaseProduct(message);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<BillingView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.showPaywall();
        }
    }

    /**
     * Under SkipStrategy this command is never queued, so its apply is not reached through replay.
     */
    public class OpenFeedbackFormCommand extends ViewCommand<BillingView> {
        public final FeedbackData feedback;

        OpenFeedbackFormCommand(FeedbackData feedback) {
            super("openFeedbackForm", SkipStrategy.class);
            this.feedback = feedback;
        }

        @Override
        public void apply(BillingView mvpView) {
            mvpView.showFeedback(feedback);
        }
    }
}
