/*
 * Reports a feature as off: execute returns false for any parameter, without touching the store,
 * the tracker, the profile or the settings it is given.
 */
package app.feature

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import usecase.SafeUseCase

class DisabledFeatureUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Any?, Boolean>() {
    companion object {}

    override fun execute(param: Any?): Boolean {
        return false
    }
}
