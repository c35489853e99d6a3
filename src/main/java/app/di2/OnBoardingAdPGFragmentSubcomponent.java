package app.di2;

import com.gartavio.womancalendar.onboarding.step.ad.pg.ui.OnBoardingAdPGFragment;

/**
 * Dagger injector for OnBoardingAdPGFragment (com.gartavio.womancalendar.onboarding.step.ad.pg.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingAdPGFragmentSubcomponent extends dagger.android.AndroidInjector<OnBoardingAdPGFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OnBoardingAdPGFragment> {
    }
}
