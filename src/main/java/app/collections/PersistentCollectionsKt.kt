/*
 * Entry points that return empty persistent lists and sets from their implementation packages.
 */
package app.collections

import app.collections.list.emptyPersistentList
import app.collections.set.PersistentSetImpl

fun <E> persistentListOf(): PersistentList<E> =
    emptyPersistentList()

fun <E> persistentSetOf(): PersistentSet<E> =
    PersistentSetImpl.empty()
