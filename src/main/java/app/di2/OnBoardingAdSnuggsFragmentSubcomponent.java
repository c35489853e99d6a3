package app.di2;

import com.gartavio.womancalendar.onboarding.step.ad.snuggs.ui.OnBoardingAdSnuggsFragment;

/**
 * Dagger injector for OnBoardingAdSnuggsFragment (com.gartavio.womancalendar.onboarding.step.ad.snuggs.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingAdSnuggsFragmentSubcomponent extends dagger.android.AndroidInjector<OnBoardingAdSnuggsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OnBoardingAdSnuggsFragment> {
    }
}
