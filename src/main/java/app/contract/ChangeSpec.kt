/*
 * Declares ChangeSpec, which adds nothing of its own to CycleSpec.
 */
package app.contract

interface ChangeSpec : CycleSpec
