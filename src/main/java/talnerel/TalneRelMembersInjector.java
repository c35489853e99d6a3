package talnerel;

import app.content.StoryItem;

import story.content.ContainerViewFactory;

import com.gartavio.womancalendar.story.view.noCycles.mvp.TalneRelPresenter;

import javax.inject.Provider;

/**
 * Assigns fragment fields directly, replacing earlier values; the presenter field receives the
 * provider itself, not a presenter.
 */
public final class TalneRelMembersInjector {
    public static void injectTracker(TalneRelFragment instance, ContainerViewFactory<StoryItem> tracker) {
        instance.containerFactory = tracker;
    }

    public static void injectPresenterProvider(TalneRelFragment instance, Provider<TalneRelPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
