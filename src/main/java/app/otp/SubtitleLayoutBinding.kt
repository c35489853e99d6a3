package app.otp

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of a pay SDK subtitle: its root and the subtitle text (SubtitleBinder).
 */
class SubtitleLayoutBinding(
    private val rootView: View,
    val subtitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
