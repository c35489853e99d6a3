package app.di2;

import norsavan.NorsaVanDayItemFragment;

/**
 * Dagger injector for NorsaVanDayItemFragment (norsavan); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {story.cycle.NorsaVanProvider.class, app.story.common.StoryCommonModule.class})
public interface NorsaVanDayItemFragmentSubcomponent extends dagger.android.AndroidInjector<NorsaVanDayItemFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NorsaVanDayItemFragment> {
    }
}
