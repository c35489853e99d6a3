package app.collections

/**
 * An immutable set.
 */
interface ImmutableSet<out E> : Set<E>, PersistentCollectionBase<E>
