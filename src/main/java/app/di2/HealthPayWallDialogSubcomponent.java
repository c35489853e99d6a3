package app.di2;

import com.gartavio.womancalendar.paywall.health.ui.HealthPayWallDialog;

/**
 * Dagger injector for HealthPayWallDialog (com.gartavio.womancalendar.paywall.health.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, HealthPayWallDialogSubcomponent.ActivityModule.class})
public interface HealthPayWallDialogSubcomponent extends dagger.android.AndroidInjector<HealthPayWallDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<HealthPayWallDialog> {
    }

    /** The purchase use cases bill through the activity that shows the dialog. */
    @dagger.Module
    class ActivityModule {
        @dagger.Provides
        androidx.activity.ComponentActivity provideActivity(HealthPayWallDialog dialog) {
            return dialog.requireActivity();
        }

        /** PriroTec registers its payment launchers on the dialog; its activity is resumed by then. */
        @dagger.Provides
        androidx.lifecycle.LifecycleOwner provideLauncherOwner(HealthPayWallDialog dialog) {
            return dialog;
        }
    }
}
