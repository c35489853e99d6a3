/*
 * Moxy view state for ProfileView: it records every view call as a ViewCommand and, when views are
 * attached, forwards the call to each of them. Each method builds its command and passes it to
 * viewCommands.beforeApply so the command's strategy can update the replay queue. It then returns
 * early if no view is attached; otherwise it calls every view directly and finishes with
 * afterApply. Queued commands are replayed through their apply methods when a view attaches later,
 * so each command's apply must call the same view method with the same arguments.
 */
package app.profile.view2;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;

import app.analytics2.Tag;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {
    @Override
    public void showSuccessfulProfileCreated() {
        ShowSuccessfulProfileCreatedCommand command = new ShowSuccessfulProfileCreatedCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. AddToEndSingleStrategy drops any earlier queued command of the same class and
        // appends this one.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here, and the queued command delivers the message
        // once a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showSuccessfulProfileCreated();
        }

        // afterApply lets the strategy adjust the queue after delivery; it is reached only when at
        // least one view was present.
        viewCommands.afterApply(command);
    }

    @Override
    public void setCycleLength(int globalIndex, int localMin, int localMax) {
        // The three ints travel in one command, so a replay restores the index and both bounds
        // together. For example, calling setCycleLength(5, 21, 35) and then setCycleLength(7, 21,
        // 35) while detached leaves only the second command, and the attaching view receives (7,
        // 21, 35) once.
        SetCycleLengthCommand command = new SetCycleLengthCommand(globalIndex, localMin, localMax);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setCycleLength(globalIndex, localMin, localMax);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setGoal(int goal) {
        SetGoalCommand command = new SetGoalCommand(goal);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setGoal(goal);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setManageState(boolean canPickCycleDate) {
        // Repeated calls collapse to the last canPickCycleDate value, because replacement is keyed
        // by command class.
        ManageStateCommand command = new ManageStateCommand(canPickCycleDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setManageState(canPickCycleDate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPeriodLength(int globalIndex, int localMin, int localMax) {
        SetPeriodLengthCommand command = new SetPeriodLengthCommand(globalIndex, localMin, localMax);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setPeriodLength(globalIndex, localMin, localMax);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setYearOfBirth(int globalIndex, int localMin, int localMax) {
        SetYearOfBirthCommand command = new SetYearOfBirthCommand(globalIndex, localMin, localMax);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setYearOfBirth(globalIndex, localMin, localMax);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoadingView() {
        HideLoadingViewCommand command = new HideLoadingViewCommand();
        // Show and hide use separate command classes, so both can stay queued. For show, hide,
        // show, hide while detached, each new command removes its older twin: the queue goes
        // [show], [show, hide], [hide, show], [show, hide], and the replay ends in the hidden
        // state.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.hideLoadingView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingView() {
        ShowLoadingViewCommand command = new ShowLoadingViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showLoadingView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLastCycleDate(LocalDate lastCycleDate) {
        // The command holds this LocalDate for replay; threetenbp LocalDate is immutable, so the
        // replayed date equals the one passed here.
        SetLastCycleDateCommand command = new SetLastCycleDateCommand(lastCycleDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setLastCycleDate(lastCycleDate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchRootActivity() {
        // LaunchRootActivityCommand uses SkipStrategy, so beforeApply queues nothing: if no view
        // is attached, the launch is dropped rather than replayed later.
        LaunchRootActivityCommand command = new LaunchRootActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.launchRootActivity();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setGenerateDataFor(int daysNumber) {
        // While detached, only the latest day count survives in the queue.
        SetGenerateDataForCommand command = new SetGenerateDataForCommand(daysNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setGenerateDataFor(daysNumber);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTags(List<? extends Tag> mainTags, List<? extends Tag> extraTags) {
        // The command keeps the two lists as passed, without copying them, so changes the caller
        // makes before a replay show up in what the view receives.
        SetTagsCommand command = new SetTagsCommand(mainTags, extraTags);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setTags(mainTags, extraTags);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued form of setGoal; apply replays the stored goal to a view that attaches later.
     */
    public class SetGoalCommand extends ViewCommand<ProfileView> {
        public final int goal;

        SetGoalCommand(int goal) {
            // The string is the command tag. AddToEndSingleStrategy replaces by command class, so
            // the tag does not decide which queued command is dropped.
            super("setGoal", AddToEndSingleStrategy.class);

            this.goal = goal;
        }

        @Override
        public void apply(ProfileView view) {
            view.setGoal(goal);
        }
    }

    /**
     * Queued form of setLastCycleDate; it stores whatever was passed, null included, and apply
     * forwards it unchanged.
     */
    public class SetLastCycleDateCommand extends ViewCommand<ProfileView> {
        public final LocalDate lastCycleDate;

        SetLastCycleDateCommand(LocalDate lastCycleDate) {
            super("setLastCycleDate", AddToEndSingleStrategy.class);

            this.lastCycleDate = lastCycleDate;
        }

        @Override
        public void apply(ProfileView view) {
            view.setLastCycleDate(lastCycleDate);
        }
    }

    /**
     * Queued form of setCycleLength; it holds the index and bounds together, so a replay never
     * mixes values from different calls.
     */
    public class SetCycleLengthCommand extends ViewCommand<ProfileView> {
        public final int globalIndex;

        public final int localMin;

        public final int localMax;

        SetCycleLengthCommand(int globalIndex, int localMin, int localMax) {
            super("setCycleLength", AddToEndSingleStrategy.class);

            this.globalIndex = globalIndex;
            this.localMin = localMin;
            this.localMax = localMax;
        }

        @Override
        public void apply(ProfileView view) {
            view.setCycleLength(globalIndex, localMin, localMax);
        }
    }

    /**
     * Same shape as SetCycleLengthCommand but its own class, so period and cycle updates never
     * replace each other in the queue.
     */
    public class SetPeriodLengthCommand extends ViewCommand<ProfileView> {
        public final int globalIndex;

        public final int localMin;

        public final int localMax;

        SetPeriodLengthCommand(int globalIndex, int localMin, int localMax) {
            super("setPeriodLength", AddToEndSingleStrategy.class);

            this.globalIndex = globalIndex;
            this.localMin = localMin;
            this.localMax = localMax;
        }

        @Override
        public void apply(ProfileView view) {
            view.setPeriodLength(globalIndex, localMin, localMax);
        }
    }

    /**
     * Also its own class, so a year-of-birth update replaces only an earlier year-of-birth update.
     */
    public class SetYearOfBirthCommand extends ViewCommand<ProfileView> {
        public final int globalIndex;

        public final int localMin;

        public final int localMax;

        SetYearOfBirthCommand(int globalIndex, int localMin, int localMax) {
            super("setYearOfBirth", AddToEndSingleStrategy.class);

            this.globalIndex = globalIndex;
            this.localMin = localMin;
            this.localMax = localMax;
        }

        @Override
        public void apply(ProfileView view) {
            view.setYearOfBirth(globalIndex, localMin, localMax);
        }
    }

    public class SetGenerateDataForCommand extends ViewCommand<ProfileView> {
        public final int daysNumber;

        SetGenerateDataForCommand(int daysNumber) {
            super("setGenerateDataFor", AddToEndSingleStrategy.class);

            this.daysNumber = daysNumber;
        }

        @Override
        public void apply(ProfileView view) {
            view.setGenerateDataFor(daysNumber);
        }
    }

    /**
     * Holds both tag lists so that mainTags and extraTags are replayed as one pair.
     */
    public class SetTagsCommand extends ViewCommand<ProfileView> {
        public final List<? extends Tag> mainTags;

        public final List<? extends Tag> extraTags;

        SetTagsCommand(List<? extends Tag> mainTags, List<? extends Tag> extraTags) {
            super("setTags", AddToEndSingleStrategy.class);

            this.mainTags = mainTags;
            this.extraTags = extraTags;
        }

        @Override
        public void apply(ProfileView view) {
            view.setTags(mainTags, extraTags);
        }
    }

    public class ShowLoadingViewCommand extends ViewCommand<ProfileView> {
        ShowLoadingViewCommand() {
            super("showLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.showLoadingView();
        }
    }

    public class HideLoadingViewCommand extends ViewCommand<ProfileView> {
        HideLoadingViewCommand() {
            super("hideLoadingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.hideLoadingView();
        }
    }

    public class ShowSuccessfulProfileCreatedCommand extends ViewCommand<ProfileView> {
        ShowSuccessfulProfileCreatedCommand() {
            super("showSuccessfultyCreatedProfile", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.showSuccessfulProfileCreated();
        }
    }

    public class ManageStateCommand extends ViewCommand<ProfileView> {
        public final boolean canPickCycleDate;

        ManageStateCommand(boolean canPickCycleDate) {
            super("manageState", AddToEndSingleStrategy.class);

            this.canPickCycleDate = canPickCycleDate;
        }

        @Override
        public void apply(ProfileView view) {
            view.setManageState(canPickCycleDate);
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so no replay reaches apply; delivery
     * happens only through the direct call in launchRootActivity.
     */
    public class LaunchRootActivityCommand extends ViewCommand<ProfileView> {
        LaunchRootActivityCommand() {
            super("launchRootActivityThroughLauncher", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.launchRootActivity();
        }
    }
}
