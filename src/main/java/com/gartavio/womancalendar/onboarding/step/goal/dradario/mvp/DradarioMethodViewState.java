/*
 * Moxy view state for DradarioMethodMvpView. Each method wraps its arguments in a command,
 * registers it with the command queue, forwards the call to every attached view, and then signals
 * that it was applied. The queue's strategy decides which commands are kept for views that attach
 * later, and each command's apply replays it.
 */
package com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records each call as a command before passing it to the attached views; commands kept by their
 * strategy are replayed to views that attach later.
 */
public class DradarioMethodViewState extends MvpViewState<DradarioMethodMvpView> implements DradarioMethodMvpView {

    @Override
    public void onMethodChosen(String method) {
        OnMethodChosenCommand command = new OnMethodChosenCommand(method);
        // beforeApply runs before the view check, so the command is handled by its strategy even
        // when no view is attached.
        viewCommands.beforeApply(command);

        // With no views, afterApply is also skipped.
        if (hasNotView()) {
            return;
        }

        for (DradarioMethodMvpView view : views) {
            view.onMethodChosen(method);
        }

        viewCommands.afterApply(command);
    }

    public class OnMethodChosenCommand extends ViewCommand<DradarioMethodMvpView> {
        public final String method;

        OnMethodChosenCommand(String method) {
            // SkipStrategy means the command is delivered only to the views attached now and is
            // never replayed.
            super("onMethodChosen", SkipStrategy.class);
            this.method = method;
        }

        @Override
        public void apply(DradarioMethodMvpView view) {
            // Called when the queue replays a stored command to a view.
            view.onMethodChosen(method);
        }
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        SetSelectedIndexCommand command = new SetSelectedIndexCommand(selectedIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DradarioMethodMvpView view : views) {
            view.setSelectedIndex(selectedIndex);
        }

        viewCommands.afterApply(command);
    }

    public class SetSelectedIndexCommand extends ViewCommand<DradarioMethodMvpView> {
        public final int selectedIndex;

        SetSelectedIndexCommand(int selectedIndex) {
            // AddToEndSingleStrategy keeps only the latest command with this tag. For example,
            // calls with 2 and then 5 leave only 5 to replay to a view that attaches later.
            super("setSelectedIndex", AddToEndSingleStrategy.class);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(DradarioMethodMvpView view) {
            view.setSelectedIndex(selectedIndex);
        }
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DradarioMethodMvpView view : views) {
            view.closeDialog();
        }

        viewCommands.afterApply(command);
    }

    public class CloseDialogCommand extends ViewCommand<DradarioMethodMvpView> {
        CloseDialogCommand() {
            // With no arguments and SkipStrategy, a view that attaches after the dialog was closed
            // is not told to close it.
            super("closeDialog", SkipStrategy.class);
        }

        @Override
        public void apply(DradarioMethodMvpView view) {
            view.closeDialog();
        }
    }
}
