/*
 * Single-method source of an InputMode; implementations choose how to get it.
 */
package app.inputmode

interface InputModeProvider {

    fun getInputMode(): InputMode
}
