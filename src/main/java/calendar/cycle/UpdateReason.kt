/*
 * Reason passed with a cycle day update: symptoms, cycle or other.
 */
package calendar.cycle

enum class UpdateReason {

    SYMPTOMS,

    CYCLE,

    OTHER
}
