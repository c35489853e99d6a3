/*
 * Wraps an unsigned int constant held in a signed Int. Its type is the UInt class found across the
 * module's dependencies, or an error type of kind NOT_FOUND_UNSIGNED_TYPE when that lookup returns
 * null.
 */
package app.wrapper

import builtins.StandardNames
import descriptors.ModuleDescriptor
import descriptors.findClassAcrossModuleDependencies
import types.KotlinType
import types.error.ErrorTypeKind
import types.error.ErrorUtils

class UIntValue(value: Int) : BaseValueHolder<Int>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.findClassAcrossModuleDependencies(StandardNames.FqNames.uInt)?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")
    }

    /**
     * Prints the signed stored value, so a stored -1 gives -1.toUInt().
     */
    override fun toString() = "$value.toUInt()"
}
