/*
 * Writes a presenter and a theme straight into a BackupHelpActivity's public fields; each static
 * method is one assignment with no null check.
 */
package app.backup.injector;

import com.gartavio.womancalendar.backup.help.mvp.BackupHelpPresenter;
import com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity;
import onboarding7.AppTheme;

public final class BackupHelpActivityInjector {
    public static void injectPresenter(BackupHelpActivity target, BackupHelpPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectTheme(BackupHelpActivity target, AppTheme theme) {
        target.theme = theme;
    }
}
