/*
 * Fills ThemePreviewActivity's one presenter field for Moxy. getPresenterFields returns a single
 * presenterBinder: its providePresenter gives Moxy the activity's own presenter, and its bind
 * stores the presenter Moxy holds into the presenter field.
 */
package com.gartavio.womancalendar.theme.preview.ui;

import com.gartavio.womancalendar.themes.preview.mvp.ThemePreviewPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

/**
 * Silences the warning from the raw MvpPresenter in bind's signature.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public class ThemePreviewActivity$$PresentersBinder extends moxy.PresenterBinder<ThemePreviewActivity> {

	// Binds ThemePreviewActivity.presenter under the tag "presenter".
	public class presenterBinder extends moxy.presenter.PresenterField<ThemePreviewActivity> {
		public presenterBinder() {
			super("presenter", null, ThemePreviewPresenter.class);
		}

		@Override
		public void bind(ThemePreviewActivity target, MvpPresenter presenter) {
			// The cast holds because this field is declared with ThemePreviewPresenter.class.
			target.presenter = (ThemePreviewPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ThemePreviewActivity target) {
			// The Dagger-injected presenter, not a new one.
			return target.getPresenter();
		}
	}

	@Override
	public List<moxy.presenter.PresenterField<? super ThemePreviewActivity>> getPresenterFields() {
		// Capacity 1 for the single field added below.
		List<moxy.presenter.PresenterField<? super ThemePreviewActivity>> fields = new ArrayList<>(1);
		fields.add(new presenterBinder());
		return fields;
	}
}
