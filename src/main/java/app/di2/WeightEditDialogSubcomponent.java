/*
 * Dagger subcomponent that injects a WeightEditDialog using app.weight.di.WeightEditModule; the
 * Builder returns the injector for one dialog.
 */
package app.di2;

import com.gartavio.womancalendar.weight.edit.ui.WeightEditDialog;

@dagger.Subcomponent(modules = {app.weight.di.WeightEditModule.class})
public interface WeightEditDialogSubcomponent extends dagger.android.AndroidInjector<WeightEditDialog> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<WeightEditDialog> {
    }
}
