package app.otp

import kotlinx.coroutines.flow.FlowCollector

/**
 * A pay SDK view that shows the helper items (collectHelpers).
 */
internal interface HelpersView {

    fun showHelpers(helpers: Any?)
}

/**
 * Passes each collected value to the helpers view (collectHelpers).
 */
internal class HelpersCollector(private val helpersView: HelpersView) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        helpersView.showHelpers(value)
    }
}
