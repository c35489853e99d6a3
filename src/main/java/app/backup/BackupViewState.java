/*
 * Turns each BackupView call into a command object and forwards the call to every attached view.
 * Each method builds its command, hands it to viewCommands, calls the same method on each view in
 * views, and then calls afterApply. The strategy named in the command's constructor decides
 * whether the command stays queued for views that attach later. Three commands use
 * AddToEndSingleStrategy and five use SkipStrategy. Every command stores its arguments, so apply
 * repeats the call with the same values.
 */
package app.backup;

import android.net.Uri;
import app.feedback.FeedbackData;
import backup.BackupSource;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import org.threeten.bp.LocalDateTime;

/**
 * The last date and progress state are replayed on attach; errors, feedback, help and links reach only views attached at the time.
 */
public class BackupViewState extends MvpViewState<BackupView> implements BackupView {
    /**
     * beforeApply runs ahead of the hasNotView check. So a date sent while no view is attached is
     * still handed to the queue and can reach a view that attaches afterwards. Moving this call
     * below the early return would lose that date.
     */
    @Override
    public void showLastBackupDate(LocalDateTime date) {
        ShowLastBackupDateCommand command = new ShowLastBackupDateCommand(date);
        viewCommands.beforeApply(command);

        // With no view attached, the method returns before both delivery and afterApply.
        // afterApply therefore runs only for calls that reached the view loop.
        if (hasNotView()) {
            return;
        }

        // Views are called directly with the argument, not through command.apply, but both paths
        // end in the same view method.
        for (BackupView view : views) {
            view.showLastBackupDate(date);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag "showProgress" differs from the "hideProgress" tag, and the two are separate command
     * classes. The strategy therefore treats show and hide as different commands, not as one
     * replacing the other.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFeedback(FeedbackData feedbackData) {
        ShowFeedbackCommand command = new ShowFeedbackCommand(feedbackData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.showFeedback(feedbackData);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The backup source also uses SkipStrategy, so it is not kept for a view that attaches after
     * this call.
     */
    @Override
    public void showBackupSource(BackupSource source) {
        ShowBackupSourceCommand command = new ShowBackupSourceCommand(source);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.showBackupSource(source);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBackupLink(Uri backupLink) {
        ShowBackupLinkCommand command = new ShowBackupLinkCommand(backupLink);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.showBackupLink(backupLink);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes the same Uri type as showBackupLink but has its own command class and tag, so views
     * receive it on showRestoreLink only.
     */
    @Override
    public void showRestoreLink(Uri backupLink) {
        ShowRestoreLinkCommand command = new ShowRestoreLinkCommand(backupLink);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BackupView view : views) {
            view.showRestoreLink(backupLink);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the date given at call time. LocalDateTime is immutable, so a replay passes exactly
     * that value.
     */
    public class ShowLastBackupDateCommand extends ViewCommand<BackupView> {
        public final LocalDateTime date;

        ShowLastBackupDateCommand(LocalDateTime date) {
            // The tag repeats the view method name. AddToEndSingleStrategy replaces an older
            // queued command of this class with the new one. After three date calls, a view that
            // attaches later receives only the third date.
            super("showLastBackupDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        /**
         * Used when the queue replays this command to a view. It makes the same call the direct
         * loop made.
         */
        @Override
        public void apply(BackupView view) {
            view.showLastBackupDate(date);
        }
    }

    public class ShowProgressCommand extends ViewCommand<BackupView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BackupView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<BackupView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BackupView view) {
            view.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<BackupView> {
        ShowErrorCommand() {
            // SkipStrategy keeps nothing in the queue, unlike the three AddToEndSingleStrategy
            // commands above. The four command classes below use it as well.
            super("showError", SkipStrategy.class);
        }

        @Override
        public void apply(BackupView view) {
            view.showError();
        }
    }

    public class ShowFeedbackCommand extends ViewCommand<BackupView> {
        /**
         * Stored like the AddToEndSingle arguments, so apply passes the same feedback object the
         * direct call used.
         */
        public final FeedbackData feedbackData;

        ShowFeedbackCommand(FeedbackData feedbackData) {
            super("showFeedback", SkipStrategy.class);
            this.feedbackData = feedbackData;
        }

        @Override
        public void apply(BackupView view) {
            view.showFeedback(feedbackData);
        }
    }

    public class ShowBackupSourceCommand extends ViewCommand<BackupView> {
        public final BackupSource source;

        ShowBackupSourceCommand(BackupSource source) {
            super("showBackupSource", SkipStrategy.class);
            this.source = source;
        }

        @Override
        public void apply(BackupView view) {
            view.showBackupSource(source);
        }
    }

    public class ShowBackupLinkCommand extends ViewCommand<BackupView> {
        public final Uri backupLink;

        ShowBackupLinkCommand(Uri backupLink) {
            super("showBackupLink", SkipStrategy.class);
            this.backupLink = backupLink;
        }

        @Override
        public void apply(BackupView view) {
            view.showBackupLink(backupLink);
        }
    }

    public class ShowRestoreLinkCommand extends ViewCommand<BackupView> {
        public final Uri backupLink;

        ShowRestoreLinkCommand(Uri backupLink) {
            super("showRestoreLink", SkipStrategy.class);
            this.backupLink = backupLink;
        }

        @Override
        public void apply(BackupView view) {
            view.showRestoreLink(backupLink);
        }
    }
}
