/*
 * Contract for asking whether a split test is enabled, looked up by test name.
 */
package app.splittest

interface SplitTestChecker {
    fun isEnabled(splitTestName: String): Boolean
}
