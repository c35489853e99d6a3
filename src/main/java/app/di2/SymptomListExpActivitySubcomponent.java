package app.di2;

import com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity;

/**
 * Dagger injector for SymptomListExpActivity (com.gartavio.womancalendar.symptom.list.experimental.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface SymptomListExpActivitySubcomponent extends dagger.android.AndroidInjector<SymptomListExpActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SymptomListExpActivity> {
    }
}
