/*
 * Renders each ScreenState onto the fragment's view binding: sets the confirm text from a string
 * resource and shows or hides the pay-other button and subtitle.
 */
package app.otp

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import npi.spay.NullBindingException

class ScreenStateRenderer(private val binding: SPayFragment) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        with((binding.viewBinding ?: throw NullBindingException)) {
            textConfirm.text = binding.getString(value.textResId)
            spaySlpbineMbPayOtherButton.visibility = if (value.showPayOtherButton) View.VISIBLE else View.GONE
            // When hidden, the subtitle becomes INVISIBLE and keeps its layout space, while the
            // button becomes GONE.
            spaySlpbineActvSubtitle.visibility = if (value.showPayOtherButton) View.VISIBLE else View.INVISIBLE
        }
    }
}
