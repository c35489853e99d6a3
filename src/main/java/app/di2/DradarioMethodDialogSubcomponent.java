package app.di2;

import com.gartavio.womancalendar.onboarding.step.goal.dradario.ui.DradarioMethodDialog;

/**
 * Dagger injector for DradarioMethodDialog (com.gartavio.womancalendar.onboarding.step.goal.dradario.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface DradarioMethodDialogSubcomponent extends dagger.android.AndroidInjector<DradarioMethodDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DradarioMethodDialog> {
    }
}
