/*
 * Marks a Context2 that exposes the ClassDescriptor it belongs to.
 */
package app.resolve.context

import descriptors.ClassDescriptor

interface ClassDescriptorOwner : Context2 {
    val classDescriptor: ClassDescriptor
}
