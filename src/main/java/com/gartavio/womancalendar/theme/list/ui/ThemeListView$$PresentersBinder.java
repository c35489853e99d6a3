/*
 * Fills ThemeListView's one presenter field for Moxy. getPresenterFields returns a single
 * themePresenterBinder: its providePresenter gives Moxy the view's own presenter, and its bind
 * writes the presenter Moxy holds back into themePresenter.
 */
package com.gartavio.womancalendar.theme.list.ui;

import com.gartavio.womancalendar.themes.list.mvp.ThemeListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

/**
 * Silences the warning from the raw MvpPresenter in bind's signature.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public class ThemeListView$$PresentersBinder extends moxy.PresenterBinder<ThemeListView> {

	// Binds ThemeListView.themePresenter under the tag "themePresenter".
	public class themePresenterBinder extends moxy.presenter.PresenterField<ThemeListView> {
		public themePresenterBinder() {
			super("themePresenter", null, ThemeListPresenter.class);
		}

		@Override
		public void bind(ThemeListView target, MvpPresenter presenter) {
			// The cast holds because this field is declared with ThemeListPresenter.class.
			target.themePresenter = (ThemeListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ThemeListView target) {
			// The Dagger-injected presenter, not a new one.
			return target.getPresenter();
		}
	}

	@Override
	public List<moxy.presenter.PresenterField<? super ThemeListView>> getPresenterFields() {
		// Capacity 1 for the single field added below.
		List<moxy.presenter.PresenterField<? super ThemeListView>> fields = new ArrayList<>(1);
		fields.add(new themePresenterBinder());
		return fields;
	}
}
