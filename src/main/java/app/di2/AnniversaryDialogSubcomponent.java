package app.di2;

import com.gartavio.womancalendar.anniversary.ui.AnniversaryDialog;

/**
 * Dagger injector for AnniversaryDialog (com.gartavio.womancalendar.anniversary.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface AnniversaryDialogSubcomponent extends dagger.android.AndroidInjector<AnniversaryDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AnniversaryDialog> {
    }
}
