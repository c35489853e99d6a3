/*
 * Adapts a plain function to the androidx Observer interface. equals and hashCode both use the
 * wrapped function, so a new wrapper around the same function instance matches an earlier one in
 * equality-based lookups.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
