/*
 * Ties a remembered value to a saveable state registry. When the value is remembered, the holder
 * checks the saved form and registers a provider under its key. It unregisters that provider when
 * forgotten or abandoned. update swaps in a new saver, value and inputs, and re-registers only
 * when an entry exists and the registry instance or the key changed. valueIfInputsEqual returns
 * the stored value only when the given inputs match element by element.
 */
package compose.saveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Keeps a value registered in a [SaveableStateRegistry] under [key] while it is remembered.
 */
internal class SaveableHolder<T : Any>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    private var value: T?,
    private var inputs: Array<Any?>
) : SaverScope,
    RememberObserver {

    private var registryEntry: SaveableStateRegistry.Entry? = null
    /**
     * The provider is created once but reads saver and value on each call, so the registry saves
     * the latest value after update.
     */
    private val valueProvider: () -> Any? = {
        with(saver) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    private fun register() {
        val registry = registry
        // Fails if register runs twice without the entry being cleared in between.
        require(registryEntry == null) { "entry($registryEntry) is not null" }
        if (registry != null) {
            validateSaveable(registry, valueProvider())
            registryEntry = registry.registerProvider(key, valueProvider)
        }
    }

    override fun canBeSaved(value: Any): Boolean {
        val registry = registry
        // With no registry, any value is accepted.
        return registry == null || registry.canBeSaved(value)
    }

    override fun onRemembered() {
        register()
    }

    override fun onForgotten() {
        registryEntry?.unregister()
    }

    override fun onAbandoned() {
        registryEntry?.unregister()
    }

    fun valueIfInputsEqual(inputs: Array<out Any?>): T? {
        return value.takeIf { inputs.contentEquals(this.inputs) }
    }

    fun update(
        saver: Saver<T, Any>,
        registry: SaveableStateRegistry?,
        key: String,
        value: T?,
        inputs: Array<Any?>
    ) {
        // The registry is compared by identity, while the key is compared by equality.
        val needsRegistration = this.registry !== registry
        var needsReregister = needsRegistration
        if (needsRegistration) {
            this.registry = registry
        }
        if (key != this.key) {
            this.key = key
            needsReregister = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs

        // Before onRemembered there is no entry, so update only stores the new fields, and the
        // later register call uses them.
        if (registryEntry != null && needsReregister) {
            registryEntry?.unregister()
            registryEntry = null
            register()
        }
    }
}
