/*
 * Copies the list into a new ArrayList with the same order, so adding or removing in one does not
 * change the other.
 */
package app.ui.utils

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
