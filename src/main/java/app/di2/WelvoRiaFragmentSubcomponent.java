package app.di2;

import welvoria.WelvoRiaFragment;

/**
 * Dagger injector for WelvoRiaFragment, the productivity calendar story page; its modules give the
 * page its presenter.
 */
@dagger.Subcomponent(modules = {app.story.productivity.WelvoRiaModule.class, app.di.factory5.StoryViewerModule.class})
public interface WelvoRiaFragmentSubcomponent extends dagger.android.AndroidInjector<WelvoRiaFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<WelvoRiaFragment> {
    }
}
