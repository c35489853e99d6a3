package app.di2;

import paywall.overlay3.StoryOverlayPaywallFragment;

/**
 * Dagger injector for the story viewer's overlay paywall. Its Factory creates one per injected fragment.
 */
@dagger.Subcomponent(modules = {paywall.overlay3.StoryOverlayPaywallModule.class, app.subscriptions.di.SubscriptionsModule.class, StoryOverlayPaywallFragmentSubcomponent.FragmentModule.class})
public interface StoryOverlayPaywallFragmentSubcomponent extends dagger.android.AndroidInjector<StoryOverlayPaywallFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StoryOverlayPaywallFragment> {
    }

    /** The billing provider reads the paywall's activity through its fragment. */
    @dagger.Module
    interface FragmentModule {
        @dagger.Binds
        androidx.fragment.app.Fragment bindFragment(StoryOverlayPaywallFragment fragment);
    }
}
