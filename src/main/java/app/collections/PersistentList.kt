package app.collections

/**
 * An immutable list whose modifying operations return a [PersistentList].
 */
interface PersistentList<E> : ImmutableList<E>, PersistentCollectionBase<E> {
    /**
     * Returns a list with the given [element] inserted at [index].
     */
    fun add(index: Int, element: E): PersistentList<E>

    /**
     * Returns a list with the given [element] added.
     */
    fun add(element: E): PersistentList<E>

    /**
     * Returns a list with the given [elements] added.
     */
    fun addAll(elements: Collection<E>): PersistentList<E>

    /**
     * Returns a builder that provides mutation operations via the
     * [PersistentList.Builder] interface.
     */
    fun builder(): Builder<E>

    /**
     * Returns a list without the given [element].
     */
    fun remove(element: E): PersistentList<E>

    /**
     * Returns a list without the elements contained in the given [elements] collection.
     */
    fun removeAll(elements: Collection<E>): PersistentList<E>

    /**
     * Returns a list without the elements matching the given [predicate].
     */
    fun removeAll(predicate: (E) -> Boolean): PersistentList<E>

    /**
     * Returns a list without the element at the given [index].
     */
    fun removeAt(index: Int): PersistentList<E>

    /**
     * Returns a list with the element at [index] replaced by [element].
     */
    fun set(index: Int, element: E): PersistentList<E>

    /**
     * The mutable counterpart returned by builder(). It is edited in place through the MutableList
     * methods, and build() then yields a PersistentList. This avoids the PersistentList methods,
     * each of which returns a new list per call.
     */
    interface Builder<E> : MutableList<E> {
        /**
         * Builds a [PersistentList] from this builder.
         */
        fun build(): PersistentList<E>
    }
}
