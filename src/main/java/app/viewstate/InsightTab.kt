/*
 * Enumerates three insight tab categories: symptoms, cycle, and everything else.
 */
package app.viewstate

enum class InsightTab {
    SYMPTOMS, CYCLE, OTHER
}
