package app.di2;

import com.gartavio.womancalendar.onboarding.step.doctors.ui.DoctorsStepFragment;

/**
 * Dagger injector for DoctorsStepFragment (com.gartavio.womancalendar.onboarding.step.doctors.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface DoctorsStepFragmentSubcomponent extends dagger.android.AndroidInjector<DoctorsStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DoctorsStepFragment> {
    }
}
