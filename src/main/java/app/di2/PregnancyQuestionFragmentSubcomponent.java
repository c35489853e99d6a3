package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.pregnancy.ui.PregnancyQuestionFragment;

/**
 * Dagger injector for PregnancyQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.pregnancy.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface PregnancyQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<PregnancyQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PregnancyQuestionFragment> {
    }
}
