/*
 * Exposes an optional string reference to a following node, which may be null.
 */
package flow

interface Identified {
    val nextNodeRef: String?
}
