package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.physical.ui.PhysicalQuestionFragment;

/**
 * Dagger injector for PhysicalQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.physical.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface PhysicalQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<PhysicalQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PhysicalQuestionFragment> {
    }
}
