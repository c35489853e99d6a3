/*
 * Sealed state, action and effect types for the success screen, each with one object: Content,
 * Close and CloseScreen.
 */
package ru.evtatia.sdk.auth.qrAuth.success

object QrAuthSuccess {
    sealed class State {
        object Content : State() {
            /**
             * Yields the simple name, e.g. "Content", instead of the default name with hash code.
             */
            override fun toString(): String = Content::class.java.simpleName
        }
    }

    sealed class Action {
        object Close : Action() {
            override fun toString(): String = Close::class.java.simpleName
        }
    }

    sealed class Effect {
        object CloseScreen : Effect() {
            override fun toString(): String = CloseScreen::class.java.simpleName
        }
    }
}
