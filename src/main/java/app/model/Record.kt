/*
 * Base record with an overridable nullable label and a nullable value.
 */
package app.model

abstract class Record {
    open val label: String? = null
    val value: Any? = null
}
