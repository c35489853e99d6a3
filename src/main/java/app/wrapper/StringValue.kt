/*
 * Wraps a String constant typed as the built-in String, and toString prints the raw value between
 * double quotes, so ab prints as "ab".
 */
package app.wrapper

import descriptors.ModuleDescriptor
import types.SimpleType

class StringValue(value: String) : ConstantValue<String>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.stringType
    }

    override fun toString() = "\"" + value + "\""
}
