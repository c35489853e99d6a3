package script.session

import flow.Script.ContextItem

/**
 * Boolean context item that flags premium
 */
object PremiumFlag {
    /**
     * Shared singleton, so every use refers to the same "premium" key and BOOLEAN type.
     */
    val premium = ContextItem("premium", ContextItem.ContextType.BOOLEAN)
}
