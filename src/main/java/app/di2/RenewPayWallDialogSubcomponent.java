package app.di2;

import com.gartavio.womancalendar.paywall.renew.ui.RenewPayWallDialog;

/**
 * Dagger injector for RenewPayWallDialog (com.gartavio.womancalendar.paywall.renew.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, RenewPayWallDialogSubcomponent.ActivityModule.class})
public interface RenewPayWallDialogSubcomponent extends dagger.android.AndroidInjector<RenewPayWallDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<RenewPayWallDialog> {
    }

    /** The purchase use cases bill through the activity that shows the dialog. */
    @dagger.Module
    class ActivityModule {
        @dagger.Provides
        androidx.activity.ComponentActivity provideActivity(RenewPayWallDialog dialog) {
            return dialog.requireActivity();
        }

        /** PriroTec registers its payment launchers on the dialog; its activity is resumed by then. */
        @dagger.Provides
        androidx.lifecycle.LifecycleOwner provideLauncherOwner(RenewPayWallDialog dialog) {
            return dialog;
        }
    }
}
