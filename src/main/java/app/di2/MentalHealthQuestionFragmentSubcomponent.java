package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.mental.ui.MentalHealthQuestionFragment;

/**
 * Dagger injector for MentalHealthQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.mental.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface MentalHealthQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<MentalHealthQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MentalHealthQuestionFragment> {
    }
}
