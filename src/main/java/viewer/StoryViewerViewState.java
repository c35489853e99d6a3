/*
 * Each method follows the same order: build its command, let viewCommands queue it by its
 * strategy, and stop there if no view is attached. Otherwise it calls every attached view and then
 * calls afterApply. showStories, keepScreenOn and hideKeepScreenOn each have their own command
 * class, so each keeps its latest call in the queue, and a view that attaches later gets them in
 * queue order. onTapNavigate and openTargetIntent are dropped when no view is attached.
 */
package viewer;

import java.util.List;

import app.content.StoryEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for StoryViewerView. The stories and the screen-on flags are replayed on attach;
 * page switches and closing are not.
 */
public class StoryViewerViewState extends MvpViewState<StoryViewerView> implements StoryViewerView {
    @Override
    public void showStories(List<? extends StoryEntity> stories, int selectedIndex) {
        // A later showStories replaces this command, so only the newest list and index are
        // replayed. For example, index 2 followed by index 0 replays index 0.
        ShowStoriesCommand command = new ShowStoriesCommand(stories, selectedIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryViewerView view : views) {
            view.showStories(stories, selectedIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onTapNavigate(boolean isNext) {
        OnTapNavigateCommand command = new OnTapNavigateCommand(isNext);
        // Page switches are not queued, so a tap made while no view is attached does nothing.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryViewerView view : views) {
            view.onTapNavigate(isNext);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openTargetIntent() {
        OpenTargetIntentCommand command = new OpenTargetIntentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryViewerView view : views) {
            view.openTargetIntent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void keepScreenOn() {
        // keepScreenOn and hideKeepScreenOn are separate classes, so neither removes the other,
        // and their replay order decides the result. For example, keep, hide, keep leaves hide
        // then keep queued, since the second keep removes the first and goes to the end, so the
        // screen stays on.
        KeepScreenOnCommand command = new KeepScreenOnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryViewerView view : views) {
            view.keepScreenOn();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeepScreenOn() {
        HideKeepScreenOnCommand command = new HideKeepScreenOnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryViewerView view : views) {
            view.hideKeepScreenOn();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments so that the command can be replayed to a view that attaches after the
     * call.
     */
    public class ShowStoriesCommand extends ViewCommand<StoryViewerView> {
        public final List<? extends StoryEntity> stories;
        public final int selectedIndex;

        ShowStoriesCommand(List<? extends StoryEntity> stories, int selectedIndex) {
            super("showStories", AddToEndSingleStrategy.class);
            this.stories = stories;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(StoryViewerView view) {
            view.showStories(stories, selectedIndex);
        }
    }

    /**
     * SkipStrategy never queues this command, so its apply is not used for replay.
     */
    public class OnTapNavigateCommand extends ViewCommand<StoryViewerView> {
        public final boolean isNext;

        OnTapNavigateCommand(boolean isNext) {
            super("onTapNavigate", SkipStrategy.class);
            this.isNext = isNext;
        }

        @Override
        public void apply(StoryViewerView view) {
            view.onTapNavigate(isNext);
        }
    }

    public class OpenTargetIntentCommand extends ViewCommand<StoryViewerView> {
        OpenTargetIntentCommand() {
            super("openTargetIntent", SkipStrategy.class);
        }

        @Override
        public void apply(StoryViewerView view) {
            view.openTargetIntent();
        }
    }

    public class KeepScreenOnCommand extends ViewCommand<StoryViewerView> {
        KeepScreenOnCommand() {
            super("keepScreenOn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryViewerView view) {
            view.keepScreenOn();
        }
    }

    public class HideKeepScreenOnCommand extends ViewCommand<StoryViewerView> {
        HideKeepScreenOnCommand() {
            super("hideKeepScreenOn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryViewerView view) {
            view.hideKeepScreenOn();
        }
    }
}
