/*
 * Mirrors the three ItemListView calls through a Moxy command queue: each call becomes a command,
 * is handed to its strategy, is forwarded to all attached views, and is then finished with
 * afterApply. Item and selection updates and the apply state are kept for views that attach later.
 * Step completion reaches only the views attached at the time.
 */
package ui.itemlist;

import java.util.List;
import java.util.Set;

import app.peltaren.JustWantOption;
import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ItemsViewState extends MvpViewState<ItemListView> implements ItemListView {

    @Override
    public void completeStep(OnBoardingStepResult result) {
        CompleteStepCommand command = new CompleteStepCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.completeStep(result);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateItems(List<? extends JustWantOption> items, Set<? extends JustWantOption> selectedItems) {
        UpdateItemsCommand command = new UpdateItemsCommand(items, selectedItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // Returning here leaves the command as the strategy queued it, so the latest items
            // reach the next view to attach.
            return;
        }

        for (ItemListView view : views) {
            view.updateItems(items, selectedItems);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void manageApplyState(boolean applyState) {
        ManageApplyStateCommand command = new ManageApplyStateCommand(applyState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.manageApplyState(applyState);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateItemsCommand extends ViewCommand<ItemListView> {
        public final List<? extends JustWantOption> items;
        /**
         * Both collections are stored as passed, so changes made to them after this call show up
         * when the command is replayed.
         */
        public final Set<? extends JustWantOption> selectedItems;

        UpdateItemsCommand(List<? extends JustWantOption> items, Set<? extends JustWantOption> selectedItems) {
            super("updateItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.selectedItems = selectedItems;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.updateItems(items, selectedItems);
        }
    }

    public class ManageApplyStateCommand extends ViewCommand<ItemListView> {
        public final boolean applyState;

        ManageApplyStateCommand(boolean applyState) {
            // Only the most recent apply state stays queued; an older true or false is removed
            // when a new value arrives.
            super("manageApplyState", AddToEndSingleStrategy.class);
            this.applyState = applyState;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.manageApplyState(applyState);
        }
    }

    public class CompleteStepCommand extends ViewCommand<ItemListView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // With SkipStrategy, a completeStep made while no view is attached is dropped.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.completeStep(step);
        }
    }
}
