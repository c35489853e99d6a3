package app.collections

/**
 * Base interface for the immutable collections.
 */
interface PersistentCollectionBase<out E> : Collection<E>
