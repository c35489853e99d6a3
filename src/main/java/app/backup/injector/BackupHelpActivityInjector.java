package app.backup.injector;

import com.gartavio.womancalendar.backup.help.mvp.BackupHelpPresenter;
import com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity;
import app.dradario.DradarioItem;
import xg0.a_2;

/**
 * Sets BackupHelpActivity fields directly. The target fields must stay public, because this class
 * sits in another package.
 */
public final class BackupHelpActivityInjector implements a_2<BackupHelpActivity> {
    public static void injectPresenter(BackupHelpActivity target, BackupHelpPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectAnalytics(BackupHelpActivity target, DradarioItem analytics) {
        target.analytics = analytics;
    }
}
