package app.di2;

import com.gartavio.womancalendar.onboarding.step.tiredness.summary.ui.TirednessQuizSummaryStepFragment;

/**
 * Dagger injector for TirednessQuizSummaryStepFragment (com.gartavio.womancalendar.onboarding.step.tiredness.summary.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.backup.help.BackupHelpModule.class})
public interface TirednessQuizSummaryStepFragmentSubcomponent extends dagger.android.AndroidInjector<TirednessQuizSummaryStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TirednessQuizSummaryStepFragment> {
    }
}
