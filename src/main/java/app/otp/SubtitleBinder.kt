/*
 * Puts each emitted string into the subtitle view. The view is shown only when
 * SubtitleText.normalize returns a non-empty value; for null or empty it is set to GONE.
 */
package app.otp

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SubtitleBinder(private val binding: SubtitleLayoutBinding) : FlowCollector<String?> {

    public override suspend fun emit(value: String?) {
        val text = binding.subtitle
        text.setText(value)
        val normalize = SubtitleText.normalize(value)
        val isVisible = normalize != null && normalize.length != 0
        text.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
