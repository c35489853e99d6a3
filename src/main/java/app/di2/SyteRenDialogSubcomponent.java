package app.di2;

import com.gartavio.womancalendar.symptom.ui.SyteRenDialog;

/**
 * Dagger injector for SyteRenDialog (com.gartavio.womancalendar.symptom.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.symptoms.di2.SyteRenModule.class, app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface SyteRenDialogSubcomponent extends dagger.android.AndroidInjector<SyteRenDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SyteRenDialog> {
    }
}
