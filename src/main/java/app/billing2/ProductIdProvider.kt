/*
 * Supplies the full list of product ids.
 */
package app.billing2

interface ProductIdProvider {
    fun getAll(): List<String>
}
