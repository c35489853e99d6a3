/*
 * Callback for cycle changes, flagging whether a new current cycle was created.
 */
package app.cycle3

interface CycleChangeListener {
    fun onCycleChanged(isNewCurrentCycleCreated: Boolean)
}
