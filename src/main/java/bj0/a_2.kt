/*
 * Reaches Throwable's suppressed-exception methods through handles that are looked up by
 * reflection once, when a_3 is first used. Where the runtime lacks a method, a does nothing and c
 * returns an empty list.
 */
package bj0

import java.lang.reflect.Method

internal open class a_2 {

    open fun a(cause: Throwable, exception: Throwable) {
        a_3.b?.invoke(cause, exception)
    }

    open fun c(exception: Throwable): List<Throwable> {
        // getSuppressed returns an array, which is cast and wrapped as a list.
        return a_3.c?.invoke(exception)?.let { result ->
            @Suppress("UNCHECKED_CAST")
            val asArray = result as Array<Throwable>
            asArray.asList()
        }.orEmpty()
    }

    open fun b(): nj0.c_2 {
        return nj0.b_2()
    }

    // Throwable's suppressed-exception methods, looked up reflectively; null where missing
    private object a_3 {
        val b: Method?

        val c: Method?

        init {
            val methods = Throwable::class.java.methods

            b = methods.find { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.singleOrNull() == Throwable::class.java
            }

            c = methods.find { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
