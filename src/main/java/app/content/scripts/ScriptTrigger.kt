/*
 * Events that can trigger a script, each with the label reported to analytics.
 */
package app.content.scripts

enum class ScriptTrigger(val analyticsName: String) {
    ONBOARDING_COMPLETED("Onboarding Completed"),
    SELF_ASSESSMENT("Self-assessment")
}
