package app.di2;

import com.gartavio.womancalendar.paywall.guide.paywall.ui.GuidePayWallFragment;

/**
 * Dagger injector for GuidePayWallFragment (com.gartavio.womancalendar.paywall.guide.paywall.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, GuidePayWallFragmentSubcomponent.ActivityModule.class})
public interface GuidePayWallFragmentSubcomponent extends dagger.android.AndroidInjector<GuidePayWallFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<GuidePayWallFragment> {
    }

    /** The purchase use cases bill through the activity that shows the dialog. */
    @dagger.Module
    class ActivityModule {
        @dagger.Provides
        androidx.activity.ComponentActivity provideActivity(GuidePayWallFragment dialog) {
            return dialog.requireActivity();
        }
    }
}
