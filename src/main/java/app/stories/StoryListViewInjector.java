package app.stories;

import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

import xg0.a_2;

/**
 * Injector for {@link StoryListView }.
 */
public final class StoryListViewInjector implements a_2<StoryListView> {

    /**
     * Writes the field directly, so StoryListView.presenter must remain visible to this class.
     */
    public static void injectPresenter(StoryListView storyListView, StoryListPresenter presenter) {
        storyListView.presenter = presenter;
    }

}
