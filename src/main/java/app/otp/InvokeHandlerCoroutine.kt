/*
 * Runs the handler of data only when data and its handler are both non-null; otherwise it does
 * nothing.
 */
package app.otp

internal suspend fun HandlerHolder.invokeHandler() {
    when (data != null) {
        true -> data?.handler?.invoke()
        false -> {}
    }
}
