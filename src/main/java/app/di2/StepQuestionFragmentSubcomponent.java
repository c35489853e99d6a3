package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.ui.QuestionFragment;

/**
 * Dagger injector for QuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<QuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<QuestionFragment> {
    }
}
