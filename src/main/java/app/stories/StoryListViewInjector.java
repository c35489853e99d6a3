/*
 * Assigns a StoryListPresenter straight into a StoryListView's presenter field through one static
 * method that keeps no state of its own.
 */
package app.stories;

import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

/**
 * Injector for {@link StoryListView }.
 */
public final class StoryListViewInjector {

    public static void injectPresenter(StoryListView storyListView, StoryListPresenter presenter) {
        storyListView.presenter = presenter;
    }

}
