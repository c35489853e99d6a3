/*
 * Copies any list into a new ArrayList with the same element order.
 */
package app.ui.helpers

fun <T> List<T>.toArrayList(): ArrayList<T> = this.toCollection(ArrayList())
