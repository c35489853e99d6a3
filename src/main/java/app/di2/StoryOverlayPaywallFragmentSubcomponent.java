package app.di2;

import paywall.overlay3.StoryOverlayPaywallFragment;

/**
 * Dagger injector for the story viewer's overlay paywall. Its Factory creates one per injected fragment.
 */
@dagger.Subcomponent(modules = {paywall.overlay3.StoryOverlayPaywallModule.class, app.subscriptions.di.SubscriptionsModule.class})
public interface StoryOverlayPaywallFragmentSubcomponent extends dagger.android.AndroidInjector<StoryOverlayPaywallFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StoryOverlayPaywallFragment> {
    }
}
