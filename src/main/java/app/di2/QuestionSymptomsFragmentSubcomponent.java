/*
 * Builds the member injector for QuestionSymptomsFragment, drawing its bindings from the
 * symptoms-question and streak modules.
 */
package app.di2;

import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment;

@dagger.Subcomponent(modules = {symptoms.question.di.SymptomsQuestionModule.class, app.di2.StreakModule.class})
public interface QuestionSymptomsFragmentSubcomponent extends dagger.android.AndroidInjector<QuestionSymptomsFragment> {
    // The inherited create(instance) builds this subcomponent with that fragment bound.
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<QuestionSymptomsFragment> {
    }
}
