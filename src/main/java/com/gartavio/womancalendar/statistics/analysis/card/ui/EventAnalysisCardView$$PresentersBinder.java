/*
 * Lets the Moxy library find and fill the presenter of an EventAnalysisCardView.
 * getPresenterFields returns one field description for the view's presenter field, typed as
 * EventAnalysisPresenter. Moxy gets an instance through the view's providePresenter and hands the
 * presenter it keeps back through bind.
 */
package com.gartavio.womancalendar.statistics.analysis.card.ui;

import androidx.annotation.NonNull;

import com.gartavio.womancalendar.statistics.analysis.card.mvp.EventAnalysisPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class EventAnalysisCardView$$PresentersBinder extends PresenterBinder<EventAnalysisCardView> {
    
    public class PresenterFieldBinding extends PresenterField<EventAnalysisCardView> {
        public PresenterFieldBinding() {
            super("presenter", null, EventAnalysisPresenter.class);
        }

        @Override
        public void bind(@NonNull EventAnalysisCardView target, @NonNull MvpPresenter presenter) {
            // The cast holds because this field is declared with EventAnalysisPresenter as its
            // presenter class.
            target.presenter = (EventAnalysisPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(@NonNull EventAnalysisCardView target) {
            return target.providePresenter();
        }
    }

    @NonNull
    @Override
    public List<PresenterField<? super EventAnalysisCardView>> getPresenterFields() {
        // The capacity of one matches the single presenter field this view has.
        List<PresenterField<? super EventAnalysisCardView>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }

}
