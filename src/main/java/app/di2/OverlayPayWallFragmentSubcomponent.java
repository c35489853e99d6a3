package app.di2;

import paywall.overlay.ui.OverlayPayWallFragment;

/**
 * Dagger injector for OverlayPayWallFragment (paywall.overlay.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.purchase.PurchaseModule.class, paywall.overlay3.PaywallPricingModule.class, app.subscriptions.di.SubscriptionsModule.class, OverlayPayWallFragmentSubcomponent.FragmentModule.class})
public interface OverlayPayWallFragmentSubcomponent extends dagger.android.AndroidInjector<OverlayPayWallFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OverlayPayWallFragment> {
    }

    /** The billing provider reads the paywall's activity through its fragment. */
    @dagger.Module
    interface FragmentModule {
        @dagger.Binds
        androidx.fragment.app.Fragment bindFragment(OverlayPayWallFragment fragment);
    }
}
