/*
 * Implementers supply analyticsId; nodeId returns that same value unless they override it.
 */
package flow

interface Labeled {
    val nodeId: String get() = analyticsId

    val analyticsId: String
}
