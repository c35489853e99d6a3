package app.di2;

import com.gartavio.womancalendar.symptom.question.result.ui.ResultQuestionSymptomsFragment;

/**
 * Dagger injector for ResultQuestionSymptomsFragment (com.gartavio.womancalendar.symptom.question.result.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ResultQuestionSymptomsFragmentSubcomponent extends dagger.android.AndroidInjector<ResultQuestionSymptomsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ResultQuestionSymptomsFragment> {
    }
}
