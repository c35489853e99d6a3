package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.sex.ui.SexQuestionFragment;

/**
 * Dagger injector for SexQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.sex.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SexQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<SexQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SexQuestionFragment> {
    }
}
