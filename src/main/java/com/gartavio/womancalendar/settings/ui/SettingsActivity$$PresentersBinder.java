/*
 * Tells Moxy how to fill the presenter field of SettingsActivity. getPresenterFields returns a
 * single field binder. Its providePresenter asks the activity's createSettingsPresenter for the
 * instance. Its bind casts that instance and stores it in the activity's presenter field. The
 * binder is built with the tag "presenter" and a null presenter id.
 */
package com.gartavio.womancalendar.settings.ui;

import com.gartavio.womancalendar.settings.mvp.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public class SettingsActivity$$PresentersBinder extends moxy.PresenterBinder<SettingsActivity> {

	public class presenterBinder extends moxy.presenter.PresenterField<SettingsActivity> {
		public presenterBinder() {
			super("presenter", null, SettingsPresenter.class);
		}

		@Override
		public void bind(SettingsActivity target, MvpPresenter presenter) {
			target.presenter = (SettingsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SettingsActivity target) {
			return target.createSettingsPresenter();
		}
	}


	@Override
    public List<moxy.presenter.PresenterField<? super SettingsActivity>> getPresenterFields() {
        // The list is sized for its one entry.
        List<moxy.presenter.PresenterField<? super SettingsActivity>> fields = new ArrayList<>(1);
        fields.add(new presenterBinder());
        return fields;
    }
}
