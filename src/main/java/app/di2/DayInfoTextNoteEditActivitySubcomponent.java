package app.di2;

import com.gartavio.womancalendar.dayinfo.note.text.edit.ui.TextNoteEditActivity;

/**
 * Dagger injector for TextNoteEditActivity (com.gartavio.womancalendar.dayinfo.note.text.edit.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface DayInfoTextNoteEditActivitySubcomponent extends dagger.android.AndroidInjector<TextNoteEditActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TextNoteEditActivity> {
    }
}
