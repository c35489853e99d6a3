package app.di2;

import com.gartavio.womancalendar.basal.edit.ui.ZalvoTiaEditDialog;

/**
 * Dagger-android member injector for ZalvoTiaEditDialog; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.zalvotia.ZalvoTiaModule.class})
public interface ZalvoTiaEditDialogSubcomponent extends dagger.android.AndroidInjector<ZalvoTiaEditDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ZalvoTiaEditDialog> {}
}
