/*
 * Moxy view state for OnBoardingView that records each view call as a command and forwards it to
 * every attached view. Each override builds its command and lets viewCommands record it under the
 * command's strategy. It returns early when no view is attached; otherwise it calls every view in
 * views and lets afterApply update the queue. The strategy named in each command's constructor
 * decides what a view that attaches later receives.
 */
package app.onboarding.view3;

import android.net.Uri;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class GuideViewState extends MvpViewState<OnBoardingView> implements OnBoardingView {
    @Override
    public void closeWithResult() {
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand();
        viewCommands.beforeApply(closeWithResultCommand);

        // SkipStrategy stores nothing, so a closeWithResult call made while no view is attached is
        // lost rather than replayed.
        if (hasNotView()) return;

        for (OnBoardingView v : views) {
            v.closeWithResult();
        }

        viewCommands.afterApply(closeWithResultCommand);
    }

    @Override
    public void hideLoadingView() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (OnBoardingView v : views) {
            v.hideLoadingView();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoadingView() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (OnBoardingView v : views) {
            v.showLoadingView();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showErrorMessage() {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand();
        viewCommands.beforeApply(showErrorMessageCommand);

        // The early return skips afterApply, so under OneExecutionStateStrategy the error command
        // stays queued and is delivered once, when a view attaches.
        if (hasNotView()) return;

        for (OnBoardingView v : views) {
            v.showErrorMessage();
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void setGuideLink(Uri uri) {
        SetGuideLinkCommand setGuideLinkCommand = new SetGuideLinkCommand(uri);
        viewCommands.beforeApply(setGuideLinkCommand);

        if (hasNotView()) return;

        for (OnBoardingView v : views) {
            v.setGuideLink(uri);
        }

        viewCommands.afterApply(setGuideLinkCommand);
    }

    @Override
    public void showDiscardAlert() {
        ShowDiscardAlertCommand showDiscardAlertCommand = new ShowDiscardAlertCommand();
        viewCommands.beforeApply(showDiscardAlertCommand);

        if (hasNotView()) return;

        for (OnBoardingView v : views) {
            v.showDiscardAlert();
        }

        viewCommands.afterApply(showDiscardAlertCommand);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class, moved to the end of the
     * queue, so a view that attaches later gets it replayed exactly once.
     */
    public class ShowLoadingCommand extends ViewCommand<OnBoardingView> {
        ShowLoadingCommand() {
            super("showLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnBoardingView mvpView) {
            mvpView.showLoadingView();
        }
    }

    /**
     * This is a different class from ShowLoadingCommand, so the two coexist in the queue. Calling
     * show, hide, show leaves the queue as hide then show, so a replay ends with loading shown.
     */
    public class HideLoadingCommand extends ViewCommand<OnBoardingView> {
        HideLoadingCommand() {
            super("hideLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnBoardingView mvpView) {
            mvpView.hideLoadingView();
        }
    }

    /**
     * Under OneExecutionStateStrategy the command is dropped once it reaches a view, so a view
     * that reattaches does not show the error a second time.
     */
    public class ShowErrorMessageCommand extends ViewCommand<OnBoardingView> {
        ShowErrorMessageCommand() {
            super("showErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnBoardingView mvpView) {
            mvpView.showErrorMessage();
        }
    }

    public class ShowDiscardAlertCommand extends ViewCommand<OnBoardingView> {
        ShowDiscardAlertCommand() {
            super("showDiscardAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnBoardingView mvpView) {
            mvpView.showDiscardAlert();
        }
    }

    public class CloseWithResultCommand extends ViewCommand<OnBoardingView> {
        CloseWithResultCommand() {
            super("closeWithResult", SkipStrategy.class);
        }

        @Override
        public void apply(OnBoardingView mvpView) {
            mvpView.closeWithResult();
        }
    }

    /**
     * The uri is stored as passed, with no check. Under SkipStrategy it is never queued, so
     * setGuideLink has to be called again after a view attaches.
     */
    public class SetGuideLinkCommand extends ViewCommand<OnBoardingView> {
        public final Uri uri;

        SetGuideLinkCommand(Uri uri) {
            super("setGuideLink", SkipStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(OnBoardingView mvpView) {
            mvpView.setGuideLink(uri);
        }
    }
}
