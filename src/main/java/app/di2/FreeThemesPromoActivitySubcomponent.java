package app.di2;

import com.gartavio.womancalendar.themes.ui.FreeThemesPromoActivity;

/**
 * Dagger-android member injector for FreeThemesPromoActivity; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {di.themes.FreeThemesPromoModule.class})
public interface FreeThemesPromoActivitySubcomponent extends dagger.android.AndroidInjector<FreeThemesPromoActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<FreeThemesPromoActivity> {}
}
