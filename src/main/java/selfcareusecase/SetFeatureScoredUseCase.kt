package selfcareusecase

import app.common.KeyValueStore
import app.common.SafeUseCase
import selfcare.ScoreFeature

/**
 * Stores the score the user gave a self-care feature, one key per feature.
 */
class SetFeatureScoredUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<SetFeatureScoredUseCase.Params, Unit>() {

    public override fun execute(param: Params) {
        keyValueStorage.setInt(SCORE_KEY + "." + param.feature.name, param.score)
    }

    class Params(val feature: ScoreFeature, val score: Int)

    companion object {
        private const val SCORE_KEY = "self_care.feature_score"
    }
}
