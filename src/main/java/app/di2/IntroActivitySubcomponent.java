package app.di2;

import com.gartavio.womancalendar.intro.ui.IntroActivity;

/**
 * Dagger-android member injector for IntroActivity; its Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {di.intro.IntroModule.class})
public interface IntroActivitySubcomponent extends dagger.android.AndroidInjector<IntroActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<IntroActivity> {}
}
