/*
 * Wraps a Long constant typed as the built-in Long and prints it as source, so 5 becomes
 * 5.toLong().
 */
package app.wrapper

import descriptors.ModuleDescriptor
import types.SimpleType

class LongValue(value: Long) : ValueHolder<Long>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType = module.builtIns.longType

    override fun toString() = "$value.toLong()"
}
