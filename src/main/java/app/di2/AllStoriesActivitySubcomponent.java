/*
 * Dagger subcomponent that injects an AllStoriesActivity, adding the bindings of story.StoryModule
 * to those its parent component already offers.
 */
package app.di2;

import com.gartavio.womancalendar.story.all.ui.AllStoriesActivity;

@dagger.Subcomponent(modules = {story.StoryModule.class})
public interface AllStoriesActivitySubcomponent extends dagger.android.AndroidInjector<AllStoriesActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<AllStoriesActivity> {
    }
}
