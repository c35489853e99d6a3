package app.viewmodel3

import kotlin.reflect.KClass

/**
 * Returns null for a null receiver; qualifiedName is read only on a non-null class.
 */
internal fun KClass<*>?.canonicalName(): String? {
    return this?.qualifiedName
}
