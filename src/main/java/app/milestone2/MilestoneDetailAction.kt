/*
 * One-shot side effects the milestone detail screen emits, with Close as the only case.
 */
package app.milestone2

sealed interface MilestoneDetailAction {
    data object Close : MilestoneDetailAction
}
