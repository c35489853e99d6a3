/*
 * A closed set of three singleton partner mode actions, so a when over them needs no else branch;
 * each toString returns just the object's name.
 */
package app.partner

sealed interface PartnerModeAction {
    data object OpenIntro : PartnerModeAction {
        override fun toString(): String {
            return "OpenIntro"
        }
    }
    data object OpenCode : PartnerModeAction {
        override fun toString(): String {
            return "OpenCode"
        }
    }
    data object OpenConnected : PartnerModeAction {
        override fun toString(): String {
            return "OpenConnected"
        }
    }
}
