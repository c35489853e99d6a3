/*
 * Navigation destinations whose toString is the simple class name, with hashCode taken from that
 * name.
 */
package app.destination

sealed class Destination {
    object Start: Destination()
    object End: Destination()

    override fun hashCode(): Int {
        return this.toString().hashCode()
    }

    override fun toString(): String {
        return this::class.simpleName!!
    }
}
