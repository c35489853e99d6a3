package app.di.factory4

/**
 * All getters may return null, and refresh does nothing unless overridden.
 */
interface FeatureState {
    fun isActive(): Boolean?
    fun getState(): dm0.b_2?
    fun getValue(): Double?
    suspend fun refresh() {}
}
