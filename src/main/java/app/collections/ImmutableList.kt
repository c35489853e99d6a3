/*
 * Gives every ImmutableList a default subList that returns a view rather than a copy. SubList
 * keeps a reference to the root list and an offset, checks each index against its own length, and
 * then maps that index into the root.
 */
package app.collections

import app.collections.util.ListIndexChecks

/**
 * An immutable list.
 */
interface ImmutableList<out E> : List<E>, PersistentCollectionBase<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        SubList(this, fromIndex, toIndex)

    private class SubList<out E>(
        source: ImmutableList<E>,
        fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        private val root: ImmutableList<E> = source
        private val offset: Int = fromIndex
        private val end: Int = toIndex
        private var length: Int = 0

        init {
            ListIndexChecks.checkRange(fromIndex, toIndex, source.size)
            this.length = toIndex - fromIndex
        }

        public override operator fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, this.length)
            return this.root.get(this.offset + index)
        }

        public override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            ListIndexChecks.checkRange(fromIndex, toIndex, this.length)
            // A nested view re-anchors on the root by adding offsets, so views never stack. For
            // example, a view over 2..8 asked for 1..3 becomes root range 3..5.
            return SubList<E>(this.root, fromIndex + this.offset, this.offset + toIndex)
        }

        public override val size: Int get() = this.length
    }
}
