package scope

import java.io.Serializable

/**
 * Result of a step within an onboarding scope. Serializable, as it travels in a fragment result
 * Bundle; a Completed value must then be Serializable too.
 */
sealed class ScopeResult : Serializable {
    data class Completed(val value: Any? = null) : ScopeResult()
    data object Back : ScopeResult()
    data object Skip : ScopeResult()
    data object Finished : ScopeResult()
}
