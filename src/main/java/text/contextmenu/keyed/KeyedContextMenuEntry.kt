/*
 * A marker interface that only inherits StepView typed to QuestionStep and adds no members.
 */
package text.contextmenu.keyed

import app.onboarding.step.StepView
import onboarding.question3.QuestionStep

interface KeyedContextMenuEntry :
    StepView<QuestionStep>
