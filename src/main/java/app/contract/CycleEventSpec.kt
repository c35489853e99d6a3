/*
 * Declares CycleEventSpec, which adds nothing of its own to CycleSpec.
 */
package app.contract

interface CycleEventSpec : CycleSpec
