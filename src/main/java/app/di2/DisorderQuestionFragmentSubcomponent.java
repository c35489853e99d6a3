package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.disorder.ui.DisorderQuestionFragment;

/**
 * Dagger injector for DisorderQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.disorder.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface DisorderQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<DisorderQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DisorderQuestionFragment> {
    }
}
