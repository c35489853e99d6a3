package app.di2;

import com.gartavio.womancalendar.symptom.question.result.ui.ResultSyteRenFragment;

/**
 * Dagger injector for ResultSyteRenFragment (com.gartavio.womancalendar.symptom.question.result.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ResultSyteRenFragmentSubcomponent extends dagger.android.AndroidInjector<ResultSyteRenFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ResultSyteRenFragment> {
    }
}
