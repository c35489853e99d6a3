package storyviewer;

import app.analytics.story.ScreenName;
import app.common.StoryId;
import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StoryViewerViewState records commands for; one method per command. */
public interface ConceptionContentView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void launchStoryViewerActivity(StoryId story, ScreenName options);
}
