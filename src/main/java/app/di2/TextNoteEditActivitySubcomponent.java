/*
 * Dagger subcomponent that injects TextNoteEditActivity using TextNoteEditModule plus the parent
 * graph's bindings; Builder creates one per activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.symptom.list.text.ui.TextNoteEditActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = app.di.textnote.TextNoteEditModule.class)
public interface TextNoteEditActivitySubcomponent
	extends AndroidInjector<TextNoteEditActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<TextNoteEditActivity> {}
}
