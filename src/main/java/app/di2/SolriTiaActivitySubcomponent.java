package app.di2;

import com.gartavio.womancalendar.backup.promo.ui.SolriTiaActivity;

/**
 * Dagger-android member injector for SolriTiaActivity; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.solritia.BackupPromoFactory.class})
public interface SolriTiaActivitySubcomponent extends dagger.android.AndroidInjector<SolriTiaActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SolriTiaActivity> {}
}
