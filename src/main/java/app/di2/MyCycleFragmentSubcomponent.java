package app.di2;

import app.torronix.ui.MyCycleFragment;

/**
 * Dagger injector for MyCycleFragment (app.torronix.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di5.UseCaseModule.class, app.di.provider2.PromoBannerModule.class, app.injection2.PromoBannerModule.class})
public interface MyCycleFragmentSubcomponent extends dagger.android.AndroidInjector<MyCycleFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MyCycleFragment> {
    }
}
