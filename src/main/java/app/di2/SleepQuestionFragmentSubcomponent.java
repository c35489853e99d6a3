package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.sleep.ui.SleepQuestionFragment;

/**
 * Dagger injector for SleepQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.sleep.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SleepQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<SleepQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SleepQuestionFragment> {
    }
}
