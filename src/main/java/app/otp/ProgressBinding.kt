package app.otp

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Views of a pay SDK screen that shows progress: its root and the view that the progress hides
 * (ProgressVisibilityHandler).
 */
class ProgressBinding(
    private val rootView: View,
    @JvmField val progressView: View,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
