/*
 * Implements SettingsView for Moxy by turning each call into a command object and passing it
 * through the view-command queue around delivery. Commands under AddToEndSingleStrategy stay
 * queued as the last known screen state, so a view attaching after recreation gets goal, premium
 * status, items and the like again. Commands under OneExecutionStateStrategy are removed once
 * delivered. The order inside each method matters: beforeApply runs on every call, the method
 * returns early when no view is attached, and afterApply runs only after delivery. That order lets
 * a one-execution command wait in the queue for the next view.
 */
package com.gartavio.womancalendar.settings.mvp;

import java.util.List;

import app.config.AppInfo;
import com.gartavio.womancalendar.domain.restriction.RestrictionType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the older settings screen. Each view method builds its own command class
 * (AddToEndSingleStrategy keeps the latest command of each class), lets the strategy update the
 * replay queue, and forwards the call to every attached view.
 */
public class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * Has no fields, so replaying it only triggers the ad. Its strategy drops it from the queue in
     * afterApply, so each request reaches views once.
     */
    public class ShowRewardedAdCommand extends ViewCommand<SettingsView> {
        ShowRewardedAdCommand() {
            super("showRewardedAd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showRewardedAd();
        }
    }

    @Override
    public void showRewardedAd() {
        ShowRewardedAdCommand command = new ShowRewardedAdCommand();
        // Queued before the view check, so an ad requested while no view is attached waits for the
        // next view that attaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Calls each attached view directly; the command's apply is used when the queue replays to
        // a newly attached view.
        for (SettingsView view : this.views) {
            view.showRewardedAd();
        }
        // Reached only after delivery; for this one-execution command it removes the command from
        // the queue.
        this.viewCommands.afterApply(command);
    }

    public class ShowSettingOptionsCommand extends ViewCommand<SettingsView> {
        /**
         * Holds the list reference it was given, not a copy; a replay passes that same list
         * object.
         */
        public final List<AppInfo> options;

        ShowSettingOptionsCommand(List<AppInfo> options) {
            super("showSettingOptions", AddToEndSingleStrategy.class);
            this.options = options;
        }

        @Override
        public void apply(SettingsView view) {
            view.showSettingOptions(this.options);
        }
    }

    @Override
    public void showSettingOptions(List<AppInfo> options) {
        ShowSettingOptionsCommand command = new ShowSettingOptionsCommand(options);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.showSettingOptions(options);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowGoalCommand extends ViewCommand<SettingsView> {
        public final int goal;

        ShowGoalCommand(int goal) {
            // Keeps only the latest goal. showGoal(1) then showGoal(2) while no view is attached
            // leaves just the command for 2, replayed once on attach.
            super("showGoal", AddToEndSingleStrategy.class);
            this.goal = goal;
        }

        @Override
        public void apply(SettingsView view) {
            view.showGoal(this.goal);
        }
    }

    @Override
    public void showGoal(int goal) {
        ShowGoalCommand command = new ShowGoalCommand(goal);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.showGoal(goal);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-execution, so an opened paywall is not reopened when the screen is recreated. If
     * requested while no view is attached, it opens on the next attach.
     */
    public class OpenPayWallCommand extends ViewCommand<SettingsView> {
        public final int paywallType;
        public final String triggeredEventCategory;

        OpenPayWallCommand(int paywallType, String triggeredEventCategory) {
            super("openPayWall", OneExecutionStateStrategy.class);
            this.paywallType = paywallType;
            this.triggeredEventCategory = triggeredEventCategory;
        }

        @Override
        public void apply(SettingsView view) {
            view.openPayWall(this.paywallType, this.triggeredEventCategory);
        }
    }

    @Override
    public void openPayWall(int paywallType, String triggeredEventCategory) {
        OpenPayWallCommand command = new OpenPayWallCommand(paywallType, triggeredEventCategory);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.openPayWall(paywallType, triggeredEventCategory);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The latest status wins on replay. false on first attach, then true after the paywall closes,
     * leaves only the true command queued.
     */
    public class SetPremiumStatusCommand extends ViewCommand<SettingsView> {
        public final boolean isPremiumUser;

        SetPremiumStatusCommand(boolean isPremiumUser) {
            super("setPremiumStatus", AddToEndSingleStrategy.class);
            this.isPremiumUser = isPremiumUser;
        }

        @Override
        public void apply(SettingsView view) {
            view.setPremiumStatus(this.isPremiumUser);
        }
    }

    @Override
    public void setPremiumStatus(boolean isPremiumUser) {
        SetPremiumStatusCommand command = new SetPremiumStatusCommand(isPremiumUser);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.setPremiumStatus(isPremiumUser);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays the last year set; the presenter sends the profile's birth year on first attach.
     */
    public class SetYearOfBirthCommand extends ViewCommand<SettingsView> {
        public final int yearOfBirth;

        SetYearOfBirthCommand(int yearOfBirth) {
            super("setYearOfBirth", AddToEndSingleStrategy.class);
            this.yearOfBirth = yearOfBirth;
        }

        @Override
        public void apply(SettingsView view) {
            view.setYearOfBirth(this.yearOfBirth);
        }
    }

    @Override
    public void setYearOfBirth(int yearOfBirth) {
        SetYearOfBirthCommand command = new SetYearOfBirthCommand(yearOfBirth);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.setYearOfBirth(yearOfBirth);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays the last biometric flag, so the icon state survives recreation.
     */
    public class SetBiometricIconCommand extends ViewCommand<SettingsView> {
        public final boolean isBiometricOn;

        SetBiometricIconCommand(boolean isBiometricOn) {
            super("setBiometricIcon", AddToEndSingleStrategy.class);
            this.isBiometricOn = isBiometricOn;
        }

        @Override
        public void apply(SettingsView view) {
            view.setBiometricIcon(this.isBiometricOn);
        }
    }

    @Override
    public void setBiometricIcon(boolean isBiometricOn) {
        SetBiometricIconCommand command = new SetBiometricIconCommand(isBiometricOn);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.setBiometricIcon(isBiometricOn);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays the last visibility; the settings presenter only ever sends false.
     */
    public class SetDebugButtonVisibleCommand extends ViewCommand<SettingsView> {
        public final boolean visible;

        SetDebugButtonVisibleCommand(boolean visible) {
            super("setDebugButtonVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SettingsView view) {
            view.setDebugButtonVisible(this.visible);
        }
    }

    @Override
    public void setDebugButtonVisible(boolean visible) {
        SetDebugButtonVisibleCommand command = new SetDebugButtonVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.setDebugButtonVisible(visible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * true and false share this class, so only the latest survives. A view reattaching during
     * generation gets true; one reattaching after it finishes gets false.
     */
    public class ShowDebugDataProgressCommand extends ViewCommand<SettingsView> {
        public final boolean show;

        ShowDebugDataProgressCommand(boolean show) {
            super("showDebugDataProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SettingsView view) {
            view.showDebugDataProgress(this.show);
        }
    }

    @Override
    public void showDebugDataProgress(boolean show) {
        ShowDebugDataProgressCommand command = new ShowDebugDataProgressCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.showDebugDataProgress(show);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores all three arguments, so a replay repeats force and selectedPosition as last sent.
     * After a unit toggle, a new view receives force false, not the first attach's true.
     */
    public class ShowSettingsItemsCommand extends ViewCommand<SettingsView> {
        public final List<SettingsItem> items;
        public final boolean force;
        public final int selectedPosition;

        ShowSettingsItemsCommand(List<SettingsItem> items, boolean force, int selectedPosition) {
            super("showSettingsItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.force = force;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(SettingsView view) {
            view.showSettingsItems(this.items, this.force, this.selectedPosition);
        }
    }

    @Override
    public void showSettingsItems(List<SettingsItem> items, boolean force, int selectedPosition) {
        ShowSettingsItemsCommand command = new ShowSettingsItemsCommand(items, force, selectedPosition);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.showSettingsItems(items, force, selectedPosition);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Delivered once per failure. A second showDefaultError while no view is attached queues a
     * second command, because one-execution commands are not merged.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<SettingsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.showDefaultError();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the restriction type and event category; like the paywall command, it is delivered
     * once and then dropped.
     */
    public class ShowRestrictionDialogCommand extends ViewCommand<SettingsView> {
        public final RestrictionType restrictionType;
        public final String triggeredEventCategory;

        ShowRestrictionDialogCommand(RestrictionType restrictionType, String triggeredEventCategory) {
            super("showRestrictionDialog", OneExecutionStateStrategy.class);
            this.restrictionType = restrictionType;
            this.triggeredEventCategory = triggeredEventCategory;
        }

        @Override
        public void apply(SettingsView view) {
            view.showRestrictionDialog(this.restrictionType, this.triggeredEventCategory);
        }
    }

    @Override
    public void showRestrictionDialog(RestrictionType restrictionType, String triggeredEventCategory) {
        ShowRestrictionDialogCommand command = new ShowRestrictionDialogCommand(restrictionType, triggeredEventCategory);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.showRestrictionDialog(restrictionType, triggeredEventCategory);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Delivered once; the presenter sends it both after debug generation finishes and after cycles
     * are cleared.
     */
    public class SetDebugDataResultCommand extends ViewCommand<SettingsView> {
        SetDebugDataResultCommand() {
            super("setDebugDataResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.setDebugDataResult();
        }
    }

    @Override
    public void setDebugDataResult() {
        SetDebugDataResultCommand command = new SetDebugDataResultCommand();
        // Like every method here, it queues before the view check, so the result is not lost if
        // the view detached during the background work.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.setDebugDataResult();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Delivered once, so a screen that attaches after recreation does not receive it again.
     */
    public class RecreateScreenCommand extends ViewCommand<SettingsView> {
        RecreateScreenCommand() {
            super("recreateScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.recreateScreen();
        }
    }

    @Override
    public void recreateScreen() {
        RecreateScreenCommand command = new RecreateScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.recreateScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Delivered once. If close is called while no view is attached, the command waits and closes
     * the next view that attaches.
     */
    public class CloseCommand extends ViewCommand<SettingsView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.close();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        // Both close paths in the presenter end here, whether after the ad flow or for a premium
        // user.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : this.views) {
            view.close();
        }
        this.viewCommands.afterApply(command);
    }
}
