package app.di2;

import dravelio.BriravikFragment;

/**
 * Dagger injector for BriravikFragment (dravelio); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.briravik.BriravikPresenterFactory.class})
public interface DravelioBriravikFragmentSubcomponent extends dagger.android.AndroidInjector<BriravikFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<BriravikFragment> {
    }
}
