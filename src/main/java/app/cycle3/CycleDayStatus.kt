/*
 * CycleInfo.getStatus gives PREDICTED before the cycle starts, COMPLETED after it ends, and
 * CURRENT otherwise.
 */
package app.cycle3

enum class CycleDayStatus {
    COMPLETED,
    CURRENT,
    PREDICTED
}
