package recommendation

import app.common.SafeUseCase
import javax.inject.Inject

/**
 * Whether the older symptom list (SymptomListExpPresenter) shows its recommended row. No file
 * holds the experiment or setting that would turn it on, so it is off, as DisabledFeatureUseCase
 * answers for such features.
 */
class HaveRecommendedSymptomsUseCase @Inject constructor() : SafeUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean = false
}
