/*
 * Wraps keyed items whose values nest as strings, numbers, booleans, arrays or objects, each item
 * tagged with a purpose.
 */
package flow

@JvmInline
value class Memory(val items: List<Item>) {

    companion object {

        /**
         * Shared instance with no items.
         */
        val EMPTY: Memory = Memory(listOf())
    }

    data class Item(
        val memoryKey: String,
        val memoryValue: Value,
        val purpose: Purpose
    )

    /**
     * Sealed, so a when over Value can cover all five kinds exhaustively.
     */
    sealed interface Value

    @JvmInline
    value class StringValue(val value: String) : Value

    @JvmInline
    value class NumberValue(val value: Number) : Value

    @JvmInline
    value class BooleanValue(val value: Boolean) : Value

    @JvmInline
    value class ArrayValue(val value: List<Value>) : Value

    @JvmInline
    value class ObjectValue(val value: Map<String, Value>) : Value

    enum class Purpose {
        CONTEXT,
        SUM_SCORE
    }

}
