/*
 * Defines the "Onboarding Weight" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class OnboardingWeightFlag(testGroup: Boolean) : SplitTest(
    testName = "Onboarding Weight",
    testValue = testGroup.toString()
) {
    companion object
}
