package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.discomfort.ui.DiscomfortQuestionFragment;

/**
 * Dagger injector for DiscomfortQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.discomfort.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface DiscomfortQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<DiscomfortQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DiscomfortQuestionFragment> {
    }
}
