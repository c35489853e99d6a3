/*
 * Dagger subcomponent that injects a WebContentActivity with bindings from
 * app.trackevent.di.TrackEventViewModelModule on top of the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.webContent.WebContentActivity;

@dagger.Subcomponent(modules = app.trackevent.di.TrackEventViewModelModule.class)
public interface WebContentActivitySubcomponent extends dagger.android.AndroidInjector<WebContentActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<WebContentActivity> {
    }
}
