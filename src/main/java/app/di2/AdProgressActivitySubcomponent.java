/*
 * Dagger subcomponent that injects an AdProgressActivity; it lists no modules, so it adds no
 * bindings of its own.
 */
package app.di2;

import com.gartavio.womancalendar.ad.service.AdProgressActivity;

@dagger.Subcomponent
public interface AdProgressActivitySubcomponent extends dagger.android.AndroidInjector<AdProgressActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<AdProgressActivity> {
    }
}
