/*
 * Injects BasalTemperatureEditDialog using BasalTemperatureModule, so each dialog gets a fresh
 * presenter from that module's unscoped providers.
 */
package app.di2;

import com.gartavio.womancalendar.basal.edit.ui.BasalTemperatureEditDialog;

@dagger.Subcomponent(modules = {app.di.zalvotia.BasalTemperatureModule.class})
public interface BasalTemperatureEditDialogSubcomponent extends dagger.android.AndroidInjector<BasalTemperatureEditDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<BasalTemperatureEditDialog> {}
}
