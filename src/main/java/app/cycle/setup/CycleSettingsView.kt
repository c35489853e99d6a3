/*
 * Declares the commands a settings presenter sends to its screen for profile and cycle values, tag
 * choice and save state. With Moxy, each AddToEndSingle command keeps only its latest call in the
 * view state and replays it when a view reattaches. Skip delivers close only to an attached view
 * and never replays it.
 */
package app.cycle.setup

import app.analytics2.Tag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface CycleSettingsView : MvpView {
    @AddToEndSingle
    fun setBirthYearRange(minValue: Int, maxValue: Int, yearOfBirth: Int)

    @AddToEndSingle
    fun showAge(years: Int)

    @AddToEndSingle
    fun setCycleLengthRange(minLength: Int, maxLength: Int, cycleLength: Int)

    @AddToEndSingle
    fun setPeriodLengthRange(minLength: Int, maxLength: Int, periodLength: Int)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun showTagSelection(tag: List<Tag>, selected: List<Tag>)

    @AddToEndSingle
    fun setGoal(goal: Int)

    @AddToEndSingle
    fun setLastCycleDate(lastCycleDate: LocalDate)

    @AddToEndSingle
    fun setProfileFilled(isProfileFilled: Boolean)

    @AddToEndSingle
    fun showSaved()

    @Skip
    fun close()
}
