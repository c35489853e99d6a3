package mvi

/**
 * What a step hands its effects to (EmitActionContinuation).
 */
interface EffectHolder {
    suspend fun effect(value: Any?)
}
