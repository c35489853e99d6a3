/*
 * Represents the null constant, typed as the module's nullable Nothing, the type of the null
 * literal.
 */
package app.wrapper

import descriptors.ModuleDescriptor
import types.SimpleType

class NullValue : ConstantValue<Void?>(null) {
    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.nullableNothingType
    }
}
