package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.conception.ui.ConceptionQuestionFragment;

/**
 * Dagger injector for ConceptionQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.conception.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ConceptionQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<ConceptionQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionQuestionFragment> {
    }
}
