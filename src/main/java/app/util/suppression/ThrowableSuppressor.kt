/*
 * Calls Throwable.addSuppressed and Throwable.getSuppressed through Method objects looked up once,
 * when the nested ReflectionCache companion is first touched. If a lookup found nothing, adding
 * does nothing and reading returns an empty list. The class is open, so subclasses can replace
 * either step.
 */
package app.util.suppression

import strategy.BuildFlags
import strategy.DefaultSuppressionStrategy
import java.lang.reflect.Method

open class ThrowableSuppressor {
    // Throwable's suppression methods, looked up once by reflection
    private class ReflectionCache private constructor() {

        companion object {
            val instance = ReflectionCache()

            val addSuppressedMethod: Method?
            val getSuppressedMethod: Method?

            init {
                val methods = Throwable::class.java.methods

                addSuppressedMethod = methods
                    .asSequence()
                    .firstOrNull {
                        // && short-circuits, so single(), which throws unless there is exactly one
                        // parameter, runs only on methods named addSuppressed.
                        it.name == "addSuppressed"
                                && it.parameterTypes.single() == Throwable::class.java
                    }

                getSuppressedMethod = methods
                    .asSequence()
                    .firstOrNull { it.name == "getSuppressed" }
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed2(exception: Throwable): List<Throwable> {
        val array = ReflectionCache.getSuppressedMethod?.invoke(exception)

        // The cast holds because Throwable.getSuppressed returns Throwable[].
        @Suppress("UNCHECKED_CAST")
        return if (array != null) (array as Array<Throwable>).asList() else emptyList()
    }

    open fun newSuppressionStrategy(): BuildFlags = DefaultSuppressionStrategy()
}
