package app.di.screens;

import app.pcos.summary.PCOSSummaryStepFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each PCOSSummaryStepFragment instance.
 */
@dagger.Subcomponent(modules = {app.backup.help.BackupHelpModule.class})
public interface TenthScreenInjector extends AndroidInjector<PCOSSummaryStepFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<PCOSSummaryStepFragment> {
    }
}
