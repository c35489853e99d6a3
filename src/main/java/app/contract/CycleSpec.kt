/*
 * Declares CycleSpec, which adds nothing of its own to ConceptionChanceStoryUseCase.
 */
package app.contract

interface CycleSpec : ConceptionChanceStoryUseCase
