package app.di2;

import paywall.overlay2.OverlayPayWallFragment;

/**
 * Dagger injector for OverlayPayWallFragment (paywall.overlay2); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.purchase.PurchaseModule.class, paywall.overlay3.PaywallPricingModule.class, app.subscriptions.di.SubscriptionsModule.class, Overlay2PayWallFragmentSubcomponent.FragmentModule.class})
public interface Overlay2PayWallFragmentSubcomponent extends dagger.android.AndroidInjector<OverlayPayWallFragment> {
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
