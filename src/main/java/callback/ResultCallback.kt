/*
 * Callback with empty default methods, so implementers override only the cases they need.
 */
package callback

import app.imageloader.CallbackResult

interface ResultCallback {
    fun onResult(result: CallbackResult) {}
    fun onPlaceholder(placeholder: CallbackResult) {}
    fun onError(error: CallbackResult?) {}
}
