/*
 * Decides whether a split test is on: with remote splitting enabled it checks a normalized remote
 * parameter name and logs failures, and otherwise every test counts as enabled.
 */
package app.split

import analytics.TrackEventUseCase
import analytics.params.ParamExistsCheck
import app.analytics.event.LogEvent
import app.splittest.SplitTestToggle

internal class RemoteSplitTestGate(
    private val isFeatureToggleEnabledUseCase: ParamExistsCheck,
    private val trackEventUseCase: TrackEventUseCase,
    private val isRemoteSplittingEnabled: Boolean,
) : SplitTestToggle {

    override fun isSplitTestEnabled(splitTestName: String): Boolean =
        if (isRemoteSplittingEnabled) {
            // The name is lowercased and runs of non-alphanumerics become underscores, so "New
            // Flow!" becomes "new_flow_android".
            isFeatureToggleEnabledUseCase
                .executeCatching(
                    splitTestName.lowercase().replace(NON_ALPHANUMERIC, "_").trim('_') +
                            "_android",
                )
                .getOrElse { error ->
                    trackEventUseCase.trackSafely(LogEvent(RemoteSplitTestGate::class.java.simpleName, error))
                    // Lookup errors are tracked and treated as disabled rather than thrown.
                    false
                } == true
        } else {
            true
        }

    companion object {

        private val NON_ALPHANUMERIC = Regex("[^a-z0-9]+")
    }
}
