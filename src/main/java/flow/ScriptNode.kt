package flow

/**
 * A node of a script: a MessageNode or a TransitionNode. Sealed, so a when over it needs no else.
 */
sealed interface ScriptNode
