package app.di2;

import com.gartavio.womancalendar.onboarding.entry.ui.OnBoardingActivity;

/**
 * Dagger injector for OnBoardingActivity (com.gartavio.womancalendar.onboarding.entry.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.permissions.di.PermissionsModule.class})
public interface OnBoardingActivitySubcomponent extends dagger.android.AndroidInjector<OnBoardingActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OnBoardingActivity> {
    }
}
