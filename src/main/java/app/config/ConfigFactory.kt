/*
 * Builds a ConfigSupplier from a Callback.
 */
package app.config

import app.callback.Callback

interface ConfigFactory {

    fun create(callback: Callback): ConfigSupplier
}
