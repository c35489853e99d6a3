package app.di2;

import com.gartavio.womancalendar.weight.edit.ui.WeightEditDialog;

/**
 * Dagger injector for WeightEditDialog. Its Builder creates one per injected dialog.
 */
public interface WeightEditDialogSubcomponent extends dagger.android.AndroidInjector<WeightEditDialog> {
    interface Builder extends dagger.android.AndroidInjector.Factory<WeightEditDialog> {
    }
}
