package ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import symptomitem.SymptomItem

/**
 * The older symptom list of a day (SymptomListExpPresenter).
 */
interface SymptomListExpView : MvpView {

    @AddToEndSingle
    fun showDate(date: LocalDate)

    @AddToEndSingle
    fun showItems(date: LocalDate, items: List<SymptomItem>)

    @AddToEndSingle
    fun setSaveEnabled(isEnabled: Boolean)

    /**
     * Asks for a basal temperature, starting from the given one.
     */
    @Skip
    fun showBasalTemperaturePicker(basalTemperature: Float?)

    /**
     * Asks for a weight, starting from the given one.
     */
    @Skip
    fun showWeightPicker(weight: Float?)

    /**
     * Opens the paywall; source names where it was opened from.
     */
    @Skip
    fun showPayWall(source: String)

    /**
     * Not kept in view state, so a recreated view is not closed again.
     */
    @Skip
    fun close(isSaved: Boolean)
}
