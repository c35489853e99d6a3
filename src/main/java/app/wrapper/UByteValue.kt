/*
 * Wraps an unsigned byte constant held in a signed Byte. Its type is the UByte class found across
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

class UByteValue(value: Byte) : BaseValueHolder<Byte>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.findClassAcrossModuleDependencies(StandardNames.FqNames.uByte)?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")
    }

    /**
     * Prints the signed stored value, so a stored -1 gives -1.toUByte().
     */
    override fun toString() = "$value.toUByte()"
}
