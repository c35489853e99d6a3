package app.di2;

import onboarding.pregnancy.congrats.PregnancyCongratsFragment;

/**
 * Dagger injector for PregnancyCongratsFragment (onboarding.pregnancy.congrats); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OnBoardingPregnancyCongratsFragmentSubcomponent extends dagger.android.AndroidInjector<PregnancyCongratsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PregnancyCongratsFragment> {
    }
}
