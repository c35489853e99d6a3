/*
 * Lets the Moxy library find and fill the presenter of a CycleStatisticsActivity.
 * getPresenterFields returns one field description for the activity's presenter field, typed as
 * CycleStatisticsPresenter. Moxy gets an instance through the activity's providePresenter and
 * hands the presenter it keeps back through bind.
 */
package com.gartavio.womancalendar.statistics.cycles.ui;

import androidx.annotation.NonNull;

import com.gartavio.womancalendar.statistics.cycles.mvp.CycleStatisticsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CycleStatisticsActivity$$PresentersBinder extends PresenterBinder<CycleStatisticsActivity> {
    
    public class PresenterFieldBinding extends PresenterField<CycleStatisticsActivity> {
        public PresenterFieldBinding() {
            super("presenter", null, CycleStatisticsPresenter.class);
        }

        @Override
        public void bind(@NonNull CycleStatisticsActivity target, @NonNull MvpPresenter presenter) {
            // The cast holds because this field is declared with CycleStatisticsPresenter as its
            // presenter class.
            target.presenter = (CycleStatisticsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(@NonNull CycleStatisticsActivity target) {
            return target.providePresenter();
        }
    }

    @NonNull
    @Override
    public List<PresenterField<? super CycleStatisticsActivity>> getPresenterFields() {
        // The capacity of one matches the single presenter field this activity has.
        List<PresenterField<? super CycleStatisticsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }

}
