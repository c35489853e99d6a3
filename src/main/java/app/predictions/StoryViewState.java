/*
 * Stands between a presenter and its PredictedDueDateView instances. Every view method builds a
 * command holding its arguments, updates the command queue through beforeApply, forwards the call
 * to every attached view, then calls afterApply. When no view is attached the method returns after
 * beforeApply, so the queued command is replayed when a view attaches. Commands with
 * AddToEndSingleStrategy keep only the newest call of their method, which restores a returning
 * view to the latest state. Commands with OneExecutionStateStrategy stay queued only until they
 * have run once.
 */
package app.predictions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.threeten.bp.LocalDate;

public class StoryViewState extends MvpViewState<PredictedDueDateView> implements PredictedDueDateView {

    @Override
    public void showCloseConfirmation() {
        // A close confirmation is one-time: beforeApply queues the command and afterApply removes
        // it once a view has shown it, so a view attaching later does not show it again.
        CloseWithErrorCommand closeWithErrorCommand = new CloseWithErrorCommand();
        viewCommands.beforeApply(closeWithErrorCommand);

        // Returning here skips afterApply, so the command stays in the queue and runs on the next
        // attach; the same holds for every method below.
        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.showCloseConfirmation();
        }

        viewCommands.afterApply(closeWithErrorCommand);
    }

    @Override
    public void showPaywall() {
        // The command class name differs from the method. Its tag showPaywall is distinct from the
        // showPayWall tag, so each of the two paywall calls is restored independently.
        FadeInStoryContentCommand fadeInStoryContentCommand = new FadeInStoryContentCommand();
        viewCommands.beforeApply(fadeInStoryContentCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.showPaywall();
        }

        viewCommands.afterApply(fadeInStoryContentCommand);
    }

    @Override
    public void showPayWall(String title, int price) {
        // With AddToEndSingleStrategy, calling showPayWall("A", 1) and then showPayWall("B", 2)
        // while detached leaves only the second command, and an attaching view receives
        // showPayWall("B", 2) alone.
        AddOverlayPayWallCommand addOverlayPayWallCommand = new AddOverlayPayWallCommand(title, price);
        viewCommands.beforeApply(addOverlayPayWallCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.showPayWall(title, price);
        }

        viewCommands.afterApply(addOverlayPayWallCommand);
    }

    @Override
    public void showPredictedDueDate(LocalDate dueDate) {
        // The date is captured in the command so the same due date can be reapplied to a view that
        // attaches later.
        ShowStoryCommand showStoryCommand = new ShowStoryCommand(dueDate);
        viewCommands.beforeApply(showStoryCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.showPredictedDueDate(dueDate);
        }

        viewCommands.afterApply(showStoryCommand);
    }

    @Override
    public void showItemsCount(int index) {
        UpdateIndicatorsCommand updateIndicatorsCommand = new UpdateIndicatorsCommand(index);
        viewCommands.beforeApply(updateIndicatorsCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.showItemsCount(index);
        }

        viewCommands.afterApply(updateIndicatorsCommand);
    }

    @Override
    public void showStoryPage(int position, boolean animated) {
        // Example: showStoryPage(2, true) followed by showStoryPage(3, false) keeps only the
        // second command, so a recreated view goes to page 3 without animation.
        ResetIndicatorProgressCommand resetIndicatorProgressCommand = new ResetIndicatorProgressCommand(position, animated);
        viewCommands.beforeApply(resetIndicatorProgressCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.showStoryPage(position, animated);
        }

        viewCommands.afterApply(resetIndicatorProgressCommand);
    }

    @Override
    public void setUnlocked(boolean visible) {
        // Only the last visible flag is kept, so a reattached view gets the current unlock state
        // rather than every change.
        ManageOverlayPayWallCommand manageOverlayPayWallCommand = new ManageOverlayPayWallCommand(visible);
        viewCommands.beforeApply(manageOverlayPayWallCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.setUnlocked(visible);
        }

        viewCommands.afterApply(manageOverlayPayWallCommand);
    }

    @Override
    public void close() {
        // close runs once: if no view is attached it waits in the queue, and after a view has
        // closed it is removed, so a new view is not closed when it attaches.
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    @Override
    public void moveToStep(boolean isNext) {
        // A moveToStep(true) made while detached is applied once on attach and then removed; it is
        // not kept for later attaches.
        RequestChangePageCommand requestChangePageCommand = new RequestChangePageCommand(isNext);
        viewCommands.beforeApply(requestChangePageCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.moveToStep(isNext);
        }

        viewCommands.afterApply(requestChangePageCommand);
    }

    @Override
    public void setActive(boolean checked) {
        // Only the latest checked value is kept for replay.
        ChangeIndicatorStateCommand changeIndicatorStateCommand = new ChangeIndicatorStateCommand(checked);
        viewCommands.beforeApply(changeIndicatorStateCommand);

        if (hasNotView())
            return;

        for (PredictedDueDateView view : views) {
            view.setActive(checked);
        }

        viewCommands.afterApply(changeIndicatorStateCommand);
    }

    /**
     * The tag passed to super is the view method's name. The command class names do not follow the
     * methods, so read the tag and apply to see which call a class replays.
     */
    public class ShowStoryCommand extends ViewCommand<PredictedDueDateView> {
        public final LocalDate date;

        ShowStoryCommand(LocalDate date) {
            super("showPredictedDueDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.showPredictedDueDate(date);
        }
    }

    public class UpdateIndicatorsCommand extends ViewCommand<PredictedDueDateView> {
        public final int index;

        UpdateIndicatorsCommand(int index) {
            super("showItemsCount", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.showItemsCount(index);
        }
    }

    public class ResetIndicatorProgressCommand extends ViewCommand<PredictedDueDateView> {
        public final int position;
        public final boolean animated;

        ResetIndicatorProgressCommand(int position, boolean animated) {
            super("showStoryPage", AddToEndSingleStrategy.class);
            this.position = position;
            this.animated = animated;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.showStoryPage(position, animated);
        }
    }

    public class ChangeIndicatorStateCommand extends ViewCommand<PredictedDueDateView> {
        public final boolean checked;

        ChangeIndicatorStateCommand(boolean checked) {
            super("setActive", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.setActive(checked);
        }
    }

    public class RequestChangePageCommand extends ViewCommand<PredictedDueDateView> {
        public final boolean isNext;

        RequestChangePageCommand(boolean isNext) {
            // Under OneExecutionStateStrategy the command leaves the queue after its first apply,
            // unlike the AddToEndSingle commands, which persist.
            super("moveToStep", OneExecutionStateStrategy.class);
            this.isNext = isNext;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.moveToStep(isNext);
        }
    }

    public class CloseCommand extends ViewCommand<PredictedDueDateView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.close();
        }
    }

    public class CloseWithErrorCommand extends ViewCommand<PredictedDueDateView> {
        CloseWithErrorCommand() {
            super("showCloseConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.showCloseConfirmation();
        }
    }

    /**
     * Holds both paywall arguments so a later view receives the same title and price.
     */
    public class AddOverlayPayWallCommand extends ViewCommand<PredictedDueDateView> {
        public final String title;
        public final int price;

        AddOverlayPayWallCommand(String title, int price) {
            super("showPayWall", AddToEndSingleStrategy.class);
            this.title = title;
            this.price = price;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.showPayWall(title, price);
        }
    }

    public class ManageOverlayPayWallCommand extends ViewCommand<PredictedDueDateView> {
        public final boolean visible;

        ManageOverlayPayWallCommand(boolean visible) {
            super("setUnlocked", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.setUnlocked(visible);
        }
    }

    /**
     * Carries no arguments; under AddToEndSingleStrategy, repeated showPaywall calls leave a
     * single queue entry.
     */
    public class FadeInStoryContentCommand extends ViewCommand<PredictedDueDateView> {
        FadeInStoryContentCommand() {
            super("showPaywall", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PredictedDueDateView mvpView) {
            mvpView.showPaywall();
        }
    }
}
