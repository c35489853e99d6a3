/*
 * Lists the module's built-in byte, long, int and short types in that order, as a new list on each
 * access.
 */
package app.wrapper

import descriptors.ModuleDescriptor
import types.KotlinType

val ModuleDescriptor.integralTypes: Collection<KotlinType>
    get() = listOf(builtIns.byteType, builtIns.longType, builtIns.intType, builtIns.shortType)
