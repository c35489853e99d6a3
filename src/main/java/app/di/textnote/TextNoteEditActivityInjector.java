package app.di.textnote;

import onboarding7.AppTheme;

import com.gartavio.womancalendar.symptom.list.text.mvp.TextNoteEditPresenter;
import com.gartavio.womancalendar.symptom.list.text.ui.TextNoteEditActivity;

public final class TextNoteEditActivityInjector {
    /**
     * Writes straight into the activity's field, so theme must stay non-private there; no null
     * check happens here.
     */
    public static void injectFormatter(TextNoteEditActivity instance, AppTheme formatter) {
        instance.theme = formatter;
    }

    /**
     * Same direct assignment: presenter on the activity must stay non-private.
     */
    public static void injectPresenter(TextNoteEditActivity instance, TextNoteEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
