/*
 * Supplies Moxy with the view state for the doctor banner presenter, returning a new
 * DoctorViewState on each getViewState call.
 */
package com.gartavio.womancalendar.banners.items.doctor.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import doctor.DoctorViewState;

public class DoctorPresenter$$ViewStateProvider extends ViewStateProvider
{
	public DoctorPresenter$$ViewStateProvider()
	{
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new DoctorViewState();
	}
}
