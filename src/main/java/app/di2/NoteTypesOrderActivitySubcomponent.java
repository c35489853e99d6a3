/*
 * Dagger subcomponent that injects NoteTypesOrderActivity using NoteTypesOrderModule plus the
 * parent graph; Builder creates one for each activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.di.factory3.NoteTypesOrderModule.class})
public interface NoteTypesOrderActivitySubcomponent
	extends AndroidInjector<NoteTypesOrderActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<NoteTypesOrderActivity> {}
}
