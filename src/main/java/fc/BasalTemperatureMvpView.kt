/*
 * Card view calls: screen launches are Skip and never replayed, while visibility and temperature
 * are AddToEndSingle, so only the latest of each is replayed.
 */
package fc

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface BasalTemperatureMvpView : MvpView {

    @Skip
    fun launchPayWall(payWallType: String)

    @Skip
    fun launchEditTemperature(measurementId: Int?, selectedDate: LocalDate)

    @AddToEndSingle
    fun setCardVisible(enabled: Boolean)

    @Skip
    fun launchTemperatureList()

    @AddToEndSingle
    fun updateTemperature(temperature: Float?, isMetricSystem: Boolean)
}
