/*
 * Returns null for any input, ignoring the item it receives.
 */
package dailytasks.ui

private object NullResultFunctionTwo : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
