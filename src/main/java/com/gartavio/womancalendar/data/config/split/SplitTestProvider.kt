/*
 * Decides whether a named split test is on by reading the experiment list from the remote config
 * string "cl_experiments_config". When remote splitting is off, every test reports enabled. A
 * parse failure is tracked as a LogEvent and treated as no experiments, so every test then reports
 * off.
 */
package com.gartavio.womancalendar.data.config.split

import com.gartavio.womancalendar.data.config.split.SplitTestsConfig.JsonSplitTests
import analytics.events.LogEvent
import app.payments.config.PrefsReader
import app.splittest.SplitTestChecker
import app.content2.TrackEventUseCase

class SplitTestProvider(
    private val remoteConfigService: PrefsReader,
    private val trackEventUseCase: TrackEventUseCase,
    private val isRemoteSplittingEnabled: Boolean
) : SplitTestChecker {

    override fun isEnabled(splitTestName: String): Boolean {
        // The config is read and parsed on each call, even when remote splitting is off.
        val splitTests = experiments
        return if (isRemoteSplittingEnabled) {
            // Names not in the list are off: with [{"name":"a","isOnline":true}], "a" gives true
            // and "b" gives false.
            splitTests.find { it.name == splitTestName }?.isOnline ?: false
        } else {
            true
        }
    }

    private val experiments: List<JsonSplitTests>
        get() {
            val json = remoteConfigService.readString("cl_experiments_config")
            return try {
                SplitTestsConfig.parse(json)
            } catch (e: Throwable) {
                trackEventUseCase.executeSafely(
                    LogEvent(
                        SplitTestProvider::class.java.simpleName,
                        e
                    )
                )
                emptyList()
            }
        }

    companion object
}
