/*
 * Supplies the full list of product id strings as one property.
 */
package subscription

interface ProductIdProvider {

    val all: List<String>
}
