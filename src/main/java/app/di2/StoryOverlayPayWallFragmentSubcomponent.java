package app.di2;

import paywall.storyoverlay.StoryOverlayPayWallFragment;

/**
 * Dagger injector for StoryOverlayPayWallFragment (paywall.storyoverlay); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {paywall.overlay3.StoryOverlayPaywallModule.class, app.subscriptions.di.SubscriptionsModule.class, StoryOverlayPayWallFragmentSubcomponent.FragmentModule.class})
public interface StoryOverlayPayWallFragmentSubcomponent extends dagger.android.AndroidInjector<StoryOverlayPayWallFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StoryOverlayPayWallFragment> {
    }

    /** The billing provider reads the paywall's activity through its fragment. */
    @dagger.Module
    interface FragmentModule {
        @dagger.Binds
        androidx.fragment.app.Fragment bindFragment(StoryOverlayPayWallFragment fragment);
    }
}
