/*
 * Extends c_2 with a single query reporting whether the accessor is default.
 */
package app.property.descriptor

import vk0.c_2

interface AccessorFlagsDescriptor : c_2 {
    fun isDefault(): Boolean
}
