package app.forecast

import cycle.forecast.ForecastStore
import cycle.forecast.ElsaTor
import storage.Storage

internal class ElsaTorStore(
    private val keyValueStorage: Storage,
    private val mapper: ElsaTorMapper,
) : ForecastStore {
    override fun setForecast(forecast: ElsaTor) {
        // Replaces any forecast stored earlier under the same key.
        keyValueStorage.putString2(Companion.FORECAST_KEY, mapper.toJson(forecast))
    }

    override fun clear() {
        keyValueStorage.remove(FORECAST_KEY)
    }

    override fun get(): ElsaTor? {
        // A missing key gives null, which the mapper turns into no forecast. It does the same for
        // unreadable stored text.
        val json = keyValueStorage.getValue(FORECAST_KEY, null)
        return mapper.fromJson(json)
    }

    private companion object {
        const val FORECAST_KEY = "symptom_forecast.points"
    }
}
