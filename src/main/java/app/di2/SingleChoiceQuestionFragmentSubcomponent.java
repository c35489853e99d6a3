package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.singlechoice.ui.SingleChoiceQuestionFragment;

/**
 * Dagger injector for SingleChoiceQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.singlechoice.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SingleChoiceQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<SingleChoiceQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SingleChoiceQuestionFragment> {
    }
}
