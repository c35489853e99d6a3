package featurenotedi

import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.extras.note.mvp.FeatureNotePresenter
import usecase.CanReturnFeaturesUseCase

/**
 * Provides the FeatureNotePresenter of FeatureNoteView; a new presenter for each call.
 */
class FeatureNoteModule {

    fun provideFeatureNotePresenter(getProfileUseCase: GetProfileUseCase): FeatureNotePresenter =
        FeatureNotePresenter(CanReturnFeaturesUseCase(getProfileUseCase))
}
