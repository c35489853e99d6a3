package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.multichoice.ui.MultichoiceQuestionFragment;

/**
 * Dagger injector for MultichoiceQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.multichoice.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface MultichoiceQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<MultichoiceQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MultichoiceQuestionFragment> {
    }
}
