package app.di2;

import com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for NoteTypesOrderActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent
public interface NoteTypesOrderActivitySubcomponent
	extends AndroidInjector<NoteTypesOrderActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<NoteTypesOrderActivity> {}
}
