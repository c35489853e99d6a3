/*
 * Two values, CLOSED and REVEALED, that track whether something is shown.
 */
package dailytasks.ui

internal enum class RevealState { CLOSED, REVEALED }
