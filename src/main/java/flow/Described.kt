/*
 * Requires implementers to expose one read-only string, analyticsName.
 */
package flow

interface Described {
    val analyticsName: String
}
