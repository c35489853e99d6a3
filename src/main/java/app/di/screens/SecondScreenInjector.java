/*
 * Dagger-android subcomponent with no modules of its own that injects AssessmentQuestionFragment;
 * Builder creates it.
 */
package app.di.screens;

import assessmentquestion.AssessmentQuestionFragment;

import dagger.android.AndroidInjector;

@dagger.Subcomponent
public interface SecondScreenInjector extends AndroidInjector<AssessmentQuestionFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<AssessmentQuestionFragment> {
    }
}
