/*
 * Supplies the event analysis card's presenter, built by hand from the app component. A tag check
 * over the insights repository feeds the availability use case, and the social service is passed
 * alongside it.
 */
package com.gartavio.womancalendar.statistics.analysis.card.di;

import com.gartavio.womancalendar.domain.note.interactor.analysis.CheckNoteAnalysisAvailableUseCase;
import com.gartavio.womancalendar.statistics.analysis.card.mvp.EventAnalysisPresenter;

import app.di2.AppComponent;
import app.library.HasAnyTagsUseCase;
import dagger.Module;
import dagger.Provides;

/**
 * The older event analysis card's presenter: analysis is available once any tag is recorded.
 */
@Module
public class EventAnalysisModule {

    /**
     * Unscoped, so each injection builds a new presenter.
     */
    @Provides
    EventAnalysisPresenter providePresenter(AppComponent appComponent) {
        return new EventAnalysisPresenter(
                new CheckNoteAnalysisAvailableUseCase(new HasAnyTagsUseCase(appComponent.getInsightsRepository())),
                appComponent.getSocialService());
    }
}
