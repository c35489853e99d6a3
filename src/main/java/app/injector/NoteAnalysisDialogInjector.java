/*
 * Sets a NoteAnalysisDialog's dependencies by writing its presenter and theme fields directly.
 */
package app.injector;

import onboarding7.AppTheme;
import com.gartavio.womancalendar.statistics.analysis.dialog.mvp.NoteAnalysisDialogPresenter;
import com.gartavio.womancalendar.statistics.analysis.dialog.ui.NoteAnalysisDialog;

public final class NoteAnalysisDialogInjector {
  public static void injectPresenter(NoteAnalysisDialog instance,
      NoteAnalysisDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNoteTracker(NoteAnalysisDialog instance, AppTheme noteTracker) {
    // The AppTheme argument named noteTracker is stored in the theme field, null included.
    instance.theme = noteTracker;
  }
}
