package app.di2;

import com.gartavio.womancalendar.intro.userChoices.ui.IntroUserChoicesActivity;

/**
 * Dagger-android member injector for IntroUserChoicesActivity; its Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {di.intro.IntroModule.class})
public interface IntroUserChoicesActivitySubcomponent extends dagger.android.AndroidInjector<IntroUserChoicesActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<IntroUserChoicesActivity> {}
}
