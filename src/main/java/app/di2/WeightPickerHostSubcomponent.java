package app.di2;

import app.weightpicker.WeightPickerHost;

/**
 * Dagger injector for WeightPickerHost (app.weightpicker); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface WeightPickerHostSubcomponent extends dagger.android.AndroidInjector<WeightPickerHost> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<WeightPickerHost> {
    }
}
