/*
 * Wraps an unsigned long constant held in a signed Long. Its type is the ULong class found across
 * the module's dependencies, or an error type of kind NOT_FOUND_UNSIGNED_TYPE when that lookup
 * returns null.
 */
package app.wrapper

import builtins.StandardNames
import descriptors.ModuleDescriptor
import descriptors.findClassAcrossModuleDependencies
import types.KotlinType
import types.error.ErrorTypeKind
import types.error.ErrorUtils

class ULongValue(value: Long) : BaseValueHolder<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.findClassAcrossModuleDependencies(StandardNames.FqNames.uLong)?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")
    }

    /**
     * Prints the signed stored value, so a stored -1 gives -1.toULong().
     */
    override fun toString() = "$value.toULong()"
}
