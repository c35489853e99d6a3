package app.di2;

import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsActivity;

/**
 * Dagger injector for QuestionSymptomsActivity (com.gartavio.womancalendar.symptom.question.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {symptoms.question.di.SymptomsQuestionModule.class, app.di2.StreakModule.class})
public interface QuestionQuestionSymptomsActivitySubcomponent extends dagger.android.AndroidInjector<QuestionSymptomsActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<QuestionSymptomsActivity> {
    }
}
