/*
 * Immutable named boolean flag; as a data class it compares by value.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
