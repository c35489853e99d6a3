package app.di2;

import com.gartavio.womancalendar.onboarding.step.ad.apparelle.ui.OnBoardingAdApparelleFragment;

/**
 * Dagger injector for OnBoardingAdApparelleFragment (com.gartavio.womancalendar.onboarding.step.ad.apparelle.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingAdApparelleFragmentSubcomponent extends dagger.android.AndroidInjector<OnBoardingAdApparelleFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OnBoardingAdApparelleFragment> {
    }
}
