/*
 * Stores at most one Forecast as JSON text under a single fixed key in a key-value Storage, using
 * ForecastMapper to convert both ways; setting overwrites, clear deletes the key, and get reads it
 * back.
 */
package app.forecast

import cycle.forecast.ForecastStore
import cycle.forecast.Forecast
import storage.Storage

internal class ForecastStoreImpl(
    private val keyValueStorage: Storage,
    private val mapper: ForecastMapper,
) : ForecastStore {
    override fun setForecast(forecast: Forecast) {
        keyValueStorage.putString2(Companion.FORECAST_KEY, mapper.toJson(forecast))
    }

    override fun clear() {
        keyValueStorage.remove(FORECAST_KEY)
    }

    override fun get(): Forecast? {
        // When the key is absent the null default is handed straight to the mapper.
        val json = keyValueStorage.getValue(FORECAST_KEY, null)
        return mapper.fromJson(json)
    }

    private companion object {
        const val FORECAST_KEY = "symptom_forecast.points"
    }
}
