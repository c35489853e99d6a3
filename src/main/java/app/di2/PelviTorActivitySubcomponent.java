package app.di2;

import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity;

/**
 * Dagger injector for PelviTorActivity; its module gives the screen its presenter.
 */
@dagger.Subcomponent(modules = ui.pelvitor.CycleDetailsModule.class)
public interface PelviTorActivitySubcomponent extends dagger.android.AndroidInjector<PelviTorActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PelviTorActivity> {
    }
}
