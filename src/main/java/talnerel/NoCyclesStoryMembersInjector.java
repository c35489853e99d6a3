/*
 * Static helpers that set a NoCyclesStoryFragment's containerFactory and presenterProvider fields
 * from their arguments. They check nothing, and calling one again replaces the earlier value.
 */
package talnerel;

import app.content.StoryItem;

import story.content.ContainerViewFactory;

import com.gartavio.womancalendar.story.view.noCycles.mvp.NoCyclesStoryPresenter;

import javax.inject.Provider;

public final class NoCyclesStoryMembersInjector {
    public static void injectTracker(NoCyclesStoryFragment instance, ContainerViewFactory<StoryItem> tracker) {
        instance.containerFactory = tracker;
    }

    public static void injectPresenterProvider(NoCyclesStoryFragment instance, Provider<NoCyclesStoryPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
