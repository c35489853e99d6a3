/*
 * Sends a UserPropertiesEvent with the user's activation state once per state. The state comes
 * from the profile's canUseAppFeatures, and a null profile counts as not activated. Each state has
 * its own key, so a user can produce two events: one while not yet activated and one after
 * activation. The profile is read immediately when execute is called, but the key check and send
 * happen on subscription.
 */
package app.content2

import analytics.events.UserPropertiesEvent
import app.common.CompletableUseCase
import app.common.KeyValueStore
import app.profile.interactor.GetUserUseCase
import io.reactivex.Completable
import io.reactivex.Single

class UserActivationPropertyTracker(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
) : CompletableUseCase<Any>() {
    override fun execute(param: Any?): Completable {
        // Called outside the Rx chain, so an exception here is thrown from execute instead of
        // becoming a Completable error.
        val profile = getProfileUseCase.execute(null)
        val isActivated = profile?.canUseAppFeatures ?: false
        // For example, a user who is first seen not activated records the not-yet key, and once
        // activated records the other key and sends again.
        val key = if (isActivated) {
            FLAG_USER_ACTIVATED
        } else {
            FLAG_USER_NOT_YET_ACTIVATED
        }

        return Single.just(key)
            .filter { k -> !keyValueStorage.hasKey(k) }
            .doOnSuccess {
                // The key is stored before the event is tracked, so a throwing tracker still marks
                // this state as sent.
                keyValueStorage.setBoolean(key, true)
                trackEventUseCase.execute(
                    UserPropertiesEvent.builder()
                        .setActivated(isActivated)
                        .build()
                )
            }
            .ignoreElement()
    }

    companion object {
        private const val FLAG_USER_ACTIVATED = "is_user_activated_property_sent"
        private const val FLAG_USER_NOT_YET_ACTIVATED = "is_user_not_yet_activated_property_sent"
    }
}
