package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.dradario.ui.DradarioQuestionFragment;

/**
 * Dagger injector for DradarioQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.dradario.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface DradarioQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<DradarioQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DradarioQuestionFragment> {
    }
}
