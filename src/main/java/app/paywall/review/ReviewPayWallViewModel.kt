/*
 * Holds three state reducers for the review paywall, each an invocable class run against an Orbit
 * store. Two of them switch the stage, to Plans or to Main, with the top product of
 * genericProducts preselected. The third swaps the selected product but keeps whichever stage is
 * current.
 */
package app.paywall.review

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import app.paywall3.PaywallProduct

internal class ReviewPayWallViewModel {
    class SeeAllPlansContinuation {
        suspend operator fun invoke(store: ContainerProxy<ReviewPayWallState, PayWallEvent>) {
            // Null when genericProducts is unset, which gives a stage with no selection.
            val plansStage = store.state.genericProducts?.topProduct

            store.reduce { state.copy(screenStage = ScreenStage.Plans(plansStage)) }
        }
    }

    class SeeAllPlansBlackContinuation {
        suspend operator fun invoke(store: ContainerProxy<ReviewPayWallState, PayWallEvent>) {
            val plansStage = store.state.genericProducts?.topProduct

            store.reduce { state.copy(screenStage = ScreenStage.Main(plansStage)) }
        }
    }

    class PlanSelectedContinuation(private val product: PaywallProduct) {
        suspend operator fun invoke(store: ContainerProxy<ReviewPayWallState, PayWallEvent>) {
            // Exhaustive because ScreenStage is sealed with only Plans and Main, so adding a
            // subclass stops this from compiling.
            val screenStage = when (val rawStage = store.state.screenStage) {
                is ScreenStage.Plans -> rawStage.withSelectedProduct(product)
                is ScreenStage.Main -> rawStage.withSelectedProduct(product)
            }
            store.reduce {
                state.copy(
                    screenStage = screenStage
                )
            }
        }
    }
}
