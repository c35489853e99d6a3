/*
 * Context for any declaration; like ClassContext, but it exposes its DeclarationDescriptor
 * publicly and prints only that descriptor.
 */
package app.resolve.context

import types.KotlinType
import descriptors.DeclarationDescriptor
import scopes.LazyScope

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val scope: LazyScope?,
    context: Context2?
) : ContextBase(receiverType, context), LazyScopeOwner {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
