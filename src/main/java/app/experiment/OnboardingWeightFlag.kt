package app.experiment

import app.torrerel.tests.SplitTest

class OnboardingWeightFlag(testGroup: Boolean) : SplitTest(
    splitTest = "Onboarding Weight",
    splitGroup = testGroup.toString()
) {
    /**
     * The group is sent as the Boolean's text: "true" or "false".
     */
    companion object
}
