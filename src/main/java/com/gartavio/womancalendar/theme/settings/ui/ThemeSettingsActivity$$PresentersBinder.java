/*
 * Fills ThemeSettingsActivity's one presenter field for Moxy. getPresenterFields returns a single
 * presenterBinder: its providePresenter gives Moxy the activity's own presenter, and its bind
 * stores the presenter Moxy holds into the presenter field.
 */
package com.gartavio.womancalendar.theme.settings.ui;

import com.gartavio.womancalendar.themes.settings.mvp.ThemeSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

/**
 * Silences the warning from the raw MvpPresenter in bind's signature.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public class ThemeSettingsActivity$$PresentersBinder extends moxy.PresenterBinder<ThemeSettingsActivity> {

	// Binds ThemeSettingsActivity.presenter under the tag "presenter".
	public class presenterBinder extends moxy.presenter.PresenterField<ThemeSettingsActivity> {
		public presenterBinder() {
			super("presenter", null, ThemeSettingsPresenter.class);
		}

		@Override
		public void bind(ThemeSettingsActivity target, MvpPresenter presenter) {
			// The cast holds because this field is declared with ThemeSettingsPresenter.class.
			target.presenter = (ThemeSettingsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ThemeSettingsActivity target) {
			// The Dagger-injected presenter, not a new one.
			return target.getPresenter();
		}
	}

	@Override
	public List<moxy.presenter.PresenterField<? super ThemeSettingsActivity>> getPresenterFields() {
		// Capacity 1 for the single field added below.
		List<moxy.presenter.PresenterField<? super ThemeSettingsActivity>> fields = new ArrayList<>(1);
		fields.add(new presenterBinder());
		return fields;
	}
}
