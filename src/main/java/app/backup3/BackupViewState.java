/*
 * Buffers backup-screen calls and forwards them to every attached BackupView using Moxy's
 * view-state pattern. Each interface method wraps its arguments in a command and passes it to the
 * queue through beforeApply. It returns early when no view is attached; otherwise it calls the
 * same method on each view and then calls afterApply. Commands built with AddToEndSingleStrategy
 * stay in the queue, replacing an earlier command with the same tag, so a view that attaches later
 * is brought up to date. SkipStrategy commands are not kept, so they reach only the views attached
 * at call time.
 */
package app.backup3;

import android.net.Uri;

import app.feedback.FeedbackData;

import app.analytics.events3.HelpSource;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDateTime;

public class BackupViewState extends MvpViewState<BackupView> implements BackupView {

    /**
     * Skip strategy: if no view is attached, the link is dropped rather than delivered later. The
     * command still goes through beforeApply before the check, so the queue sees it in both cases.
     */
    @Override
    public void setBackupLinkToEmail(Uri feedbackData) {
        SetBackupLinkToEmailCommand command = new SetBackupLinkToEmailCommand(feedbackData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.setBackupLinkToEmail(feedbackData);
        }
        viewCommands.afterApply(command);
}

    /**
     * Captures the link so the command can reproduce the call; the tag "setBackupLinkToEmail" is
     * what the strategy uses to identify it.
     */
    public class SetBackupLinkToEmailCommand extends ViewCommand<BackupView> {
        public final Uri backupLink;

        SetBackupLinkToEmailCommand(Uri params) {
            super("setBackupLinkToEmail", SkipStrategy.class);
            backupLink = params;
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.setBackupLinkToEmail(backupLink);
        }
    }

    /**
     * Same skip behaviour as setBackupLinkToEmail: a share link sent while no view is attached is
     * lost.
     */
    @Override
    public void setShareBackupLink(Uri security) {
        SetShareBackupLinkCommand command = new SetShareBackupLinkCommand(security);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.setShareBackupLink(security);
        }
        viewCommands.afterApply(command);
}

    public class SetShareBackupLinkCommand extends ViewCommand<BackupView> {
        public final Uri shareLink;

        SetShareBackupLinkCommand(Uri params) {
            super("setShareBackupLink", SkipStrategy.class);
            shareLink = params;
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.setShareBackupLink(shareLink);
        }
    }

    /**
     * AddToEndSingle strategy: a new hideLoadingView command replaces any queued one with the same
     * tag, so a reattaching view receives it once.
     */
    @Override
    public void hideLoadingView() {
        HideLoadingViewCommand command = new HideLoadingViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.hideLoadingView();
        }
        viewCommands.afterApply(command);
}

    public class HideLoadingViewCommand extends ViewCommand<BackupView> {
        HideLoadingViewCommand() {
            super("hideLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.hideLoadingView();
        }
    }

    /**
     * Show and hide use different tags, so both can sit in the queue and are replayed in the order
     * they were added. For example, show then hide gives [show, hide]; a later show removes the
     * old show and appends, giving [hide, show], so a reattached view ends with loading visible.
     */
    @Override
    public void showLoadingView() {
        ShowLoadingViewCommand command = new ShowLoadingViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.showLoadingView();
        }
        viewCommands.afterApply(command);
}

    public class ShowLoadingViewCommand extends ViewCommand<BackupView> {
        ShowLoadingViewCommand() {
            super("showLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.showLoadingView();
        }
    }

    /**
     * Skip strategy: the feedback form opens only on views attached now and is not replayed on
     * reattach.
     */
    @Override
    public void openFeedbackForm(FeedbackData feedbackForm) {
        OpenFeedbackFormCommand command = new OpenFeedbackFormCommand(feedbackForm);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.openFeedbackForm(feedbackForm);
        }
        viewCommands.afterApply(command);
}

    public class OpenFeedbackFormCommand extends ViewCommand<BackupView> {
        public final FeedbackData feedbackForm;

        OpenFeedbackFormCommand(FeedbackData params) {
            super("openFeedbackForm", SkipStrategy.class);
            feedbackForm = params;
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.openFeedbackForm(feedbackForm);
        }
    }

    /**
     * Skip strategy: the error is one-shot. It is not repeated when a view reattaches, and it is
     * lost if no view is attached.
     */
    @Override
    public void showErrorMessage() {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.showErrorMessage();
        }
        viewCommands.afterApply(command);
}

    public class ShowErrorMessageCommand extends ViewCommand<BackupView> {
        ShowErrorMessageCommand() {
            super("showErrorMessage", SkipStrategy.class);
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.showErrorMessage();
        }
    }

    /**
     * AddToEndSingle keeps only the latest timestamp, so a reattached view gets the newest value,
     * not the history. For example, updates at 10:00 and then 11:00 leave only the 11:00 command
     * queued.
     */
    @Override
    public void updateLastBackupCreatedAt(LocalDateTime time) {
        UpdateLastBackupCreatedAtCommand command = new UpdateLastBackupCreatedAtCommand(time);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.updateLastBackupCreatedAt(time);
        }
        viewCommands.afterApply(command);
}

    public class UpdateLastBackupCreatedAtCommand extends ViewCommand<BackupView> {
        public final LocalDateTime lastBackupTime;

        UpdateLastBackupCreatedAtCommand(LocalDateTime params) {
            super("updateLastBackupCreatedAt", AddToEndSingleStrategy.class);
            lastBackupTime = params;
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.updateLastBackupCreatedAt(lastBackupTime);
        }
    }

    /**
     * Skip strategy: help is not replayed, so reattaching a view does not launch it again.
     */
    @Override
    public void launchBackupHelp(HelpSource params) {
        LaunchBackupHelpCommand command = new LaunchBackupHelpCommand(params);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BackupView view : views) {
            view.launchBackupHelp(params);
        }
        viewCommands.afterApply(command);
}

    public class LaunchBackupHelpCommand extends ViewCommand<BackupView> {
        public final HelpSource helpParams;

        LaunchBackupHelpCommand(HelpSource params) {
            super("launchBackupHelp", SkipStrategy.class);
            helpParams = params;
        }

        @Override
        public void apply(BackupView mvpView) {
            mvpView.launchBackupHelp(helpParams);
        }
    }
}
