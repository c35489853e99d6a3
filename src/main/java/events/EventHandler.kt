/*
 * Component contract with two event hooks, each returning a Boolean.
 */
package events

import node.Component

interface EventHandler : Component {
    fun handleEvent(event: Event): Boolean

    fun consumeEvent(event: Event): Boolean
}
