package app.otp

import android.view.View
import a7.a_2

/**
 * Views of a pay SDK screen that shows progress: its root and the view that the progress hides
 * (ProgressVisibilityHandler).
 */
class ProgressBinding(
    private val rootView: View,
    @JvmField val progressView: View,
) : a_2 {

    override fun getRoot(): View = rootView
}
