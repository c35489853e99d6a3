package symptom.streak

import app.common.KeyValueStore
import app.profile.interactor.GetUserUseCase
import usecase.CoroutineUseCase

class CanShowSymptomStreakUseCase constructor(
    private val keyValueStorage: KeyValueStore,
    private val getProfileUseCase: GetUserUseCase
) : CoroutineUseCase<Void?, Boolean>() {

    companion object {
        /**
         * SaveSymptomStreakUseCase writes under this same key. Once any value is stored here,
         * buildUseCase returns false from then on.
         */
        private val key = "symptom_streak_shown_at"
        fun getKey(): String {
            return key
        }
    }

    // The streak can be shown only for a profile with a timestamp and only if it was not shown yet
    override suspend fun buildUseCase(param: Void?): Boolean {
        val profile = getProfileUseCase.execute(null)
        return profile?.timestamp != null && keyValueStorage.getValue(key) == null
    }
}
