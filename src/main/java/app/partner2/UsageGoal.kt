/*
 * Lists the two usage goals a partner snapshot can carry: trying to get pregnant or tracking the
 * cycle.
 */
package app.partner2

enum class UsageGoal {
    GET_PREGNANT,
    TRACK_CYCLE,
}
