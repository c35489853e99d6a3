/*
 * Relays its presenter's calls to the purchase list screens and keeps a queue for screens that
 * attach later, with each command's strategy deciding what stays. The list and the success state
 * stay queued, newest only; the purchase start, hide progress and error steps are queued until a
 * view takes them, in the order they were called; loading and feedback are never queued. Every
 * method follows the same steps: build the command, queue it, stop if no view is attached, call
 * each view, then let the strategy settle the queue.
 */
package purchase.view;

import app.feedback.FeedbackData;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import subscription.Entitlement;

/**
 * The item list and the empty state are replayed on attach; the cancel and error dialogs run once; loading and feedback reach only views attached at the time.
 */
public class PurchaseListViewState extends MvpViewState<PurchaseListView> implements PurchaseListView {
    @Override
    public void showItems(List<Entitlement> items, String productIdWithCancellationError) {
        ShowItemsCommand command = new ShowItemsCommand(items, productIdWithCancellationError);
        // Queued before the check below, so a list sent while detached still appears on the next
        // attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.showItems(items, productIdWithCancellationError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean isLoading) {
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        // Skip queues nothing, so a loading state set while detached is lost and a view attaching
        // mid-load shows no loader.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.showLoading(isLoading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseStarted(String productId) {
        ShowPurchaseStartedCommand command = new ShowPurchaseStartedCommand(productId);
        viewCommands.beforeApply(command);

        // Returning here keeps the start command queued, since only afterApply removes a one-shot
        // command.
        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.showPurchaseStarted(productId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // hideProgress and showPurchaseStarted are both one-shot, so if both happen while detached
        // they replay in call order, the hide after the start.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseSuccess() {
        // Kept after it is shown, so each later attach, including a recreated screen, is sent
        // showPurchaseSuccess again.
        ShowPurchaseSuccessCommand command = new ShowPurchaseSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.showPurchaseSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFeedback(FeedbackData feedbackData) {
        // Feedback sent while no view is attached is dropped, not kept.
        ShowFeedbackCommand command = new ShowFeedbackCommand(feedbackData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.showFeedback(feedbackData);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseError() {
        // An error raised while detached is shown once on the next attach and then removed.
        ShowPurchaseErrorCommand command = new ShowPurchaseErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurchaseListView view : views) {
            view.showPurchaseError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingle replaces a queued ShowItemsCommand, so replay gives the latest list with its
     * productIdWithCancellationError.
     */
    public class ShowItemsCommand extends ViewCommand<PurchaseListView> {
        public final List<Entitlement> items;
        public final String productIdWithCancellationError;

        ShowItemsCommand(List<Entitlement> items, String productIdWithCancellationError) {
            super("showItems", AddToEndSingleStrategy.class);
            // The list is stored by reference, so later changes to it show up when the command
            // replays.
            this.items = items;
            this.productIdWithCancellationError = productIdWithCancellationError;
        }

        @Override
        public void apply(PurchaseListView view) {
            view.showItems(items, productIdWithCancellationError);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PurchaseListView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", SkipStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(PurchaseListView view) {
            view.showLoading(isLoading);
        }
    }

    /**
     * productId rides with the one-shot command, so the attaching view learns which product
     * started.
     */
    public class ShowPurchaseStartedCommand extends ViewCommand<PurchaseListView> {
        public final String productId;

        ShowPurchaseStartedCommand(String productId) {
            super("showPurchaseStarted", OneExecutionStateStrategy.class);
            this.productId = productId;
        }

        @Override
        public void apply(PurchaseListView view) {
            view.showPurchaseStarted(productId);
        }
    }

    /**
     * Carries no data; two hides queued while detached are both applied on the next attach.
     */
    public class HideProgressCommand extends ViewCommand<PurchaseListView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseListView view) {
            view.hideProgress();
        }
    }

    public class ShowPurchaseSuccessCommand extends ViewCommand<PurchaseListView> {
        ShowPurchaseSuccessCommand() {
            super("showPurchaseSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PurchaseListView view) {
            view.showPurchaseSuccess();
        }
    }

    public class ShowFeedbackCommand extends ViewCommand<PurchaseListView> {
        public final FeedbackData feedbackData;

        ShowFeedbackCommand(FeedbackData feedbackData) {
            super("showFeedback", SkipStrategy.class);
            this.feedbackData = feedbackData;
        }

        @Override
        public void apply(PurchaseListView view) {
            view.showFeedback(feedbackData);
        }
    }

    public class ShowPurchaseErrorCommand extends ViewCommand<PurchaseListView> {
        ShowPurchaseErrorCommand() {
            super("showPurchaseError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseListView view) {
            view.showPurchaseError();
        }
    }
}
