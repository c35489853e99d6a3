package app.di2;

import com.gartavio.womancalendar.onboarding.step.cyclelength.ui.CycleLengthFragment;

/**
 * Dagger injector for CycleLengthFragment (com.gartavio.womancalendar.onboarding.step.cyclelength.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepCycleLengthFragmentSubcomponent extends dagger.android.AndroidInjector<CycleLengthFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CycleLengthFragment> {
    }
}
