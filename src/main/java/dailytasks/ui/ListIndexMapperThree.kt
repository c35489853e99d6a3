/*
 * Maps an index to mapper applied to that list element; invalid indexes throw.
 */
package dailytasks.ui

private class ListIndexMapperThree(
  private val mapper: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = mapper(items[index])
}
