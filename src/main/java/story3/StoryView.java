/*
 * Moxy view contract for story pages, with a queue strategy fixed on each method. AddToEndSingle
 * methods keep their latest call for replay. OneExecution methods run once, and a Skip method is
 * simply dropped when no view is attached.
 */
package story3;

import app.content.ContentItemEntity;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StoryViewState records commands for; one method per command. */
public interface StoryView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showStoryItem(ContentItemEntity contentItem, String fromRoot);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void changeFullContentMode(boolean fullContentMode);

    /**
     * SkipStrategy never queues the call, so a link requested while no view is attached is not
     * opened later.
     */
    @StateStrategyType(SkipStrategy.class)
    void openLink(String url);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateIndicators(int size);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void resetIndicatorProgress(int index, boolean manual);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void changeIndicatorState(boolean state);

    /**
     * OneExecution keeps a page change from repeating when the view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void requestChangePage(boolean forward);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void close();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeWithError();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageOverlayPayWall(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addOverlayPayWall(String btnText, int storyCount);

    /**
     * This method has no arguments, so only the fact that it was called is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void fadeInStoryContent();
}
