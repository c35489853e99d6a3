/*
 * A BaseProvider that also exposes a Callback.
 */
package app.config

import app.callback.Callback
import app.provider.BaseProvider

interface ConfigSupplier : BaseProvider {

    val callback: Callback
}
