package selvevex

import com.gartavio.womancalendar.R
import flow.FlowStep
import flow.ToolbarConfig

/**
 * The four steps of the cycle-impact block, walked in order by CycleImpactBlockPresenter. Each shows
 * the toolbar with a back arrow and a skip button, drawn over the content.
 */
sealed interface CycleImpactBlockStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    override val toolbarConfig: ToolbarConfig?
        get() = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            isTransparent = false
        )

    data object Start : CycleImpactBlockStep

    data object Second : CycleImpactBlockStep

    data object Third : CycleImpactBlockStep

    data object End : CycleImpactBlockStep
}
