package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.ui.CycleQuestionFragment;

/**
 * Dagger injector for CycleQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface CycleQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<CycleQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CycleQuestionFragment> {
    }
}
