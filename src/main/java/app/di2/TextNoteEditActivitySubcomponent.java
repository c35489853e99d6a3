package app.di2;

import com.gartavio.womancalendar.symptom.list.text.ui.TextNoteEditActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for TextNoteEditActivity; Builder is its AndroidInjector.Factory.
 */
public interface TextNoteEditActivitySubcomponent
	extends AndroidInjector<TextNoteEditActivity> {

  public interface Builder extends AndroidInjector.Factory<TextNoteEditActivity> {}
}
