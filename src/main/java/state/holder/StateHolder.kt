package state.holder

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import app.resids.extra.BundleValidator
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds key/value state that can be written to a [Bundle] through [savedStateProvider].
 *
 * @param initialState the initial state to restore this object with
 * @constructor create a new state with some initial values
 */
class StateHolder(
    initialState: Map<String, Any?> = emptyMap()
) {

    /**
     * This is a copy, so later changes to the caller's map are not seen here.
     */
    private val regular: MutableMap<String, Any?> = initialState.toMutableMap()
    private val savedStateProviders: MutableMap<String, SavedStateProvider> = mutableMapOf()
    private val flows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()
    private val savedFlows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    /**
     * Register this with a SavedStateRegistry to have saveState run when state is saved.
     */
    val savedStateProvider = SavedStateProvider { saveState() }

    private fun saveState(): Bundle {
        // Saved flow values and provider outputs are copied into regular first, so the Bundle
        // below includes them.
        savedFlows.toMap().forEach { (k, v) -> set(k, v.value) }
        savedStateProviders.toMap().forEach { (k, v) -> set(k, v.saveState()) }
        // bundleOf throws IllegalArgumentException for a value type that Bundle cannot hold.
        return bundleOf(*regular.map { (k, v) -> k to v }.toTypedArray())
            .also { BundleValidator.validate(it) }
    }

    /**
     * Returns whether or not this state contains a value for some key
     */
    fun contains(key: String): Boolean {
        // A key that was set to null still counts as present.
        return key in regular
    }

    /**
     * Returns the current value associated with some key. A non-null value of the saved
     * [MutableStateFlow] for [key] is preferred over the value stored in [regular].
     * If the cast fails, [key] is removed and `null` is returned.
     *
     * @param key a String
     * @return the current value for [key] or null
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? {
        return try {
            // A saved flow that holds null falls back to the value in regular.
            savedFlows[key]?.value ?: regular[key]
        } catch (e: ClassCastException) {
            remove<T>(key)
            null
        } as? T
    }

    /**
     * Removes a value with [key]. This will remove any [MutableStateFlow] instances for [key]
     * as well
     */
    fun <T> remove(key: String): T? {
        savedFlows.remove(key)
        flows.remove(key)
        // Null comes back both for a missing key and for a stored null.
        val latestValue = regular.remove(key) as? T?
        return latestValue
    }

    /**
     * Sets a value to be associated with some key. If any [MutableStateFlow] is currently
     * associated with [key], its value will be updated.
     *
     * @param key a String
     * @param value a value of a type that is understood by [Bundle] or `null`
     * @param T a type that is understood by [Bundle] or `null`
     */
    operator fun <T> set(key: String, value: T?) {
        // A null value is stored as a real entry, not treated as a removal.
        regular[key] = value
        flows[key]?.value = value
        savedFlows[key]?.value = value
    }
}
