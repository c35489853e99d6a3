/*
 * Works out whether the user counts as activated, keeps that in storage and reports it as a user
 * property on every call. Activation is sticky: once stored as true, it stays true whatever the
 * profile says.
 */
package analytics

import app.analytics.event.UserPropertiesEvent
import app.onboarding4.GetProfileUseCase
import usecase.ParamUseCase
import storage.Storage

class UserActivatedUseCase(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
) : ParamUseCase<Any?, Unit>() {

    public override fun execute(param: Any?) {
            updateUserActivated(param)
    }

    private fun updateUserActivated(param: Any?) {
        val profile = getProfileUseCase.execute(null)
        val isActivatedInProfile = profile?.isComplete ?: false
        val isActivatedLocal =
            if (keyValueStorage.contains(IS_USER_ACTIVATED_KEY)) keyValueStorage.getBoolean(
                IS_USER_ACTIVATED_KEY,
                false
            ) else null
        // True if the stored flag is true or the profile is complete. A missing profile counts as
        // incomplete.
        val isUserActivated =
            if (java.lang.Boolean.valueOf(true) == isActivatedLocal || isActivatedInProfile) true else false
        // Only a missing or false flag is rewritten, so a stored true is never turned back to
        // false.
        if (true != isActivatedLocal) {
            keyValueStorage.putBoolean2(IS_USER_ACTIVATED_KEY, isUserActivated)
        }
        val event = UserPropertiesEvent.builder()
            .withActivated(isUserActivated)
            .build()
        trackEventUseCase.track(event)
    }

    companion object {
        private const val IS_USER_ACTIVATED_KEY = "user_activated"
    }
}
