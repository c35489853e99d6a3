/*
 * Contract for components that have a start step and a stop step.
 */
package app.common2

interface Startable {
    fun start()
    fun stop()
}
