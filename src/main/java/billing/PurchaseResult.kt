/*
 * Holds a list of items with a response code; hasItems reports non-empty.
 */
package billing

class PurchaseResult<T>(
        val items: List<T>,
        val responseCode: Int
) {
    fun hasItems() = items.isNotEmpty()
}
