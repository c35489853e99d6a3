package app.di2;

import com.gartavio.womancalendar.ad.service.AdProgressActivity;

/**
 * Dagger injector for AdProgressActivity. Its Builder creates one per injected instance.
 */
public interface AdProgressActivitySubcomponent extends dagger.android.AndroidInjector<AdProgressActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AdProgressActivity> {
    }
}
