package app.tuple

/**
 * Pairs a value with the label (a string id) that describes it.
 */
object LabeledValue {

    fun <A, B> of(value: A, label: B): Pair<A, B> = Pair(value, label)
}
