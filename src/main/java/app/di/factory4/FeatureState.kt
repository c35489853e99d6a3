/*
 * Exposes a feature's nullable flag, duration and value, and a refresh that does nothing.
 */
package app.di.factory4

interface FeatureState {
    val isActive: Boolean?
    fun getState(): kotlin.time.Duration?
    val value: Double?
    suspend fun refresh() {}
}
