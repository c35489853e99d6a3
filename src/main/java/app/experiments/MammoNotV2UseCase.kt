/*
 * Works out and remembers whether the second mammo notification variant is on for this user.
 * Installs at or below version 7.38.2 get false without touching storage or analytics. Past that
 * check, a stored answer is read back; without one, an enabled split test causes a random group to
 * be stored and reported twice, once as a user property and once as the test event. A disabled
 * test gives false each time and leaves storage empty.
 */
package app.experiments

import app.analytics.event.UserPropertiesEvent
import app.experiments2.MammoNotV2Test
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import analytics.TrackEventUseCase
import app.version.AppVersion
import flags.BuildFlags
import usecase.ParamUseCase
import storage.Storage
import kotlin.random.Random

/**
 * Returns the stored choice if there is one. Otherwise, with the split test enabled, it stores and
 * reports a random group (always true in debug builds).
 */
class MammoNotV2UseCase(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession
) : ParamUseCase<Unit, Boolean>() {
    override fun execute(param: Unit): Boolean {
        // The draw is made before any check, so the split test object can be built with the same
        // value.
        var isMammoNotV2Available = getDefaultValue()
        val splitTest = MammoNotV2Test(isMammoNotV2Available)
        val isInstalledBeforeMinVersion = isInstalledBeforeMinVersion()

        // Old installs are turned away first, so their calls never store or report a group.
        if (isInstalledBeforeMinVersion) {
            isMammoNotV2Available = false
        } else {
            if (keyValueStorage.contains(KEY)) {
                // The false default only matters if the key exists but holds no readable boolean.
                isMammoNotV2Available = keyValueStorage.getBoolean(
                    KEY,
                    false
                )
            } else {
                if (remoteSplittingManager.isSplitTestEnabled(splitTest.testName)) {
                    keyValueStorage.putBoolean2(KEY, isMammoNotV2Available)
                    trackEventUseCase.track(buildExperimentEvent(isMammoNotV2Available))
                    trackEventUseCase.track(splitTest)
                } else {
                    // Leaving the key unset lets a later call, once the test is enabled, assign a
                    // group.
                    isMammoNotV2Available = false
                }
            }
        }

        return isMammoNotV2Available
    }

    private fun isInstalledBeforeMinVersion(): Boolean {
        // Zero counts as too old, so exactly 7.38.2 is excluded as well.
        return installationService.price.compareTo(minVersion) <= 0
    }

    private fun buildExperimentEvent(mammoNotV2Available: Boolean) =
        UserPropertiesEvent.builder()
            .withSplitMammoNotV2(mammoNotV2Available)
            .build()

    private fun getDefaultValue() = BuildFlags.isDebug() || Random.nextBoolean()

    companion object {
        private val minVersion = AppVersion.factory.create(7, 38, 2)

        @Suppress("SpellCheckingInspection")
        private const val KEY = "experiment.is_mammo_not_v2_available_2026q3"
    }
}
