/*
 * Declares the dagger-android injector for BetaTesterOptionsActivity, whose bindings come from the
 * listed UseCaseModule and CycleUseCaseFactory plus the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.beta.ui.BetaTesterOptionsActivity;

@dagger.Subcomponent(modules = {app.di13.UseCaseModule.class, app.di.factory2.CycleUseCaseFactory.class})
public interface BetaTesterOptionsActivitySubcomponent extends dagger.android.AndroidInjector<BetaTesterOptionsActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<BetaTesterOptionsActivity> {}
}
