/*
 * Contract for reading, replacing and clearing one stored Forecast; get may return null.
 */
package cycle.forecast

interface ForecastStore {
    fun get(): Forecast?
    fun setForecast(forecast: Forecast)


    fun clear()
}
