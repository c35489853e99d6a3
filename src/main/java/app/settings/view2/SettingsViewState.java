/*
 * Records each call made on the settings screen as a Moxy command and forwards it to every
 * attached SettingsView, so a view that attaches later can be brought up to date. Every interface
 * method follows one pattern: build the matching command and hand it to viewCommands.beforeApply
 * so its strategy decides whether it is queued. It returns early when no view is attached;
 * otherwise it calls the same method on each view and then reports the command through afterApply.
 * Each command's apply replays its stored arguments on a single view. Most commands use
 * AddToEndSingleStrategy, six use SkipStrategy, and the error message uses
 * OneExecutionStateStrategy.
 */
package app.settings.view2;

import java.util.List;

import app.analytics.promo.PromoScreenSource;
import app.config.AppInfo;
import app.dradario.Theme;
import app.feedback.FeedbackData;
import settings.analytics.AnalyticsSource;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * MvpViewState supplies the views set, the viewCommands queue and the hasNotView() check that
 * every method below relies on.
 */
public class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {
    public class ManageReminderSettingsCommand
            extends ViewCommand<SettingsView> {
        public final boolean enabled;

        ManageReminderSettingsCommand(boolean enabled) {
            // With AddToEndSingleStrategy, queuing this command drops an earlier queued command of
            // the same kind, so a view attaching later receives only the latest enabled value.
            super("manageReminderSettings", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setNotificationsEnabled(this.enabled);
        }
    }

    public class SetUserGoalCommand
            extends ViewCommand<SettingsView> {
        public final int goal;

        SetUserGoalCommand(int goal) {
            // For example, setGoal(3) then setGoal(5) while no view is attached leaves one queued
            // command, and a view attaching afterwards gets setGoal(5) once, never 3.
            super("setUserGoal", AddToEndSingleStrategy.class);
            this.goal = goal;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setGoal(this.goal);
        }
    }

    public class OpenFeedbackFormCommand
            extends ViewCommand<SettingsView> {
        public final FeedbackData feedbackForm;

        OpenFeedbackFormCommand(FeedbackData feedbackForm) {
            // SkipStrategy keeps this command out of the queue, so a feedback form requested while
            // no view is attached is dropped rather than opened on the next attach.
            super("openFeedbackForm", SkipStrategy.class);
            this.feedbackForm = feedbackForm;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.showFeedback(this.feedbackForm);
        }
    }

    public class SetAppsCommand
            extends ViewCommand<SettingsView> {
        public final List<? extends AppInfo> apps;

        SetAppsCommand(List<? extends AppInfo> apps) {
            super("setApps", AddToEndSingleStrategy.class);
            // Only the list reference is stored, so a replay shows the list as it is at replay
            // time, not as it was when showApps was called.
            this.apps = apps;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.showApps(this.apps);
        }
    }

    public class SetAccessCodeCommand
            extends ViewCommand<SettingsView> {
        public final boolean accessCodeEnabled;

        SetAccessCodeCommand(boolean accessCodeEnabled) {
            super("setAccessCode", AddToEndSingleStrategy.class);
            this.accessCodeEnabled = accessCodeEnabled;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setFaceUnlockEnabled(this.accessCodeEnabled);
        }
    }

    public class UpdateThemeCommand
            extends ViewCommand<SettingsView> {
        public final boolean isDarkTheme;
        public final Theme theme;

        /**
         * Theme and dark flag travel in one command, so the queue holds a single theme update and
         * a replay never pairs a theme with a flag from a different call.
         */
        UpdateThemeCommand(Theme theme, boolean isDarkTheme) {
            super("updateTheme", AddToEndSingleStrategy.class);
            this.theme = theme;
            this.isDarkTheme = isDarkTheme;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setTheme(this.theme, this.isDarkTheme);
        }
    }

    public class RestartScreenToApplyThemeCommand
            extends ViewCommand<SettingsView> {
        RestartScreenToApplyThemeCommand() {
            // Carries no data; as a SkipStrategy command it reaches only views attached at the
            // moment showSettingsList is called.
            super("restartScreenToApplyTheme", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.showSettingsList();
        }
    }

    public class SetDataGenerationSettingsVisibilityCommand
            extends ViewCommand<SettingsView> {
        public final boolean visible;

        SetDataGenerationSettingsVisibilityCommand(boolean visible) {
            super("setDataGenerationSettingsVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setEnabledVisible(this.visible);
        }
    }

    public class SetProgressDialogVisibilityCommand
            extends ViewCommand<SettingsView> {
        public final boolean visible;

        SetProgressDialogVisibilityCommand(boolean visible) {
            // The queue keeps only the latest visibility, so a view attaching after
            // setCanShow(true) then setCanShow(false) gets only false.
            super("setProgressDialogVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setCanShow(this.visible);
        }
    }

    public class ShowErrorMessageCommand
            extends ViewCommand<SettingsView> {
        ShowErrorMessageCommand() {
            // OneExecutionStateStrategy queues the command so a detached screen still gets the
            // error on attach, then removes it after it has run once so a later reattach does not
            // repeat it.
            super("showErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.showErrorMessage();
        }
    }

    public class ManageMeasurementSystemCommand
            extends ViewCommand<SettingsView> {
        public final boolean enabled;

        ManageMeasurementSystemCommand(boolean enabled) {
            super("manageMeasurementSystem", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setMetricSystem(this.enabled);
        }
    }

    public class LaunchGoalEditDialogCommand
            extends ViewCommand<SettingsView> {
        public final AnalyticsSource goalEditDialog;

        LaunchGoalEditDialogCommand(AnalyticsSource goalEditDialog) {
            // The source object is kept only for direct delivery; with SkipStrategy it is not held
            // for views that attach later.
            super("launchGoalEditDialog", SkipStrategy.class);
            this.goalEditDialog = goalEditDialog;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.openSourceDetails(this.goalEditDialog);
        }
    }

    public class LaunchCreateBackupActivityCommand
            extends ViewCommand<SettingsView> {
        LaunchCreateBackupActivityCommand() {
            super("launchCreateBackupActivity", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.openHelp();
        }
    }

    public class ManageSubscriptionsItemCommand
            extends ViewCommand<SettingsView> {
        public final boolean enabled;

        ManageSubscriptionsItemCommand(boolean enabled) {
            // AddToEndSingleStrategy makes the last setVisible value the one replayed, whatever
            // earlier values were sent.
            super("manageSubscriptionsItem", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.setVisible(this.enabled);
        }
    }

    public class LaunchPromoCodeActivityCommand
            extends ViewCommand<SettingsView> {
        public final PromoScreenSource promoCode;

        LaunchPromoCodeActivityCommand(PromoScreenSource promoCode) {
            super("launchPromoCodeActivity", SkipStrategy.class);
            this.promoCode = promoCode;
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.openSource(this.promoCode);
        }
    }

    public class LaunchProfileEditActivityCommand
            extends ViewCommand<SettingsView> {
        LaunchProfileEditActivityCommand() {
            super("launchProfileEditActivity", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView settingsView) {
            settingsView.openPrivacy();
        }
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        SettingsViewState.ManageReminderSettingsCommand manageReminderSettingsCommand = new SettingsViewState.ManageReminderSettingsCommand(enabled);
        // beforeApply runs before the hasNotView check so the command is queued per its strategy
        // even when nothing is attached; checking first would lose the value for views that attach
        // later.
        this.viewCommands.beforeApply(manageReminderSettingsCommand);
        // With no attached view the method stops here and afterApply is not called, so the queued
        // command stays pending for the next attach.
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        // Views are called directly with the original arguments rather than through the command's
        // apply; both paths invoke the same view method.
        while (it.hasNext()) {
            it.next().setNotificationsEnabled(enabled);
        }
        // afterApply lets the strategy act after the views have run the command; for
        // AddToEndSingleStrategy the command simply stays queued for future attaches.
        this.viewCommands.afterApply(manageReminderSettingsCommand);
    }

    @Override
    public void setTheme(Theme theme, boolean isDarkTheme) {
        // The arguments are captured in the order setTheme receives them, theme then flag,
        // matching what apply passes on replay.
        SettingsViewState.UpdateThemeCommand updateThemeCommand = new SettingsViewState.UpdateThemeCommand(theme, isDarkTheme);
        this.viewCommands.beforeApply(updateThemeCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setTheme(theme, isDarkTheme);
        }
        this.viewCommands.afterApply(updateThemeCommand);
    }

    @Override
    public void setVisible(boolean visible) {
        // The visible argument is stored in the command's enabled field and replayed through
        // setVisible.
        SettingsViewState.ManageSubscriptionsItemCommand manageSubscriptionsItemCommand = new SettingsViewState.ManageSubscriptionsItemCommand(visible);
        this.viewCommands.beforeApply(manageSubscriptionsItemCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setVisible(visible);
        }
        this.viewCommands.afterApply(manageSubscriptionsItemCommand);
    }

    @Override
    public void openSource(PromoScreenSource promoCode) {
        // Only views attached now receive openSource; with SkipStrategy nothing is kept for later.
        SettingsViewState.LaunchPromoCodeActivityCommand launchPromoCodeActivityCommand = new SettingsViewState.LaunchPromoCodeActivityCommand(promoCode);
        this.viewCommands.beforeApply(launchPromoCodeActivityCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openSource(promoCode);
        }
        this.viewCommands.afterApply(launchPromoCodeActivityCommand);
    }

    @Override
    public void openPrivacy() {
        // Records a command whose apply calls openPrivacy; since it uses SkipStrategy, the call
        // reaches only currently attached views.
        SettingsViewState.LaunchProfileEditActivityCommand launchProfileEditActivityCommand = new SettingsViewState.LaunchProfileEditActivityCommand();
        this.viewCommands.beforeApply(launchProfileEditActivityCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openPrivacy();
        }
        this.viewCommands.afterApply(launchProfileEditActivityCommand);
    }

    @Override
    public void openHelp() {
        // Records a command whose apply calls openHelp; like the other SkipStrategy calls, it is
        // lost if no view is attached.
        SettingsViewState.LaunchCreateBackupActivityCommand launchCreateBackupActivityCommand = new SettingsViewState.LaunchCreateBackupActivityCommand();
        this.viewCommands.beforeApply(launchCreateBackupActivityCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openHelp();
        }
        this.viewCommands.afterApply(launchCreateBackupActivityCommand);
    }

    @Override
    public void showApps(List<? extends AppInfo> apps) {
        // The same list instance goes to the live views now and to any view that attaches later.
        SettingsViewState.SetAppsCommand setAppsCommand = new SettingsViewState.SetAppsCommand(apps);
        this.viewCommands.beforeApply(setAppsCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showApps(apps);
        }
        this.viewCommands.afterApply(setAppsCommand);
    }

    @Override
    public void showSettingsList() {
        // No state is kept, so repeating this call with no view attached has no effect at all.
        SettingsViewState.RestartScreenToApplyThemeCommand restartScreenToApplyThemeCommand = new SettingsViewState.RestartScreenToApplyThemeCommand();
        this.viewCommands.beforeApply(restartScreenToApplyThemeCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSettingsList();
        }
        this.viewCommands.afterApply(restartScreenToApplyThemeCommand);
    }

    @Override
    public void setCanShow(boolean canShow) {
        // canShow is stored in the command's visible field; a replay calls setCanShow with it.
        SettingsViewState.SetProgressDialogVisibilityCommand setProgressDialogVisibilityCommand = new SettingsViewState.SetProgressDialogVisibilityCommand(canShow);
        this.viewCommands.beforeApply(setProgressDialogVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setCanShow(canShow);
        }
        this.viewCommands.afterApply(setProgressDialogVisibilityCommand);
    }

    @Override
    public void setEnabledVisible(boolean visible) {
        // Stored as the visible flag and replayed through setEnabledVisible, replacing any earlier
        // queued value.
        SettingsViewState.SetDataGenerationSettingsVisibilityCommand setDataGenerationSettingsVisibilityCommand = new SettingsViewState.SetDataGenerationSettingsVisibilityCommand(visible);
        this.viewCommands.beforeApply(setDataGenerationSettingsVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setEnabledVisible(visible);
        }
        this.viewCommands.afterApply(setDataGenerationSettingsVisibilityCommand);
    }

    @Override
    public void setGoal(int goal) {
        SettingsViewState.SetUserGoalCommand setUserGoalCommand = new SettingsViewState.SetUserGoalCommand(goal);
        this.viewCommands.beforeApply(setUserGoalCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setGoal(goal);
        }
        this.viewCommands.afterApply(setUserGoalCommand);
    }

    @Override
    public void openSourceDetails(AnalyticsSource goalEditDialog) {
        // The dialog source is passed unchanged to each attached view's openSourceDetails and is
        // not queued.
        SettingsViewState.LaunchGoalEditDialogCommand launchGoalEditDialogCommand = new SettingsViewState.LaunchGoalEditDialogCommand(goalEditDialog);
        this.viewCommands.beforeApply(launchGoalEditDialogCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openSourceDetails(goalEditDialog);
        }
        this.viewCommands.afterApply(launchGoalEditDialogCommand);
    }

    @Override
    public void showFeedback(FeedbackData feedbackForm) {
        // The feedback data reaches only views attached now; if none are, openFeedbackForm is not
        // attempted later.
        SettingsViewState.OpenFeedbackFormCommand openFeedbackFormCommand = new SettingsViewState.OpenFeedbackFormCommand(feedbackForm);
        this.viewCommands.beforeApply(openFeedbackFormCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showFeedback(feedbackForm);
        }
        this.viewCommands.afterApply(openFeedbackFormCommand);
    }

    @Override
    public void setFaceUnlockEnabled(boolean accessCodeEnabled) {
        // The latest flag stays queued, so a screen recreated later still shows the current
        // setting.
        SettingsViewState.SetAccessCodeCommand setAccessCodeCommand = new SettingsViewState.SetAccessCodeCommand(accessCodeEnabled);
        this.viewCommands.beforeApply(setAccessCodeCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setFaceUnlockEnabled(accessCodeEnabled);
        }
        this.viewCommands.afterApply(setAccessCodeCommand);
    }

    @Override
    public void showErrorMessage() {
        // If the error is raised while no view is attached, the early return skips afterApply, so
        // the command waits in the queue and is shown once on attach.
        SettingsViewState.ShowErrorMessageCommand showErrorMessageCommand = new SettingsViewState.ShowErrorMessageCommand();
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showErrorMessage();
        }
        // Here afterApply removes the command after the attached views have shown the error, so a
        // later reattach does not show it again.
        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void setMetricSystem(boolean enabled) {
        // Same pattern as the other setters: the latest metric flag is kept queued for any view
        // attaching later.
        SettingsViewState.ManageMeasurementSystemCommand manageMeasurementSystemCommand = new SettingsViewState.ManageMeasurementSystemCommand(enabled);
        this.viewCommands.beforeApply(manageMeasurementSystemCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<SettingsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setMetricSystem(enabled);
        }
        this.viewCommands.afterApply(manageMeasurementSystemCommand);
    }
}
