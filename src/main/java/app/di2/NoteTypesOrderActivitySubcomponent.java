package app.di2;

import com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for NoteTypesOrderActivity; Builder is its AndroidInjector.Factory.
 */
public interface NoteTypesOrderActivitySubcomponent
	extends AndroidInjector<NoteTypesOrderActivity> {

  public interface Builder extends AndroidInjector.Factory<NoteTypesOrderActivity> {}
}
