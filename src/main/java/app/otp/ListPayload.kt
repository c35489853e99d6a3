/*
 * A Payload that carries a list of any element type as items.
 */
package app.otp

internal class ListPayload(
    val items: List<*>,
) : Payload<List<*>>(items)
