/*
 * Wires the score-feature dialog with a presenter whose use case records scoring through the
 * shared KeyValueStore.
 */
package app.di2;

import app.common.KeyValueStore;
import com.gartavio.womancalendar.selfcare.score.mvp.ScoreFeaturePresenter;
import com.gartavio.womancalendar.selfcare.score.ui.ScoreFeatureDialog;
import selfcareusecase.SetFeatureScoredUseCase;

/**
 * Dagger injector for ScoreFeatureDialog; its module gives the dialog its presenter.
 */
@dagger.Subcomponent(modules = ScoreFeatureDialogSubcomponent.ScoreFeatureModule.class)
public interface ScoreFeatureDialogSubcomponent extends dagger.android.AndroidInjector<ScoreFeatureDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ScoreFeatureDialog> {
    }

    @dagger.Module
    class ScoreFeatureModule {
        @dagger.Provides
        ScoreFeaturePresenter providePresenter(KeyValueStore keyValueStore) {
            // Nothing is scoped, so each injection builds a new presenter and use case; only
            // KeyValueStore must come from the parent graph.
            return new ScoreFeaturePresenter(new SetFeatureScoredUseCase(keyValueStore));
        }
    }
}
