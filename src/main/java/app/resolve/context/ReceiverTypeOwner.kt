/*
 * Marks a Context2 that exposes a receiver type, which may be null.
 */
package app.resolve.context

import types.KotlinType

interface ReceiverTypeOwner : Context2 {
    val receiverType: KotlinType?
}
