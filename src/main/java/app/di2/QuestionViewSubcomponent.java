package app.di2;

import questions.QuestionView;

/**
 * Dagger injector for the onboarding step QuestionView.
 */
@dagger.Subcomponent
public interface QuestionViewSubcomponent extends dagger.android.AndroidInjector<QuestionView> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<QuestionView> {
    }
}
