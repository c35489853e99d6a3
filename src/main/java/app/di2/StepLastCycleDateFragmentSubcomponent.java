package app.di2;

import com.gartavio.womancalendar.onboarding.step.lastcycle.ui.LastCycleDateFragment;

/**
 * Dagger injector for LastCycleDateFragment (com.gartavio.womancalendar.onboarding.step.lastcycle.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepLastCycleDateFragmentSubcomponent extends dagger.android.AndroidInjector<LastCycleDateFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LastCycleDateFragment> {
    }
}
