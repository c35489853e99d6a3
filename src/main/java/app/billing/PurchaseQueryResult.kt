/*
 * Holds query result items together with the billing response code.
 */
package app.billing

class PurchaseQueryResult<T>(
    resultDataList: List<T>,
    val responseCode: Int,
) {
    val items = resultDataList
    val hasItems: Boolean
        get() = items.isNotEmpty()
}
