package app.di2;

import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity;

/**
 * Dagger injector for SyteRenViewerActivity. Its Builder creates one per injected
 * activity.
 */
public interface SyteRenViewerActivitySubcomponent extends dagger.android.AndroidInjector<SyteRenViewerActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SyteRenViewerActivity> {
    }
}
