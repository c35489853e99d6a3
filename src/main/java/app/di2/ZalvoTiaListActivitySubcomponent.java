package app.di2;

import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity;

/**
 * Dagger-android member injector for ZalvoTiaListActivity; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.basal.di.BasalTemperatureModule.class})
public interface ZalvoTiaListActivitySubcomponent extends dagger.android.AndroidInjector<ZalvoTiaListActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ZalvoTiaListActivity> {}
}
