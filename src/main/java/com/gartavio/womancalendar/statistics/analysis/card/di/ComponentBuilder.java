package com.gartavio.womancalendar.statistics.analysis.card.di;

import com.gartavio.womancalendar.statistics.analysis.card.ui.EventAnalysisCardView;

import app.di2.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects the older event analysis card (card/ui/EventAnalysisCardView), from the app component's
 * provisions. Dagger generates DaggerComponentBuilder, which the card builds.
 */
@Component(modules = EventAnalysisModule.class)
public interface ComponentBuilder {

    void inject(EventAnalysisCardView view);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder appComponent(AppComponent appComponent);

        Builder eventAnalysisModule(EventAnalysisModule module);

        ComponentBuilder build();
    }
}
