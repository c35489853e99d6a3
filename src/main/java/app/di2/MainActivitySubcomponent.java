/*
 * Declares the dagger-android injector for MyCycleFragment, with a UseCaseModule and two
 * PromoBannerModule classes from different packages supplying its bindings.
 */
package app.di2;

import app.torronix.MyCycleFragment;

@dagger.Subcomponent(modules = {app.di5.UseCaseModule.class, app.di.provider2.PromoBannerModule.class, app.injection2.PromoBannerModule.class})
public interface MainActivitySubcomponent extends dagger.android.AndroidInjector<MyCycleFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MyCycleFragment> {}
}
