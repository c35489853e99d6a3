/*
 * Wraps a Short constant typed as the built-in Short and prints it as source, so 7 becomes
 * 7.toShort().
 */
package app.wrapper

import descriptors.ModuleDescriptor
import types.SimpleType

class ShortValue(value: Short) : ValueHolder<Short>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType = module.builtIns.shortType

    override fun toString() = "$value.toShort()"
}
