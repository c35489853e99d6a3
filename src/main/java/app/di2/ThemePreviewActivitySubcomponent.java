package app.di2;

import com.gartavio.womancalendar.theme.preview.ui.ThemePreviewActivity;

/**
 * Dagger injector for ThemePreviewActivity (com.gartavio.womancalendar.theme.preview.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ThemePreviewActivitySubcomponent extends dagger.android.AndroidInjector<ThemePreviewActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ThemePreviewActivity> {
    }
}
