/*
 * Decides whether the user sees the new self-care flow. Installations at or below a fixed version
 * code always get false. Other installations get the remote config value once, and it is persisted
 * so later calls return the stored answer. The first assignment sends two tracking events through
 * TrackEventUseCase: a user-properties event and a SelfCareTestGroup event.
 */
package selfcare.experiment

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import analytics.events.UserPropertiesEvent
import app.selfcare.SelfCareTestGroup
import config.AppConfig
import usecase.SafeUseCase

class NewSelfCareExperiment(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    // Older installations never join the experiment; otherwise the first assignment is stored and tracked once.
    override fun execute(param: Unit): Boolean {
        val appConfig = AppConfig.isNewSelfCareEnabled()
        val event = SelfCareTestGroup(appConfig)
        val isNewSelfCare = if (isVersionUpTo311()) false else getUserProfileProperty(appConfig, event)
        return isNewSelfCare
    }

    private fun getUserProfileProperty(isTestGroup: Boolean, event: SelfCareTestGroup): Boolean {
        // Any stored value wins, so a later change in AppConfig never reaches a user who is
        // already assigned; the false passed to getBoolean is only a fallback.
        if (keyValueStorage.hasKey(FLAG_KEY)) return keyValueStorage.getBoolean(FLAG_KEY, false)
        keyValueStorage.setBoolean(FLAG_KEY, isTestGroup)
        trackEventUseCase.execute(buildTrackingEvent(isTestGroup))
        trackEventUseCase.execute(event)
        return isTestGroup
    }

    private fun buildTrackingEvent(flow: Boolean) =
        UserPropertiesEvent.builder()
            .setNewSelfCareWithTestsAndInstrumentsTest(flow)
            .build()

    /**
     * Version code 311 gives true and 312 gives false.
     */
    private fun isVersionUpTo311(): Boolean {
        return 311.let { versionCode ->
            installationService.versionCode <= versionCode
        }
    }

    companion object {
        const val FLAG_KEY = "experiment.new_self_care_with_tests_and_instruments_2026q1"
    }
}
