package app.di2;

import com.gartavio.womancalendar.onboarding.step.periodlength.ui.PeriodLengthFragment;

/**
 * Dagger injector for PeriodLengthFragment (com.gartavio.womancalendar.onboarding.step.periodlength.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepPeriodLengthFragmentSubcomponent extends dagger.android.AndroidInjector<PeriodLengthFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PeriodLengthFragment> {
    }
}
