/*
 * Wraps the given enum array, uncopied, in a read-only EnumEntriesList.
 */
package enums

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
