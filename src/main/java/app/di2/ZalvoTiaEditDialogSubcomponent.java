package app.di2;

import com.gartavio.womancalendar.basal.edit.ui.ZalvoTiaEditDialog;

/**
 * Dagger-android member injector for ZalvoTiaEditDialog; its Factory creates one from an
 * instance.
 */
public interface ZalvoTiaEditDialogSubcomponent extends dagger.android.AndroidInjector<ZalvoTiaEditDialog> {
    interface Factory extends dagger.android.AndroidInjector.Factory<ZalvoTiaEditDialog> {}
}
