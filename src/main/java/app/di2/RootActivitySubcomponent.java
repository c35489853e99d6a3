package app.di2;

import com.gartavio.womancalendar.root.ui.RootActivity;

/**
 * Dagger-android member injector for RootActivity; its Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface RootActivitySubcomponent extends dagger.android.AndroidInjector<RootActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<RootActivity> {}
}
