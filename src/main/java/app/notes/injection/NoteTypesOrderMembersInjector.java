/*
 * Sets the presenter and theme fields of a NoteTypesOrderActivity directly; because this class
 * lives in another package, those fields must be public.
 */
package app.notes.injection;

import onboarding7.AppTheme;

import com.gartavio.womancalendar.settings.note.mvp.NoteTypesOrderPresenter;
import com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity;

public final class NoteTypesOrderMembersInjector {

    //region Injection Methods
    public static void injectPresenter(NoteTypesOrderActivity instance, NoteTypesOrderPresenter value) {
        instance.presenter = value;
    }

    public static void injectDependency(NoteTypesOrderActivity instance, AppTheme value) {
        instance.theme = value;
    }
//endregion
}
