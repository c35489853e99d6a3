/*
 * Defines the "Onboarding Custom Calendar" split test, carrying the boolean group as "true" or
 * "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class OnboardingCustomCalendarFlag(testGroup: Boolean) : SplitTest(
    testName = "Onboarding Custom Calendar",
    testValue = testGroup.toString()
) {
    companion object
}
