/*
 * Records each call on the edit-profile view as a Moxy command and forwards it to every attached
 * view, so the presenter can make these calls whether or not a view is shown. Each method builds a
 * command and hands it to viewCommands.beforeApply, which queues it according to the strategy
 * named in the command's constructor. If views are attached, the method applies the call to each
 * of them directly and then calls afterApply. If no view is attached, the method returns after
 * queuing, and Moxy replays the stored commands when a view attaches. Only the year-of-birth
 * dialog launch uses SkipStrategy, so it is never replayed; the other commands keep just their
 * latest instance per tag.
 */
package app.profile.edit;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class EditProfileViewState extends MvpViewState<EditProfileView> implements EditProfileView {

    @Override
    public void launchYearOfBirthEdit(int dialogTheme, int position, int size, int start) {
        LaunchYearOfBirthEditCommand command = new LaunchYearOfBirthEditCommand(dialogTheme, position, size, start);
        // beforeApply runs before the attached-view check so the command is stored even when
        // nothing is attached; the early return below also skips afterApply.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EditProfileView view : views) {
            view.launchYearOfBirthEdit(dialogTheme, position, size, start);
        }
        // afterApply runs only once every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void setYearOfBirth(int year) {
        SetYearOfBirthCommand command = new SetYearOfBirthCommand(year);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EditProfileView view : views) {
            view.setYearOfBirth(year);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setName(String username) {
        SetNameCommand command = new SetNameCommand(username);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EditProfileView view : views) {
            view.setName(username);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EditProfileView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void manageSaveState(boolean manage) {
        ManageSaveStateCommand command = new ManageSaveStateCommand(manage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EditProfileView view : views) {
            view.manageSaveState(manage);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateAvatarList(List<AvatarItem> array) {
        UpdateAvatarListCommand command = new UpdateAvatarListCommand(array);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EditProfileView view : views) {
            view.updateAvatarList(array);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged "setName" with AddToEndSingleStrategy, so a new name replaces any queued one and a
     * reattaching view gets only the last name.
     */
    public class SetNameCommand extends ViewCommand<EditProfileView> {
        public final String username;

        SetNameCommand(String username) {
            super("setName", AddToEndSingleStrategy.class);
            this.username = username;
        }

        @Override
        public void apply(EditProfileView mvpView) {
            mvpView.setName(username);
        }
    }

    /**
     * Holds the list reference exactly as passed in, so replay hands that same list object to the
     * view.
     */
    public class UpdateAvatarListCommand extends ViewCommand<EditProfileView> {
        public final List<AvatarItem> array;

        UpdateAvatarListCommand(List<AvatarItem> array) {
            super("updateAvatarList", AddToEndSingleStrategy.class);
            this.array = array;
        }

        @Override
        public void apply(EditProfileView mvpView) {
            mvpView.updateAvatarList(array);
        }
    }

    /**
     * Only the latest flag survives for replay, e.g. calling with true and then false replays just
     * false.
     */
    public class ManageSaveStateCommand extends ViewCommand<EditProfileView> {
        public final boolean manage;

        ManageSaveStateCommand(boolean manage) {
            super("manageSaveState", AddToEndSingleStrategy.class);
            this.manage = manage;
        }

        @Override
        public void apply(EditProfileView mvpView) {
            mvpView.manageSaveState(manage);
        }
    }

    /**
     * With SkipStrategy this command is never queued, so a view that attaches later does not
     * reopen the dialog; the four ints pass through unchanged.
     */
    public class LaunchYearOfBirthEditCommand extends ViewCommand<EditProfileView> {
        public final int dialogTheme;
        public final int position;
        public final int size;
        public final int start;

        LaunchYearOfBirthEditCommand(int dialogTheme, int position, int size, int start) {
            super("launchYearOfBirthEdit", SkipStrategy.class);
            this.dialogTheme = dialogTheme;
            this.position = position;
            this.size = size;
            this.start = start;
        }

        @Override
        public void apply(EditProfileView mvpView) {
            mvpView.launchYearOfBirthEdit(dialogTheme, position, size, start);
        }
    }

    /**
     * Only the most recent year is kept for replay.
     */
    public class SetYearOfBirthCommand extends ViewCommand<EditProfileView> {
        public final int year;

        SetYearOfBirthCommand(int year) {
            super("setYearOfBirth", AddToEndSingleStrategy.class);
            this.year = year;
        }

        @Override
        public void apply(EditProfileView mvpView) {
            mvpView.setYearOfBirth(year);
        }
    }

    /**
     * Close uses AddToEndSingleStrategy too, so it stays in the queue and is applied again
     * whenever the queue is replayed to an attaching view.
     */
    public class CloseCommand extends ViewCommand<EditProfileView> {
        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EditProfileView mvpView) {
            mvpView.close();
        }
    }
}
