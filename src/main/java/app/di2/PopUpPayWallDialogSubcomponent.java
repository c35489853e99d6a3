package app.di2;

import com.gartavio.womancalendar.paywall.popup.ui.PopUpPayWallDialog;

/**
 * Dagger injector for PopUpPayWallDialog (com.gartavio.womancalendar.paywall.popup.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, PopUpPayWallDialogSubcomponent.ActivityModule.class})
public interface PopUpPayWallDialogSubcomponent extends dagger.android.AndroidInjector<PopUpPayWallDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PopUpPayWallDialog> {
    }

    /** The purchase use cases bill through the activity that shows the dialog. */
    @dagger.Module
    class ActivityModule {
        @dagger.Provides
        androidx.activity.ComponentActivity provideActivity(PopUpPayWallDialog dialog) {
            return dialog.requireActivity();
        }

        /** PriroTec registers its payment launchers on the dialog; its activity is resumed by then. */
        @dagger.Provides
        androidx.lifecycle.LifecycleOwner provideLauncherOwner(PopUpPayWallDialog dialog) {
            return dialog;
        }
    }
}
