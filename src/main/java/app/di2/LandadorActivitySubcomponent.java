package app.di2;

import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity;

/**
 * Dagger injector for LandadorActivity. Its Builder creates one per injected activity.
 */
@dagger.Subcomponent(modules = {app.landador.di.LandadorModule.class})
public interface LandadorActivitySubcomponent extends dagger.android.AndroidInjector<LandadorActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<LandadorActivity> {
    }
}
