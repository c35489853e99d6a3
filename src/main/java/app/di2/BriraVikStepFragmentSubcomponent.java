package app.di2;

import com.gartavio.womancalendar.onboarding.step.ad.registration.ui.BriraVikStepFragment;

/**
 * Dagger injector for BriraVikStepFragment (com.gartavio.womancalendar.onboarding.step.ad.registration.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface BriraVikStepFragmentSubcomponent extends dagger.android.AndroidInjector<BriraVikStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<BriraVikStepFragment> {
    }
}
