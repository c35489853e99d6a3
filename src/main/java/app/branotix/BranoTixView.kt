/*
 * Moxy view contract for a screen with birth year, cycle length and goal values, their allowed
 * ranges, a source and a close command. Only showBranoTix uses AddToEndSingle, so its latest call
 * is replayed when the view reattaches; the rest use Skip and are not kept.
 */
package app.branotix

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import settings.analytics.AnalyticsSource

interface BranoTixView : MvpView {
    @AddToEndSingle
    fun showBranoTix(yearOfBirth: Int, cycleLength: Int, goal: Int)

    @Skip
    fun showBirthYearRange(yearOfBirth: Int, minYear: Int, maxYear: Int, maxEuYear: Int)

    @Skip
    fun showCycleLengthRange(cycleLength: Int, minCycleLength: Int, maxCycleLength: Int)

    @Skip
    fun showSource(source: AnalyticsSource)

    @Skip
    fun close()
}
